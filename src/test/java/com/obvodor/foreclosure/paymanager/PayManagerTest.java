/*
 * Runs PayManager end to end against StubServer, hosted by UnAuthActivity, and records every
 * callback it makes in one list. A payment starts with payOrder, which shows a QMUITipDialog while
 * the order request runs. The order is then handed to the wallet chosen by setPayType. payResult
 * and payRefund report through their own callbacks. The server answers off the main thread, so
 * waitFor keeps idling the main looper until queued work reaches the callbacks.
 */
package com.obvodor.foreclosure.paymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.JsonObject;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.login.mvp.ui.activity.UnAuthActivity;
import com.obvodor.foreclosure.paymanager.contract.IPayOrderContract;
import com.obvodor.foreclosure.paymanager.contract.IQueryResultConstract;
import com.obvodor.foreclosure.paymanager.contract.IRefundConstract;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * PayManager as a screen would use it (here from the app's UnAuthActivity), against the backend
 * stand-in; no wallet app is installed on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    /**
     * Each callback appends here: a fixed string for pay and refund, or the result object itself
     * for a successful query. Tests remove entries as they check them.
     */
    private final List<Object> seen = new ArrayList<>();
    private PayManager pay;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // The manager needs a set-up activity to show its dialog and toasts.
        pay = new PayManager(Robolectric.buildActivity(UnAuthActivity.class).setup().get());
        pay.setPayViewCallBack(new IPayOrderContract.IPayViewCallBack() {
            public void paySuccessRefresh(Object obj) { seen.add("paid"); }
            public void payFailefresh() { seen.add("not paid"); }
        });
        pay.setQueryViewCallBack(new IQueryResultConstract.IQueryViewCallBack() {
            public void querySuccessRefresh(Object obj) { seen.add(obj); }
            public void queryFailRefresh() { seen.add("query failed"); }
        });
        pay.setRefundViewCallBack(new IRefundConstract.IRefundViewCallBack() {
            public void refundSuccessRefresh(Object obj) { seen.add("refunded"); }
            public void refundFailRefresh() { seen.add("refund failed"); }
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits up to 5000 ms, idling the main looper every 20 ms. The final assertTrue fails the
        // test if the condition is still false when time runs out.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Arguments pair up as key and value, so params("amount", "10", "payType", 5) gives
        // {amount=10, payType=5}. Keys must be Strings, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private Dialog order(int payType, Object... kv) throws InterruptedException {
        pay.setPayType(payType);
        pay.payOrder(Api.APP_URL + "pay/createOrder", params(kv));
        // The loading dialog is already showing when payOrder returns, so the order answer comes
        // later.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog && loading.isShowing());
        // The dialog hides when the order answer arrives, whether the order succeeded or failed.
        waitFor(() -> !loading.isShowing());
        return loading;
    }

    @Test
    public void unionPayOrderComesBackNotPaidAndTheServerKeepsItUnpaid() throws Exception {
        order(PayManager.PAY_UNIFYPAY_ALIPAY, "amount", "199.00", "payType", 1);
        // The order number is read from the manager, which takes it from the server's answer.
        String no = pay.getOrderId();
        // The plugin on this host records the last request instead of opening a wallet.
        // PAY_UNIFYPAY_ALIPAY sends payChannel "02".
        UnifyPayRequest sent = UnifyPayPlugin.getInstance(null).getLastRequest();
        assertEquals("02", sent.payChannel);
        // payData begins with the order number and the amount as sent, for example
        // out_trade_no=<no>&total_amount=199.00.
        assertTrue(sent.payData.startsWith("out_trade_no=" + no + "&total_amount=199.00"));
        // With no wallet installed the plugin answers not paid. That yields payFailefresh and the
        // retry toast.
        waitFor(() -> !seen.isEmpty());
        assertEquals("not paid", seen.remove(0));
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());

        // The query succeeds for an unpaid order: querySuccessRefresh receives a map with
        // paid=false and status UNPAID.
        pay.payResult(Api.APP_URL + "pay/queryResult", params("merchOrderNo", no));
        waitFor(() -> !seen.isEmpty());
        Map<?, ?> result = (Map<?, ?>) seen.remove(0);
        assertEquals(false, result.get("paid"));
        assertEquals("UNPAID", result.get("status"));

        // The server refuses to refund an unpaid order, and its message becomes the toast.
        pay.payRefund(Api.APP_URL + "pay/refund", params("merchOrderNo", no));
        waitFor(() -> !seen.isEmpty());
        assertEquals("refund failed", seen.remove(0));
        assertEquals("订单未支付，无法退款", ShadowToast.getTextOfLatestToast());
        // The failed payment and refund leave the server's record unchanged.
        JsonObject stored = StubServer.store().orders.get(no);
        assertEquals("UNPAID", stored.get("status").getAsString());
        assertEquals("199.00", stored.get("amount").getAsString());
    }

    @Test
    public void alipaySdkWithoutWalletAnswersNotPaidAndWechatGetsTheOrderButAnswersNothing() throws Exception {
        // The Alipay SDK path reports not paid when there is no wallet.
        order(PayManager.PAY_ALIPAY, "amount", "10", "payType", 5);
        waitFor(() -> !seen.isEmpty());
        assertEquals("not paid", seen.remove(0));

        // The WeChat path gets its order but makes no callback during the ten looper turns below.
        order(PayManager.PAY_WECHAT, "amount", "10", "payType", 7);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(seen.isEmpty());
        // Both orders reached the server and both stay UNPAID.
        assertEquals(2, StubServer.store().orders.size());
        StubServer.store().orders.values().forEach(o -> assertEquals("UNPAID", o.get("status").getAsString()));
    }

    @Test
    public void anOrderAnsweredWithoutABodyReachesNoWalletAndComesBackNotPaid() throws Exception {
        // The plugin's last request is taken first, so assertSame can show that no new request was
        // made.
        UnifyPayRequest before = UnifyPayPlugin.getInstance(null).getLastRequest();
        pay.setPayType(PayManager.PAY_UNIFYPAY_ALIPAY);
        // an answer with code 0 whose data holds no order body
        pay.payOrder(Api.APP_URL + "appVersion/getVersion", params("sysType", 1));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The test waits for both the loading to close and a callback to arrive.
        waitFor(() -> !loading.isShowing() && !seen.isEmpty());
        assertEquals("not paid", seen.get(0));
        assertSame(before, UnifyPayPlugin.getInstance(null).getLastRequest());
    }

    @Test
    public void aFailedOrderRequestHidesTheLoadingAndShowsTheServersMessage() throws Exception {
        // amount is left out, so the server rejects the order; order() still returns, because the
        // loading closes on failure too.
        order(PayManager.PAY_UNIFYPAY_WECHAT, "payType", 2);
        assertEquals("缺少参数: amount", ShadowToast.getTextOfLatestToast());
        // No order id is kept, no callback fires and the server holds no order.
        assertNull(pay.getOrderId());
        assertTrue(seen.isEmpty());
        assertTrue(StubServer.store().orders.isEmpty());
    }
}
