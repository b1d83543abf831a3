/*
 * Binds LoginContract.Model to LoginModel, so code that asks Dagger for the contract type gets the
 * concrete model.
 */
package com.obvodor.foreclosure.login.di.module;

import com.obvodor.foreclosure.login.mvp.contract.LoginContract;
import com.obvodor.foreclosure.login.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
