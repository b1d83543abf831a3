/*
 * Maps SplashContract.Model onto SplashModel for Dagger, which builds the model through its
 * @Inject constructor.
 */
package com.obvodor.foreclosure.login.di.module;

import com.obvodor.foreclosure.login.mvp.contract.SplashContract;
import com.obvodor.foreclosure.login.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
