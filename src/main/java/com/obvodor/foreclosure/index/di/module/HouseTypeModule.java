/*
 * Makes Dagger answer requests for HouseTypeContract.Model with a HouseTypeModel, which Dagger
 * must itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.HouseTypeContract;
import com.obvodor.foreclosure.index.mvp.model.HouseTypeModel;

@Module
public abstract class HouseTypeModule {

    @Binds
    abstract HouseTypeContract.Model bindHouseTypeModel(HouseTypeModel model);
}
