/*
 * Turns a failed request's exception into a short message shown as a toast. handleResponseError
 * picks a fixed message by exception type and passes HTTP status failures to convertStatusCode. It
 * then shows whichever message results; an unmatched type keeps the default message set first.
 */
package com.obvodor.foreclosure.app.base;

import android.content.Context;
import android.net.ParseException;

import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 全局的请求错误处理，将异常转换为提示信息
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").e(t.getLocalizedMessage());
        String showMsg = "\u672a\u77e5\u9519\u8bef";
        if (t instanceof UnknownHostException) {
            showMsg = "\u7f51\u7edc\u4e0d\u53ef\u7528";
        } else if (t instanceof SSLHandshakeException) {
            showMsg = "\u8bc1\u4e66\u5f02\u5e38";
        } else if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
            showMsg = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38";
        } else if (t instanceof HttpException) {
            // The exception's localized message is passed as the fallback, so status codes other
            // than 500, 404, 403 and 307 show it unchanged; e.g. a 502 keeps Retrofit's "HTTP 502"
            // style text.
            showMsg = convertStatusCode((HttpException) t,t.getLocalizedMessage());
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            showMsg = "\u6570\u636e\u89e3\u6790\u9519\u8bef";
        }
        ToasCustUtils.showText(showMsg, 3);
    }
    /**
     * Compares the status code against four fixed values and replaces msg on a match; otherwise it
     * returns msg as given.
     */
    private String convertStatusCode(HttpException httpException,String msg) {
        Timber.tag("Catch-Error1").e(httpException.message());

        if (httpException.code() == 500) {
            msg = "\u670d\u52a1\u5668\u53d1\u751f\u9519\u8bef";
        } else if (httpException.code() == 404) {
            msg = "\u8bf7\u6c42\u5730\u5740\u4e0d\u5b58\u5728";
        } else if (httpException.code() == 403) {
            msg = "\u8bf7\u6c42\u88ab\u670d\u52a1\u5668\u62d2\u7edd";
        } else if (httpException.code() == 307) {
            msg = "\u8bf7\u6c42\u88ab\u91cd\u5b9a\u5411\u5230\u5176\u4ed6\u9875\u9762";
        }
        return msg;
    }
}
