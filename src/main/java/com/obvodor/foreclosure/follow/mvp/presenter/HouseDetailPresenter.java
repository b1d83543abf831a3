/*
 * Runs two independent server calls for the house-detail screen and hands their results to the
 * view. Each request is fetched on an IO thread, delivered on the main thread, and tied to the
 * view's lifecycle so it is dropped when the view goes away. Failures are routed to an
 * error-handling subscriber built on the injected RxErrorHandler. Only a response with the success
 * code reaches the view.
 */
package com.obvodor.foreclosure.follow.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the house shown by the detail page (for its share poster) and marks the message it was
 * opened from as read.
 */
@ActivityScope
public class HouseDetailPresenter extends BasePresenter<HouseDetailContract.Model, HouseDetailContract.View> {
    /**
     * Set by field injection right after the constructor runs, so these fields are null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HouseDetailPresenter(HouseDetailContract.Model model, HouseDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getHouseDetail(String id) {
        // Results arrive on the main thread, so the view callback may touch UI directly.
        mModel.getHouseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseDetailEntity> response) {
                        // A non-success code shows the server's message as a toast.
                        // getHouseDetailSuc is called only on success, with whatever data the
                        // response carries.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getHouseDetailSuc(response.getData());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * Reading a message's detail marks it read on the server.
     */
    public void getMessageDetail(String messageId) {
        mModel.getMessageDetail(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageDetailEntity> response) {
                        // Unlike getHouseDetail, a failed code here is ignored silently; the view
                        // hears only of success.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getMessageDetailSuc(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class tears down. A request started after this point would build
        // its subscriber with a null handler, so requests must come before onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
