/*
 * Tells Dagger to satisfy HouseDetailContract.Model with HouseDetailModel, which it builds through
 * that class's @Inject constructor.
 */
package com.obvodor.foreclosure.follow.di.module;

import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.model.HouseDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseDetailModule {

    @Binds
    abstract HouseDetailContract.Model bindHouseDetailModel(HouseDetailModel model);
}
