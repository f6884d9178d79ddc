/*
 * Keeps one popup per Context in a static map, so every getInstance for the same screen gets the
 * same object until onDestroy removes it. initPopWindow must run before showPopWindow, a tap or
 * onDestroy, and the listener must be set before a pay type is tapped. A tap on the Alipay or
 * WeChat row closes the window and passes 1 or 2 to the listener.
 */
package com.renremex.benben.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renremex.benben.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom popup to pick Alipay or WeChat, one instance per context until onDestroy.
 */
public class PayMoneyPopup {

    /**
     * Each entry holds its Context until onDestroy removes it.
     */
    private static final Map<Context, PayMoneyPopup> INSTANCES = new HashMap<>();

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private OnPayMoneyListener mOnPayMoneyListener;

    private PayMoneyPopup(Context context) {
        mContext = context;
    }

    public static PayMoneyPopup getInstance(Context context) {
        return INSTANCES.computeIfAbsent(context, PayMoneyPopup::new);
    }

    public void initPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_money, null);
        view.findViewById(R.id.tv_alipay).setOnClickListener(v -> onPayTypeClick(1));
        view.findViewById(R.id.tv_wechat).setOnClickListener(v -> onPayTypeClick(2));
        // The last argument makes the window focusable, so it takes touches and a back press
        // closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private void onPayTypeClick(int type) {
        // Dismissed first, so the window is already closed when the listener runs.
        mPopupWindow.dismiss();
        mOnPayMoneyListener.onPayTypeClick(type);
    }

    public void setOnPayMoneyListener(OnPayMoneyListener onPayMoneyListener) {
        mOnPayMoneyListener = onPayMoneyListener;
    }

    public void showPopWindow(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void onDestroy() {
        // With the entry gone, the next getInstance for this context builds a new popup, which
        // needs initPopWindow again.
        mPopupWindow.dismiss();
        INSTANCES.remove(mContext);
    }

    public interface OnPayMoneyListener {
        void onPayTypeClick(int type); // 1 Alipay, 2 WeChat
    }
}
