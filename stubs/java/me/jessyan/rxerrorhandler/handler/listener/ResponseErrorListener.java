// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served by any registry): the app's
// global handler of stream errors, called on the main thread.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    /** Ignores every error. */
    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
