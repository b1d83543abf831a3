/*
 * Hooks the framework calls around each HTTP exchange: the request passes through unchanged, and a
 * non-empty response is logged before the same response is returned.
 */
package com.obvodor.foreclosure.app.base;

import android.content.Context;
import android.text.TextUtils;

import com.obvodor.foreclosure.app.utils.Logcat;
import com.obvodor.foreclosure.app.utils.Loggers;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 处理请求服务器响应的回调
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;

    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (!TextUtils.isEmpty(httpResult)) {
            try {
                // Only requests with a body of a parseable content type are logged, so body-less
                // GET calls skip this block.
                if (chain.request().body() != null && RequestInterceptor.isParseable(chain.request().body().contentType())) {
                    // The token query parameter is stripped from the logged URL, which is followed
                    // by the request parameters and the raw response text.
                    Loggers.i("httpSelf---URL:%s\n%s\n\u7ed3\u679c:%s", chain.request().url().newBuilder().removeAllQueryParameters("token").build() + "\n"
                            + RequestInterceptor.parseParams(chain.request())
                            + "\n" + httpResult);
                    Logcat.addLog(httpResult);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                new JSONObject(httpResult).has("code");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The original response object is returned; nothing here rewrites its body.
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }
}
