/*
 * Makes Dagger answer requests for SelectCityContract.Model with a SelectCityModel, which Dagger
 * must itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.SelectCityContract;
import com.obvodor.foreclosure.index.mvp.model.SelectCityModel;

@Module
public abstract class SelectCityModule {

    @Binds
    abstract SelectCityContract.Model bindSelectCityModel(SelectCityModel model);
}
