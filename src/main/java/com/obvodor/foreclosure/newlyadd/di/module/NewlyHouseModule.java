/*
 * Makes the graph supply NewlyHouseModel whenever the contract Model type is requested, without
 * any wrapping object.
 */
package com.obvodor.foreclosure.newlyadd.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.newlyadd.mvp.contract.NewlyHouseContract;
import com.obvodor.foreclosure.newlyadd.mvp.model.NewlyHouseModel;

@Module
public abstract class NewlyHouseModule {

    @Binds
    abstract NewlyHouseContract.Model bindNewlyHouseModel(NewlyHouseModel model);
}
