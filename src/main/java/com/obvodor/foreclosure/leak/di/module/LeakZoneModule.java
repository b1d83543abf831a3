/*
 * Maps the LeakZoneContract.Model interface to LeakZoneModel, so any request for the interface
 * receives the injected LeakZoneModel.
 */
package com.obvodor.foreclosure.leak.di.module;

import com.obvodor.foreclosure.leak.mvp.contract.LeakZoneContract;
import com.obvodor.foreclosure.leak.mvp.model.LeakZoneModel;

import dagger.Binds;

@dagger.Module
public abstract class LeakZoneModule {
    @Binds
    abstract LeakZoneContract.Model bindLeakZoneModel(LeakZoneModel model);

}
