/*
 * Binds InformationContract.Model to InformationModel, which Dagger builds from its @Inject
 * constructor when the fragment component needs the model.
 */
package com.obvodor.foreclosure.information.di.module;

import com.obvodor.foreclosure.information.mvp.contract.InformationContract;
import com.obvodor.foreclosure.information.mvp.model.InformationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InformationModule {

  @Binds
  abstract InformationContract.Model bindInformationModel(InformationModel model);
}
