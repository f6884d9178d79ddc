/*
 * Gives activities a fixed start: keep the context, optionally switch the status bar to dark
 * icons, set the layout from getLayoutId, bind views with ButterKnife, then call initData, so
 * initData can already use bound views.
 */
package com.renremex.benben.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.renremex.benben.R;

/**
 * Sets getLayoutId() as content and binds its views before initData() runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Subclasses return true from needStatusBarDarkText for a light bar; the flag makes the
        // status bar icons dark.
        if (needStatusBarDarkText()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        initData();
    }

    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * The layout needs a TextView with id tv_title; without it findViewById gives null and setText
     * throws.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    protected void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
