/*
 * Maps InformationDetailContract.Model to InformationDetailModel, whose @Inject constructor lets
 * Dagger create it without a provider method.
 */
package com.obvodor.foreclosure.information.di.module;

import com.obvodor.foreclosure.information.mvp.contract.InformationDetailContract;
import com.obvodor.foreclosure.information.mvp.model.InformationDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InformationDetailModule {

  @Binds
  abstract InformationDetailContract.Model bindInformationDetailModel(InformationDetailModel model);
}
