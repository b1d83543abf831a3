/*
 * Makes Dagger answer requests for SearchHouseContract.Model with a SearchHouseModel, which Dagger
 * must itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.SearchHouseContract;
import com.obvodor.foreclosure.index.mvp.model.SearchHouseModel;

@Module
public abstract class SearchHouseModule {

    @Binds
    abstract SearchHouseContract.Model bindSearchHouseModel(SearchHouseModel model);
}
