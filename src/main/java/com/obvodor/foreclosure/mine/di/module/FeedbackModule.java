/*
 * Dagger module that binds FeedbackContract.Model to FeedbackModel, so injecting the contract
 * interface supplies the concrete feedback model.
 */
package com.obvodor.foreclosure.mine.di.module;

import com.obvodor.foreclosure.mine.mvp.contract.FeedbackContract;
import com.obvodor.foreclosure.mine.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
