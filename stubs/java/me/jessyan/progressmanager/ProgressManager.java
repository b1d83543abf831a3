// Stand-in for ProgressManager (me.jessyan.progressmanager, not served by any registry):
// with(builder) adds a network interceptor that reports upload/download progress of a URL to the
// listeners registered for it with addRequestListener/addResponseListener; others pass through.
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    /**
     * These maps hold listeners strongly and no method here removes them; ProgressManager keeps
     * its listeners in WeakHashMaps.
     */
    private final Map<String, List<ProgressListener>> mRequestListeners = new ConcurrentHashMap<>();
    private final Map<String, List<ProgressListener>> mResponseListeners = new ConcurrentHashMap<>();

    /** current/total in bytes; total is -1 when unknown. Called on the OkHttp thread. */
    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void addRequestListener(String url, ProgressListener listener) {
        mRequestListeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        mResponseListeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            List<ProgressListener> up = mRequestListeners.get(url);
            if (up != null && request.body() != null) {
                request = request.newBuilder().method(request.method(), new ProgressRequestBody(request.body(), up)).build();
            }
            Response response = chain.proceed(request);
            List<ProgressListener> down = mResponseListeners.get(url);
            if (down != null && response.body() != null) {
                ResponseBody body = response.body();
                long total = body.contentLength();
                ForwardingSource source = new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        read += n == -1 ? 0 : n;
                        // Every read reports at once on the calling thread; ProgressManager
                        // instead posts progress to the main thread at a throttled refresh
                        // interval and reports failures through a separate error callback.
                        for (ProgressListener l : down) {
                            l.onProgress(read, total);
                        }
                        return n;
                    }
                };
                response = response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), total, Okio.buffer(source))).build();
            }
            return response;
        });
    }

    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody mDelegate;
        private final List<ProgressListener> mListeners;

        ProgressRequestBody(RequestBody delegate, List<ProgressListener> listeners) {
            this.mDelegate = delegate;
            this.mListeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Each written chunk notifies the listeners directly, without the throttling
                    // and main-thread posting ProgressManager applies.
                    for (ProgressListener l : mListeners) {
                        l.onProgress(written, total);
                    }
                }
            });
            mDelegate.writeTo(counting);
            counting.flush();
        }
    }
}
