/*
 * Builds MyFollowModel for the injection graph. Each call constructs the model with the repository
 * manager, then sets Gson and Application through MyFollowModel_MembersInjector, reading every
 * Provider once.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFollowModel_Factory implements Factory<MyFollowModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MyFollowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MyFollowModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The constructor runs before the field setters, so the returned instance is fully injected
     * while the constructor alone is not.
     */
    public static MyFollowModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        MyFollowModel instance = new MyFollowModel(repositoryManagerProvider.get());
        MyFollowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MyFollowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that component code uses to build a factory from the three providers.
     */
    public static MyFollowModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MyFollowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips member injection, so the returned model's mGson and mApplication are null.
     */
    public static MyFollowModel newMyFollowModel(IRepositoryManager repositoryManager) {
        return new MyFollowModel(repositoryManager);
    }
}
