/*
 * Makes Dagger answer requests for FollowContract.Model with a FollowModel, which Dagger must
 * itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.FollowContract;
import com.obvodor.foreclosure.index.mvp.model.FollowModel;

@Module
public abstract class FollowModule {

    @Binds
    abstract FollowContract.Model bindFollowModel(FollowModel model);
}
