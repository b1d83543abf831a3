/*
 * Runs the messages tab's two requests against the contract model and reports the results back
 * through the view. Each request moves off the main thread and is delivered back on it. It is
 * bound to the view's lifecycle and handled by an InterceptErrorHandleSubscriber built on the
 * injected RxErrorHandler. Responses are judged by their code against Api.CODE_SUCCESS. The four
 * injected fields are set after the constructor runs and are cleared in onDestroy, so requests
 * belong between those two points.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The messages tab: the paged message list and marking every message read.
 */
@FragmentScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page and limit go to the model unchanged. doFinally calls endRefresh once the stream
     * completes, fails or is disposed by the lifecycle binding, so the view's refresh ends in each
     * case.
     */
    public void getMessageList(int page, int limit) {
        mModel.getMessageList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<MessageEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<MessageEntity>> response) {
                        // A success code with null data still counts as a failure, so
                        // getListDataSuccess only ever sees a non-null wrapper.
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            mRootView.getListDataSuccess(response.getData().getRecords());
                        } else {
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Keeps the base class's error handling, then also reports the failure to
                        // the view. A network error and a bad response code therefore end the same
                        // way there.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    public void messageReadAll() {
        mModel.messageReadAll()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.messageReadAllSuc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
