/*
 * Sends the mine tab's requests and passes their outcome to the view. uploadPic runs through the
 * model on an IO thread with showLoading and hideLoading around it. updateUserInfo hands the
 * request and its subscriber to UserManager.INSTANCE. In both, a response whose code is not
 * Api.CODE_SUCCESS ends as a toast with the server's message. The injected fields are set after
 * construction and cleared in onDestroy.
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
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.index.mvp.contract.MineContract;
import com.obvodor.foreclosure.usermanager.UserManager;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The mine tab: uploads a new avatar and saves its address to the profile.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void uploadPic(String path) {
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UploadPicEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UploadPicEntity> response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.uploadPicSuc(response.getData());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        }
                    }
                });
    }

    public void updateUserInfo(String key, String value) {
        // Only the subscriber is built here. This method adds no schedulers or lifecycle binding
        // of its own, and UserManager receives the activity and the view along with the key and
        // value.
        UserManager.INSTANCE.updateUserInfo(mRootView.getActivity(), mRootView, key, value,
                new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            // value is the argument passed in, not data from the response, so the
                            // view sees exactly what was sent.
                            mRootView.updateInfoSuc(value);
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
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
