// Stand-in for MVPArms (com.jess.arms, not served by any registry): hand-written AppComponent in
// Dagger's generated style. Everything is a lazily created singleton: Gson (gsonConfiguration),
// OkHttpClient (timeouts 10s, RequestInterceptor with the GlobalHttpHandler and log level, then
// okhttpConfiguration), Retrofit (baseurl, client, retrofitConfiguration, RxJava2 call adapter, Gson
// converter), RepositoryManager, RxErrorHandler (responseErrorListener) and ImageLoader (strategy);
// rxCacheConfiguration is run once at build time into a plain settings holder.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private static final int TIME_OUT = 10;
    private final Application application;
    private final GlobalConfigModule globalConfigModule;
    private Gson gson;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private IRepositoryManager repositoryManager;
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private final GlobalConfigModule.RxCacheBuilder rxCacheSettings;

    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.globalConfigModule = builder.globalConfigModule;
        this.rxCacheSettings = globalConfigModule.provideRxCacheSettings(application);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager().init(application);
    }

    @Override
    public synchronized Gson gson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (globalConfigModule.getGsonConfiguration() != null) {
                globalConfigModule.getGsonConfiguration().configGson(application, builder);
            }
            gson = builder.create();
        }
        return gson;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor(globalConfigModule.getGlobalHttpHandler(),
                            globalConfigModule.getPrintHttpLogLevel()));
            if (globalConfigModule.getOkhttpConfiguration() != null) {
                globalConfigModule.getOkhttpConfiguration().configOkhttp(application, builder);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /** The app-wide Retrofit; needs GlobalConfigModule.Builder#baseurl. */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Throws when GlobalConfigModule.Builder#baseurl was never called. MVPArms instead
            // falls back to a built-in default address in GlobalConfigModule, so a missing base
            // url does not fail there.
            String baseUrl = Preconditions.checkNotNull(globalConfigModule.getBaseUrl(),
                    "Base url is required: call GlobalConfigModule.Builder#baseurl in ConfigModule#applyOptions");
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient());
            if (globalConfigModule.getRetrofitConfiguration() != null) {
                globalConfigModule.getRetrofitConfiguration().configRetrofit(application, builder);
            }
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson()));
            retrofit = builder.build();
        }
        return retrofit;
    }

    /** The settings rxCacheConfiguration produced (a plain holder: no cache library here). */
    public GlobalConfigModule.RxCacheBuilder rxCacheSettings() {
        return rxCacheSettings;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (repositoryManager == null) {
            repositoryManager = new RepositoryManager(application, this::retrofit);
        }
        return repositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) {
            rxErrorHandler = RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(globalConfigModule.getResponseErrorListener())
                    .build();
        }
        return rxErrorHandler;
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(globalConfigModule.getImageLoaderStrategy());
        }
        return imageLoader;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
