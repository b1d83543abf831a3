// Stand-in for MVPArms (com.jess.arms, not served by any registry): the global settings a
// ConfigModule fills in applyOptions (base url, image loader, http hooks, error listener, Gson,
// Retrofit, OkHttp and cache configuration, log level). DaggerAppComponent builds from it.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final BaseImageLoaderStrategy<?> mLoaderStrategy;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final GsonConfiguration mGsonConfiguration;
    private final RetrofitConfiguration mRetrofitConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;
    private final RxCacheConfiguration mRxCacheConfiguration;
    private final RequestInterceptor.Level mPrintHttpLogLevel;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getBaseUrl() {
        // Null when baseurl was never called, which makes DaggerAppComponent.retrofit throw.
        // MVPArms' module returns a built-in default address in that case.
        return mBaseUrl;
    }

    @Nullable
    public BaseImageLoaderStrategy<?> getImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mHandler;
    }

    /** The listener set by the app, or one that ignores errors. */
    @NonNull
    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    @Nullable
    public GsonConfiguration getGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Nullable
    public RetrofitConfiguration getRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Nullable
    public OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @NonNull
    public RequestInterceptor.Level getPrintHttpLogLevel() {
        // An unset level gives NONE here, so nothing is logged. MVPArms' module defaults to ALL
        // and prints requests and responses unless told otherwise.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.NONE : mPrintHttpLogLevel;
    }

    /** Runs the rxCacheConfiguration against a fresh holder and returns the settings (no cache library here). */
    @NonNull
    public RxCacheBuilder provideRxCacheSettings(Context context) {
        RxCacheBuilder builder = new RxCacheBuilder();
        if (mRxCacheConfiguration != null) {
            RxCacheBuilder returned = mRxCacheConfiguration.configRxCache(context, builder);
            if (returned != null) {
                return returned;
            }
        }
        return builder;
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /** May return null to keep the builder it was given. */
    public interface RxCacheConfiguration {
        RxCacheBuilder configRxCache(@NonNull Context context, @NonNull RxCacheBuilder builder);
    }

    /** Plain holder of the cache settings. */
    public static final class RxCacheBuilder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }

        public boolean isUseExpiredDataIfLoaderNotAvailable() {
            return useExpiredDataIfLoaderNotAvailable;
        }
    }

    /**
     * This builder has no setters for extra interceptors, a cache directory or an executor, all of
     * which MVPArms' builder offers. OkHttp here only gets RequestInterceptor plus
     * okhttpConfiguration.
     */
    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy<?> loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        /**
         * Unlike MVPArms, which parses the string into an HttpUrl at this point, the string is
         * stored as is. A malformed url is only rejected when Retrofit is first built, and a
         * whitespace-only string is refused here too.
         */
        public Builder baseurl(String baseUrl) {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy<?> loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
