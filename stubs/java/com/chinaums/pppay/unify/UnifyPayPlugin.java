// Stand-in for the ChinaUMS unify-pay plugin (com.chinaums; no registry serves it). A payment
// stand-in that never pays: sendPayRequest records the request (getLastRequest) and, on the next
// main-loop turn, answers the listener with RESULT_USER_CANCEL ("1000", "用户取消支付").
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    public static final String RESULT_USER_CANCEL = "1000";
    public static final String RESULT_USER_CANCEL_MSG = "用户取消支付";

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;
    private UnifyPayRequest lastRequest;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real plugin, this opens no wallet app and always reports a cancel.
     */
    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        final UnifyPayListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onResult(RESULT_USER_CANCEL, RESULT_USER_CANCEL_MSG);
        });
    }

    /** The last request sent, or null. */
    public UnifyPayRequest getLastRequest() {
        return lastRequest;
    }
}
