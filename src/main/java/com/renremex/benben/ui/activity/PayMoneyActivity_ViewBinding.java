/*
 * Binds PayMoneyActivity's annotated fields to views found under a root view and routes tv_submit
 * clicks to onViewClicked; unbind reverses both.
 */
package com.renremex.benben.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renremex.benben.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View tvSubmit;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field or method.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmit = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyActivity target = this.target;
    // A second call throws because the first one cleared target; tvSubmit is kept until then so
    // its listener can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvBalance = null;
    target.rlvLayout = null;
    target.llytRoot = null;

    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
