/*
 * Supplies the app-wide setup to the MVPArms framework through its ConfigModule interface.
 * applyOptions fixes the base URL, JSON rules and HTTP client. It wires in GlobalHeaderInterceptor
 * for request signing, GlobalHttpHandlerImpl for response logging and ResponseErrorListenerImpl
 * for turning failures into messages. The inject methods register the lifecycle callbacks run for
 * the application, its activities and its fragments.
 */
package com.obvodor.foreclosure.app.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvodor.foreclosure.app.api.Api;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Configuration Module 的实现类
 * 用于初始化框架的全局配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // HTTP logging is set to level NONE, so the framework's own request log stays silent;
        // GlobalHttpHandlerImpl does its own logging instead.
        builder
                .printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl(Api.APP_URL)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> gsonBuilder
                        .serializeNulls()//支持序列化null的参数
                        .enableComplexMapKeySerialization()//支持将序列化 key为object的map,默认只能序列化key为string的map
                )
                .retrofitConfiguration(((context1, retrofitBuilder) -> {

                }))
                .okhttpConfiguration(((context1, okhttpBuilder) -> {
                    // Write, connect and read each time out after 10 seconds, so a stalled call
                    // fails with SocketTimeoutException, which ResponseErrorListenerImpl maps to
                    // its network check message.
                    okhttpBuilder
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS);//全局超时配置

                    ProgressManager.getInstance().with(okhttpBuilder);//以下是使用了Retrofit_url_Manager请求头来设置多个域名的拦截器
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                    // Added after the progress and URL manager interceptors, so it runs after them
                    // in the chain and signs the URL that results from any host swap.
                    okhttpBuilder.addInterceptor(new GlobalHeaderInterceptor());
                }))
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);//当网络请求失败的时候，开启使用过期缓存
                    // Returning null leaves building the RxCache to the framework, which then uses
                    // the builder configured above.
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {//将app的初始化杂交代码全部移动到这里
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {

            /**
             * 在{@link Fragment#onCreate(Bundle)}之后调用
             */
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Retaining the instance keeps each fragment object and its fields alive across
                // configuration changes such as rotation instead of recreating it.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);

            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

            }
        });
    }
}
