/*
 * Tells Dagger that any request for ChangeBindContract.Model is met by a ChangeBindModel, which
 * Dagger builds through that class's @Inject constructor.
 */
package com.obvodor.foreclosure.login.di.module;

import com.obvodor.foreclosure.login.mvp.contract.ChangeBindContract;
import com.obvodor.foreclosure.login.mvp.model.ChangeBindModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeBindModule {

    @Binds
    abstract ChangeBindContract.Model bindChangeBindModel(ChangeBindModel model);
}
