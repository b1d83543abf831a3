/*
 * Lets Dagger satisfy UnAuthContract.Model with an UnAuthModel, created through that class's
 * @Inject constructor.
 */
package com.obvodor.foreclosure.login.di.module;

import com.obvodor.foreclosure.login.mvp.contract.UnAuthContract;
import com.obvodor.foreclosure.login.mvp.model.UnAuthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnAuthModule {

    @Binds
    abstract UnAuthContract.Model bindUnAuthModel(UnAuthModel model);
}
