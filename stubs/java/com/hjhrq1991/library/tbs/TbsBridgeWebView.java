// Stand-in for the TBS JsBridge (com.hjhrq1991.library.tbs; no registry serves it). A TBS X5
// WebView with a JS<->native bridge: native handlers are kept by name (registerHandler,
// setDefaultHandler). After each page load it injects window.WebViewJavascriptBridge
// (callHandler(name, data, cb), registerHandler(name, fn), send(data, cb)); the page's calls reach
// native through the @JavascriptInterface object "TbsJsBridge" and are run by dispatch() on the
// main thread; a handler's CallBackFunction answer goes back to the page's callback.
// callHandler/send call the page's handlers (queued until the page has loaded). A test can
// simulate the page calling a handler with dispatch(handlerName, data, callback).
package com.hjhrq1991.library.tbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TbsBridgeWebView extends WebView {
    public static final String JS_INTERFACE = "TbsJsBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + JS_INTERFACE + ",cbs={},hs={},seq=0,dh=null;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){dh=h;},"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_cb_'+(++seq);cbs[id]=cb;}n.send(name||'',str(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var f=cbs[m.responseId];if(f){delete cbs[m.responseId];f(m.responseData);}return;}"
            + "var r=m.callbackId?function(d){n.respond(m.callbackId,str(d));}:function(){};"
            + "var h=m.handlerName?hs[m.handlerName]:dh;if(h)h(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pendingMessages = new ArrayList<>();
    private final List<String> messagesToPage = new ArrayList<>();
    private BridgeHandler defaultHandler;
    private SimpleBridgeWebViewClientListener clientListener;
    private boolean pageReady;
    private long seq;

    public TbsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeWebViewClient());
        addJavascriptInterface(new JsPort(), JS_INTERFACE);
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        clientListener = listener;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /**
     * Runs the native handler registered under handlerName (the default handler when the name is
     * empty or unknown) as if the page had called it; its answer goes to callback.
     * @return false when no handler could take the call.
     */
    public boolean dispatch(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler h = handlerName == null || handlerName.isEmpty() ? null : handlers.get(handlerName);
        if (h == null) h = defaultHandler;
        if (h == null) return false;
        h.handler(data, callback != null ? callback : d -> { });
        return true;
    }

    /** Calls the page's handler registered with WebViewJavascriptBridge.registerHandler. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            m.put("data", data);
            if (callback != null) {
                String id = "native_cb_" + (++seq);
                responseCallbacks.put(id, callback);
                m.put("callbackId", id);
            }
        } catch (JSONException ignored) {
        }
        sendToPage(m.toString());
    }

    /** Sends data to the page's default handler (WebViewJavascriptBridge.init). */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction callback) {
        callHandler(null, data, callback);
    }

    /** Every message sent to the page so far (JSON), oldest first. */
    public List<String> getMessagesToPage() {
        return new ArrayList<>(messagesToPage);
    }

    private void sendToPage(String json) {
        runOnMain(() -> {
            messagesToPage.add(json);
            if (!pageReady) {
                pendingMessages.add(json);
                return;
            }
            evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative(" + json + ");", null);
        });
    }

    private void respondToPage(String callbackId, String data) {
        JSONObject m = new JSONObject();
        try {
            m.put("responseId", callbackId);
            m.put("responseData", data);
        } catch (JSONException ignored) {
        }
        sendToPage(m.toString());
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    /** What the injected page script calls (on a WebView thread). */
    private class JsPort {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> dispatch(handlerName, data, callbackId == null || callbackId.isEmpty()
                    ? null : d -> respondToPage(callbackId, d)));
        }

        @JavascriptInterface
        public void respond(String responseId, String data) {
            main.post(() -> {
                CallBackFunction f = responseCallbacks.remove(responseId);
                if (f != null) f.onCallBack(data);
            });
        }
    }

    /** Injects the bridge after each load and forwards page events to the app's listener. */
    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageReady = false;
            super.onPageStarted(view, url, favicon);
            if (clientListener != null) clientListener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            evaluateJavascript(BRIDGE_JS, null);
            pageReady = true;
            List<String> queued = new ArrayList<>(pendingMessages);
            pendingMessages.clear();
            for (String json : queued) {
                evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + json + ");", null);
            }
            if (clientListener != null) clientListener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (clientListener != null) clientListener.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return clientListener != null ? clientListener.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return clientListener != null ? clientListener.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return clientListener != null && clientListener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (clientListener == null || !clientListener.onReceivedSslError(view, handler, error)) {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }
}
