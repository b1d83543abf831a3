/*
 * Sets HouseDetailModel's package-private Gson and Application fields from Providers. The static
 * setters are shared with the factory, and direct field access works because all three classes are
 * in the same package.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseDetailModel_MembersInjector implements MembersInjector<HouseDetailModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HouseDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<HouseDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new HouseDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(HouseDetailModel instance) {
        // Gson is set before Application, and each Provider is read once per call.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(HouseDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(HouseDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
