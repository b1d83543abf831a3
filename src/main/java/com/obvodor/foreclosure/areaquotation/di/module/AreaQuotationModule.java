/*
 * Dagger module that satisfies AreaQuotationContract.Model requests with AreaQuotationModel.
 */
package com.obvodor.foreclosure.areaquotation.di.module;

import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;
import com.obvodor.foreclosure.areaquotation.mvp.model.AreaQuotationModel;

import dagger.Binds;
import dagger.Module;

/**
 * <p>Description  : AreaQuotationModule.<p>
 */
@Module
public abstract class AreaQuotationModule {
    /**
     * Binds the interface to the injectable implementation.
     */
    @Binds
    abstract AreaQuotationContract.Model bindAreaQuotationModel(AreaQuotationModel model);
}
