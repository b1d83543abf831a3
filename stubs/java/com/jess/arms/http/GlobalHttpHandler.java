// Stand-in for MVPArms (com.jess.arms, not served by any registry): hooks run by RequestInterceptor
// around every OkHttp call (before the request goes out, and on the response with its body text).
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** httpResult is the body text when the body is text-like, else null. Returns the response to use. */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Returns the request to send (may be a rebuilt one). */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
