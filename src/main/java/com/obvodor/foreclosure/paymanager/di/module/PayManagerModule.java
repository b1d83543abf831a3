/*
 * Dagger module with no scope: every request for a PayManagerPresenter builds a new one with the
 * no-argument constructor.
 */
package com.obvodor.foreclosure.paymanager.di.module;

import com.obvodor.foreclosure.paymanager.PayManagerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PayManagerModule {
    @Provides
    PayManagerPresenter providePayManagerPresenter() {
        return new PayManagerPresenter();
    }
}
