// Stand-in for MVPArms (com.jess.arms, not served by any registry): the OkHttp interceptor that runs
// the GlobalHttpHandler hooks and logs requests/responses (android.util.Log, tag "RequestInterceptor")
// according to the Level; plus the static helpers the app uses.
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,       // no logging
        REQUEST,    // log requests only
        RESPONSE,   // log responses only
        ALL         // log both
    }

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level level) {
        this.mHandler = handler;
        this.mLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) {
            String params = request.body() != null && isParseable(request.body().contentType()) ? parseParams(request) : "";
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + params);
        }
        long start = System.nanoTime();
        // A failing call is not logged before its exception propagates. MVPArms logs the error and
        // then rethrows.
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;

        String result = null;
        ResponseBody body = response.body();
        if (body != null && isParseable(body.contentType())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE); // buffer the whole body without consuming it
            MediaType contentType = body.contentType();
            Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
            // The bytes are read as text as they arrive. MVPArms first decompresses gzip- or
            // deflate-encoded bodies before logging them and passing them to the handler.
            result = source.buffer().clone().readString(charset == null ? UTF8 : charset);
        }
        if (mLevel == Level.ALL || mLevel == Level.RESPONSE) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)\n"
                    + response.headers() + (result == null ? "" : result));
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(result, chain, response);
        }
        return response;
    }

    /** True for text-like bodies: text/*, json, xml, html, plain and form-urlencoded. */
    public static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype() == null ? "" : mediaType.subtype().toLowerCase();
        return "text".equalsIgnoreCase(mediaType.type())
                || subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }

    /** The request body as text (URL-decoded for form bodies); "" when there is no body. */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
        MediaType contentType = body.contentType();
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        if (charset == null) {
            charset = UTF8;
        }
        String text = buffer.readString(charset);
        if (contentType != null && contentType.subtype() != null
                && contentType.subtype().toLowerCase().contains("x-www-form-urlencoded")) {
            text = URLDecoder.decode(text, charset.name());
        }
        return text;
    }
}
