/*
 * Makes Dagger answer requests for HomeContract.Model with a HomeModel, which Dagger must be able
 * to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.HomeContract;
import com.obvodor.foreclosure.index.mvp.model.HomeModel;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
