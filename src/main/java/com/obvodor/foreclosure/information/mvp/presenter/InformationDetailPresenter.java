/*
 * Requests one article by id through the model and reports the outcome to the view. The request
 * runs on an I/O thread, while the loading indicator and every callback run on the main thread.
 * The indicator is hidden once the stream ends by completion, error or disposal. A response whose
 * code is not the success code shows its message and calls the view's failure callback, and a
 * thrown error calls the same callback.
 */
package com.obvodor.foreclosure.information.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.information.mvp.contract.InformationDetailContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads one information article.
 */
@ActivityScope
public class InformationDetailPresenter extends BasePresenter<InformationDetailContract.Model, InformationDetailContract.View> {
    /**
     * These four fields are set by field injection after the constructor has run, so they are null
     * inside the constructor and null again after onDestroy.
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
    public InformationDetailPresenter(InformationDetailContract.Model model, InformationDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getInformationDetail(String id) {
        // The first subscribeOn, nearest the source, puts the request on Schedulers.io(). The
        // second, placed after doOnSubscribe, makes showLoading run on the main thread. observeOn
        // brings results back to the main thread before hideLoading and the callbacks run.
        mModel.getInformationDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Information>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<Information> response) {
                        // Only a code equal to Api.CODE_SUCCESS passes the data to the view; any
                        // other code counts as failure.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getInformationDetailSuccess(response.getData());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getInformationDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then the view gets the same failure
                        // callback as for a non-success code.
                        super.onError(t);
                        mRootView.getInformationDetailFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the four injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
