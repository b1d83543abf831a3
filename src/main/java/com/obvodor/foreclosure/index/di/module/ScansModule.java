/*
 * Makes Dagger answer requests for ScansContract.Model with a ScansModel, which Dagger must itself
 * be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.ScansContract;
import com.obvodor.foreclosure.index.mvp.model.ScansModel;

@Module
public abstract class ScansModule {

    @Binds
    abstract ScansContract.Model bindScansModel(ScansModel model);
}
