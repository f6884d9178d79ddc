/*
 * Drives the recharge screen under Robolectric against two local HTTP servers: OrderServer for
 * lives/addOrder, and a fixed one that replies with whatever answer holds. Each test opens the
 * screen with money 88.50, points NetUrlUtils.LIVE_ADD_ORDER at OrderServer and clears its orders.
 * Requests finish on OkHttp threads, so await keeps idling the main looper until a condition
 * holds. The tests cover the amount grid, the pay popup with its Alipay and WeChat paths, error
 * toasts, a failed connection, the WeChat success broadcast and the popup's release on destroy.
 */
package com.renremex.benben.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.View;
import android.widget.*;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import backend.OrderServer;

import com.renremex.benben.R;
import com.renremex.benben.api.NetUrlUtils;
import com.renremex.benben.http.BaseOkHttpClient;
import com.renremex.benben.http.StringCallBack;
import com.renremex.benben.pop.PayMoneyPopup;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class PayMoneyActivityTest {

    /**
     * Started once for the class and shared by every test; setUp clears its orders.
     */
    private static OrderServer server;
    private static HttpServer fixed; // answers what the order server never gives
    /**
     * Static, because the fixed server's handler thread reads it; a test sets it before pointing
     * the URL at that server.
     */
    private static String answer;

    private ActivityController<PayMoneyActivity> controller;
    private PayMoneyActivity activity;

    @BeforeClass
    public static void startServers() throws IOException {
        server = new OrderServer();
        // Port 0 lets the system choose a free port, read back later through
        // getAddress().getPort().
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            // A length of 0 means a chunked reply, so the body can be written without knowing its
            // size.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes("UTF-8"));
            exchange.close();
        });
        fixed.start();
    }

    @Before
    public void setUp() {
        // Reset before each test, because errorAnswersAndPlainDataAreShown points this static URL
        // elsewhere.
        NetUrlUtils.LIVE_ADD_ORDER = server.baseUrl() + "lives/addOrder";
        server.orders.clear();
        controller = Robolectric.buildActivity(PayMoneyActivity.class, new Intent().putExtra("money", "88.50")).setup();
        activity = controller.get();
        // Runs whatever setup posted to the main looper before a test starts reading views.
        idle();
    }

    /**
     * Also runs after each test, draining work the test posted.
     */
    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private View amount(int index) {
        // Reads a laid-out row, so index must be below the child count, six here.
        return activity.rlvLayout.getChildAt(index);
    }

    private PopupWindow submit() {
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        // getLatestPopupWindow gives the window the submit tap has just shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void pay(int index, int typeId) {
        // A negative index taps no amount, to test paying with none chosen.
        if (index >= 0) {
            amount(index).performClick();
        }
        submit().getContentView().findViewById(typeId).performClick();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds 25 ms apart, about five seconds, idling each round so callbacks posted
        // from OkHttp threads run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        // Fails the test if the condition never came true in that time.
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String message) {
        // The screen logs under the tag "TAG"; the tests look for exact messages such as "false"
        // and "微信支付成功".
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensWithTitleBalanceAndAmountGrid() {
        assertEquals("播币充值", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.viewLine.getVisibility());
        assertEquals("88.50", activity.tvBalance.getText().toString());
        // Three amounts per grid line, so the six amounts fill two lines.
        assertEquals(3, ((GridLayoutManager) activity.rlvLayout.getLayoutManager()).getSpanCount());
        assertEquals(6, activity.rlvLayout.getChildCount());
        // Index 1 is the second entry of pay_money, "30".
        assertEquals("30", ((TextView) amount(1)).getText().toString());
    }

    @Test
    public void tappingAnAmountSelectsItAlone() {
        // Tapping 0 and then 2 must leave only 2 selected, so a tap clears the earlier choice.
        amount(0).performClick();
        amount(2).performClick();
        idle();
        // setBackgroundResource with a color resource gives a ColorDrawable, whose color is
        // compared with getColor.
        assertEquals(activity.getColor(R.color.money_normal), ((ColorDrawable) amount(0).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.money_select), ((ColorDrawable) amount(2).getBackground()).getColor());
    }

    @Test
    public void payTypeNeedsAnAmountThenPostsAndPaysWithWeChat() throws Exception {
        // With no amount chosen, the pay type tap only shows a toast; the single order checked
        // below proves nothing was posted.
        pay(-1, R.id.tv_wechat);
        assertTrue(ShadowToast.showedToast("请选择充值金额"));
        pay(1, R.id.tv_wechat);
        await(() -> !server.orders.isEmpty());
        // The form sends the amount under the key monery and WeChat as type wx; the TreeMap keeps
        // keys sorted in this text.
        assertEquals("[{monery=30, type=wx}]", server.orders.toString());
        // The WeChat answer goes to the SDK as a PayReq, which it refuses: no WeChat app here.
        await(() -> logged("false"));
    }

    @Test
    public void aliPayAnswerIsShownAndPaidInBackground() throws Exception {
        List<Object> results = new ArrayList<>();
        Handler app = activity.mHandler;
        // Replaced after setup, so the screen must read the mHandler field each time it posts
        // rather than keep its own copy.
        activity.mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                results.add(msg.what == 1 ? msg.obj : null);
                app.handleMessage(msg);
            }
        };
        pay(1, R.id.tv_alipay);
        await(() -> !results.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\"total_amount\":\"30\""));
        // The background pay call returns a result map whose resultStatus must not be 9000,
        // Alipay's success code.
        assertNotEquals("9000", ((Map<?, ?>) results.get(0)).get("resultStatus"));
    }

    @Test
    public void errorAnswersAndPlainDataAreShown() throws Exception {
        // OrderServer has no context for lives/none, so the JDK server replies 404 and onError
        // shows the HTTP message "Not Found".
        NetUrlUtils.LIVE_ADD_ORDER = server.baseUrl() + "lives/none";
        pay(0, R.id.tv_wechat);
        await(() -> ShadowToast.showedToast("Not Found"));
        // From here on, each pay posts to the fixed server, which replies with the answer set just
        // before.
        NetUrlUtils.LIVE_ADD_ORDER = "http://127.0.0.1:" + fixed.getAddress().getPort() + "/";
        // code 0 goes to onError with msg, so the toast reads 余额不足.
        answer = "{\"code\":0,\"msg\":\"余额不足\"}";
        pay(0, R.id.tv_wechat);
        await(() -> ShadowToast.showedToast("余额不足"));
        // code 1 with a plain string as data: StringCallBack passes it as bare text, not quoted
        // JSON, so the toast reads 订单已关闭.
        answer = "{\"code\":1,\"data\":\"订单已关闭\"}";
        pay(0, R.id.tv_wechat);
        await(() -> ShadowToast.showedToast("订单已关闭"));
        // None of these answers reaches the WeChat SDK, so "false" is never logged.
        assertFalse(logged("false"));
    }

    @Test
    public void noAnswerReachesOnFailure() throws Exception {
        List<IOException> failures = new ArrayList<>();
        // Port 1 on the loopback address is expected to refuse the connection, so onFailure should
        // run, on the main thread.
        BaseOkHttpClient.newBuilder().url("http://127.0.0.1:1/").form().post().build().enqueue(activity, new StringCallBack() {
            @Override
            public void onSuccess(String code, String message, String data) {
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                failures.add(e);
            }
        });
        await(() -> !failures.isEmpty());
    }

    @Test
    public void weChatPaySuccessBroadcastIsReceived() {
        // LocalBroadcastManager delivers through the main looper, so idle is needed before the log
        // can be checked.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.yundangbao.zhongben.WEICHATPAY"));
        idle();
        assertTrue(logged("微信支付成功"));
    }

    @Test
    public void submitOpensThePopupAndClosingReleasesIt() {
        PayMoneyPopup popup = PayMoneyPopup.getInstance(activity);
        PopupWindow window = submit();
        assertTrue(window.isShowing());
        // Destroying the screen must dismiss the window and drop the map entry, so getInstance
        // then builds a new popup.
        controller.pause().stop().destroy();
        assertFalse(window.isShowing());
        assertNotSame(popup, PayMoneyPopup.getInstance(activity));
    }
}
