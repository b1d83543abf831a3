/*
 * Makes Dagger answer requests for MainContract.Model with a MainModel, which Dagger must be able
 * to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.MainContract;
import com.obvodor.foreclosure.index.mvp.model.MainModel;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
