/*
 * Makes Dagger answer requests for MessageContract.Model with a MessageModel, which Dagger must
 * itself be able to construct.
 */
package com.obvodor.foreclosure.index.di.module;

import dagger.Binds;
import dagger.Module;

import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.model.MessageModel;

@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
