/*
 * Lets the user pick a top-up amount from a three-column grid, choose a payment channel in a
 * popup, and start the payment. A click on the submit view shows the shared PayMoneyPopup; its
 * pay-type callback stores the channel in mPayType and calls onPay. onPay reads the selected
 * PayMoneyBean from the adapter and posts an order request. The server reply is handed to the
 * Alipay SDK on a worker thread, or turned into a WeChat PayReq. Results come back to mHandler:
 * message 1 carries the Alipay result map, and message 2 is sent by a local broadcast receiver
 * registered in initData when WeChat reports completion.
 */
package com.renremex.benben.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.renremex.benben.MyApplication;
import com.renremex.benben.R;
import com.renremex.benben.adapter.AFinalRecyclerViewAdapter;
import com.renremex.benben.api.NetUrlUtils;
import com.renremex.benben.http.BaseOkHttpClient;
import com.renremex.benben.http.StringCallBack;
import com.renremex.benben.pop.PayMoneyPopup;
import com.renremex.benben.ui.adapter.PayMoneyAdapter;
import com.renremex.benben.ui.bean.PayMoneyBean;
import com.renremex.benben.ui.bean.WeiChatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yundangbao.commoncore.utils.JSONUtils;
import com.yundangbao.commoncore.utils.LogUtils;
import com.yundangbao.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own grid item listener and popup listener; both are registered on this activity in
 * initRecyclerView and initData.
 */
public class PayMoneyActivity extends com.renremex.benben.base.BaseActivity
        implements AFinalRecyclerViewAdapter.OnItemClickListener<PayMoneyBean>, PayMoneyPopup.OnPayMoneyListener {

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;

    private PayMoneyAdapter mPayMoneyAdapter;

    /**
     * Sent as the "type" form parameter and checked again in onSuccess to choose how the reply is
     * parsed, so it must not change between the request and its reply.
     */
    private String mPayType = "al";//al=支付宝支付 ;wx=微信支付

    /**
     * Read from the launching intent on each call rather than cached in a field.
     */
    private String getMoney() {
        return getIntent().getStringExtra("money");
    }

    @Override
    protected void initData() {
        initTitle("播币充值");
        viewLine.setVisibility(View.VISIBLE);
        tvBalance.setText("" + getMoney());

        registerReceiver();
        initRecyclerView();
        // The popup comes from getInstance and is initialised and given this listener before the
        // submit click can show it; onDestroy releases it.
        PayMoneyPopup.getInstance(mContext).initPopWindow();
        PayMoneyPopup.getInstance(mContext).setOnPayMoneyListener(this);
    }

    private void initRecyclerView() {
        rlvLayout.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPayMoneyAdapter = new PayMoneyAdapter(mContext);
        rlvLayout.setAdapter(mPayMoneyAdapter);
        mPayMoneyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tv_submit click through
        // PayMoneyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        PayMoneyPopup.getInstance(mContext).showPopWindow(llytRoot);
    }


    @Override
    public void onItemClick(View view, int position, PayMoneyBean o) {
        // Keeps at most one amount selected by clearing every bean's flag before marking the
        // tapped one, then redraws the whole grid because any cell may have changed.
        List<PayMoneyBean> payMoneyBeans = mPayMoneyAdapter.getList();
        for (int i = 0; i < payMoneyBeans.size(); i++) {
            payMoneyBeans.get(i).setSelect(false);
        }
        o.setSelect(true);
        mPayMoneyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View view, int position, PayMoneyBean o) {

    }


    @Override
    public void onPayTypeClick(int type) {

        // Type 1 selects Alipay; every other value selects WeChat.
        if (type == 1) {
            mPayType = "al";
        } else {
            mPayType = "wx";
        }
        onPay();
    }

    private void onPay() {
        String money = "";
        List<PayMoneyBean> payMoneyBeans = mPayMoneyAdapter.getList();
        // The same prompt covers two cases: an empty list here, and a list with no selected bean,
        // which leaves money empty for the check below.
        if (payMoneyBeans == null || payMoneyBeans.size() == 0) {
            toast("请选择充值金额");
            return;
        }
        // The loop does not stop at the first match, so the last selected bean would win;
        // onItemClick keeps the selection to a single bean.
        for (int i = 0; i < payMoneyBeans.size(); i++) {
            if (payMoneyBeans.get(i).isSelect()) {
                money = payMoneyBeans.get(i).getMoney();
            }
        }

        if (StringUtils.isEmpty(money)) {
            toast("请选择充值金额");
            return;
        }

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ADD_ORDER)
                .addParam("monery", money)
                .addParam("type", mPayType)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String message, String data) {
                        // A reply that is not valid JSON is shown to the user unchanged and ends
                        // the flow. For Alipay, the whole JSON reply is used as the order string.
                        // For WeChat, the reply is mapped to WeiChatPayInfo and dropped if the
                        // mapping returns null.
                        if (!JSONUtils.isJSONValid(data)) {
                            toast(data);
                            return;
                        }
                        if ("al".equals(mPayType)) {
                            toast(data);
                            aliPay(data);
                        } else if ("wx".equals(mPayType)) {
                            WeiChatPayInfo weiChatPayInfo = JSONUtils.jsonString2Bean(data, WeiChatPayInfo.class);
                            if (weiChatPayInfo != null) {
                                weiChatPay(weiChatPayInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted as message 1, so handleMessage reads it on the thread that owns mHandler.
     */
    private void aliPay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                mHandler.obtainMessage(1, new PayTask(PayMoneyActivity.this).payV2(data, true)).sendToTarget();
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private WeiChatPayReceiver weiChatPayReceiver;

    /**
     * Copies the server-signed order fields into a PayReq; packageValue is the fixed value the
     * WeChat SDK expects for app payment. The numeric timestamp is turned into a string. The
     * request is sent only when the application holds an API instance, and the send result is only
     * logged.
     */
    private void weiChatPay(WeiChatPayInfo wxPayInfo) {
        IWXAPI weiChatApi = ((MyApplication) getApplication()).getWeiChatApi();
        PayReq request = new PayReq();
        request.appId = wxPayInfo.getAppid();
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId = wxPayInfo.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayInfo.getNoncestr();
        request.timeStamp = wxPayInfo.getTimestamp() + "";
        request.sign = wxPayInfo.getSign();
        if (weiChatApi != null) {
            boolean result = weiChatApi.sendReq(request);
            LogUtils.e("TAG", result + "");
        }
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent in-process through that
     * manager with this action reach the receiver.
     */
    public void registerReceiver() {
        // 实例化广播监听
        weiChatPayReceiver = new WeiChatPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yundangbao.zhongben.WEICHATPAY");
        // 注册广播
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(weiChatPayReceiver, intentFilter);
    }


    /**
     * 实现广播监听
     */

    public class WeiChatPayReceiver extends BroadcastReceiver {
        /**
         * Every broadcast with the registered action is treated as a finished payment and
         * forwarded as message 2; the intent's extras are not read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 微信支付成功
            LogUtils.e("TAG", "微信支付成功");
            mHandler.sendEmptyMessage(2);

        }
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 1 casts msg.obj back to the map posted by aliPay and reads its resultStatus
            // entry; case 2 is the WeChat receiver's signal.
            switch (msg.what) {
                case 1:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");
                    resultStatus.equals("9000");
                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);


                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayMoneyPopup.getInstance(mContext).onDestroy();
    }
}
