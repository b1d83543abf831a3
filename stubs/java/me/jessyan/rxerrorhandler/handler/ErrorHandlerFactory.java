// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served by any registry): passes an
// error to the ResponseErrorListener with the context, on the main thread.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    /** Runs the listener directly when on the main thread, otherwise posts it to the main looper. */
    public void handleError(Throwable throwable) {
        Runnable task = () -> mResponseErrorListener.handleResponseError(mContext, throwable);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
