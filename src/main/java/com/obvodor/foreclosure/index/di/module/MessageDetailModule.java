/*
 * Makes Dagger answer requests for MessageDetailContract.Model with a MessageDetailModel, which
 * Dagger must itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.MessageDetailContract;
import com.obvodor.foreclosure.index.mvp.model.MessageDetailModel;

@Module
public abstract class MessageDetailModule {

    @Binds
    abstract MessageDetailContract.Model bindMessageDetailModel(MessageDetailModel model);
}
