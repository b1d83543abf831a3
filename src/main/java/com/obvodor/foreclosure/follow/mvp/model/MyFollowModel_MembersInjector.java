/*
 * Assigns MyFollowModel's package-private Gson and Application fields from Providers. The static
 * setters are shared with the factory, and direct access relies on all these classes being in one
 * package.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowModel_MembersInjector implements MembersInjector<MyFollowModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MyFollowModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MyFollowModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MyFollowModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(MyFollowModel instance) {
        // Gson is injected before Application, with one Provider read per field.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(MyFollowModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(MyFollowModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
