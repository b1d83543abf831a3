/*
 * Tells Dagger to satisfy AllInformationContract.Model with AllInformationModel, which it builds
 * through that class's @Inject constructor.
 */
package com.obvodor.foreclosure.information.di.module;

import com.obvodor.foreclosure.information.mvp.contract.AllInformationContract;
import com.obvodor.foreclosure.information.mvp.model.AllInformationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AllInformationModule {

  @Binds
  abstract AllInformationContract.Model bindAllInformationModel(AllInformationModel model);
}
