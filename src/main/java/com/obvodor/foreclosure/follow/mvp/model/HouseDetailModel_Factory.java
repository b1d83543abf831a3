/*
 * Builds HouseDetailModel for the injection graph. It constructs the model with the repository
 * manager, then sets Gson and Application through the members injector, asking each Provider on
 * every call.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseDetailModel_Factory implements Factory<HouseDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HouseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public HouseDetailModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Construction comes first and field injection second, so the fields are non-null only once
     * this method returns.
     */
    public static HouseDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        HouseDetailModel instance = new HouseDetailModel(repositoryManagerProvider.get());
        HouseDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HouseDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that component code uses to get a factory from its three providers.
     */
    public static HouseDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new HouseDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model without member injection, so mGson and mApplication stay null.
     */
    public static HouseDetailModel newHouseDetailModel(IRepositoryManager repositoryManager) {
        return new HouseDetailModel(repositoryManager);
    }
}
