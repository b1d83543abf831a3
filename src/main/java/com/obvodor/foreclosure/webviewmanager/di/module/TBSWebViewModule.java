/*
 * Tells Dagger to supply TBSWebViewModel wherever TBSWebViewContract.Model is requested, so Dagger
 * must be able to construct TBSWebViewModel itself.
 */
package com.obvodor.foreclosure.webviewmanager.di.module;

import com.obvodor.foreclosure.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.foreclosure.webviewmanager.mvp.model.TBSWebViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TBSWebViewModule {

    @Binds
    abstract TBSWebViewContract.Model bindTBSWebViewModel(TBSWebViewModel model);
}
