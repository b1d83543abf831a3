/*
 * Binds MyFollowContract.Model to MyFollowModel, so any request for the contract type gets the
 * fragment-scoped model.
 */
package com.obvodor.foreclosure.follow.di.module;

import com.obvodor.foreclosure.follow.mvp.contract.MyFollowContract;
import com.obvodor.foreclosure.follow.mvp.model.MyFollowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyFollowModule {

    @Binds
    abstract MyFollowContract.Model bindMyFollowModel(MyFollowModel model);
}
