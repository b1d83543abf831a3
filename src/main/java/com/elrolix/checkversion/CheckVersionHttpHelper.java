/*
 * Holds one lazily created Retrofit service for the version check. getInstance creates the helper
 * on first use. Its constructor wires an OkHttp client, Gson conversion and RxJava2 call adapting
 * into CheckVersionService. Callers reach the service through getServiceApi and subscribe to the
 * Observable it returns.
 */
package com.elrolix.checkversion;

import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.obvodor.foreclosure.app.api.Api;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The version check's own Retrofit client, apart from the app's repository.
 */
public class CheckVersionHttpHelper {
    /**
     * volatile so that the double-checked getInstance never hands another thread a reference to a
     * half-built helper.
     */
    private static volatile CheckVersionHttpHelper instance;
    private final CheckVersionService serviceApi;

    public interface CheckVersionService {
        @POST
        Observable<CheckVersionEntity> getUpdateData(@Url String url, @Body RequestBody body);
    }

    /**
     * Connecting and reading each give up after 10 seconds, and the failure then reaches the
     * subscriber as an error on the Observable.
     */
    private CheckVersionHttpHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        serviceApi = new Retrofit.Builder()
                .baseUrl(Api.APP_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CheckVersionService.class);
    }

    public static CheckVersionHttpHelper getInstance() {
        if (instance == null) {
            synchronized (CheckVersionHttpHelper.class) {
                if (instance == null) {
                    instance = new CheckVersionHttpHelper();
                }
            }
        }
        return instance;
    }

    public CheckVersionService getServiceApi() {
        return serviceApi;
    }
}
