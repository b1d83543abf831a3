/*
 * Dagger module that binds AboutUsContract.Model to AboutUsModel, so a request for the contract
 * interface receives that class.
 */
package com.obvodor.foreclosure.mine.di.module;

import com.obvodor.foreclosure.mine.mvp.contract.AboutUsContract;
import com.obvodor.foreclosure.mine.mvp.model.AboutUsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutUsModule {

    @Binds
    abstract AboutUsContract.Model bindAboutUsModel(AboutUsModel model);
}
