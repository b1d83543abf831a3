/*
 * Tells Dagger to supply EnvironmentSwitchModel wherever EnvironmentSwitchContract.Model is
 * requested. The model's own injection builds it, and @Binds adds no factory of its own.
 */
package com.obvodor.foreclosure.aboratory.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.aboratory.mvp.contract.EnvironmentSwitchContract;
import com.obvodor.foreclosure.aboratory.mvp.model.EnvironmentSwitchModel;

@Module
public abstract class EnvironmentSwitchModule {

    @Binds
    abstract EnvironmentSwitchContract.Model bindEnvironmentSwitchModel(EnvironmentSwitchModel model);
}
