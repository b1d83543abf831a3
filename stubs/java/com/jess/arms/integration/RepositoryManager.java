// Stand-in for MVPArms (com.jess.arms, not served by any registry): creates each Retrofit service
// once from the app-wide Retrofit and caches it by interface.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final Provider<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Context context, Provider<Retrofit> retrofit) {
        this.mContext = context;
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object impl = mServices.get(service);
        if (impl == null) {
            impl = mRetrofit.get().create(service);
            mServices.put(service, impl);
        }
        return (T) impl;
    }

    @NonNull
    @Override
    public Context getContext() {
        return mContext;
    }
}
