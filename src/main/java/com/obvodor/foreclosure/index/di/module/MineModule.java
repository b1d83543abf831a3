/*
 * Makes Dagger answer requests for MineContract.Model with a MineModel, which Dagger must be able
 * to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.MineContract;
import com.obvodor.foreclosure.index.mvp.model.MineModel;

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
