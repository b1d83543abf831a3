/*
 * Fetches the information type list away from the main thread and shows the view's loading state
 * while the request runs. It then hands the list to the view or tells it the request failed. The
 * four injected fields are set right after construction, as the factory shows, and cleared again
 * in onDestroy.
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
import com.obvodor.foreclosure.app.entity.ListWrap;
import com.obvodor.foreclosure.information.mvp.model.entity.InformationType;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.information.mvp.contract.AllInformationContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the information types, one tab each.
 */
@ActivityScope
public class AllInformationPresenter extends BasePresenter<AllInformationContract.Model, AllInformationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AllInformationPresenter(AllInformationContract.Model model, AllInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The first subscribeOn puts the model request on the io scheduler. The second subscribeOn
     * makes doOnSubscribe, and so showLoading, run on the main thread. Results are observed on the
     * main thread, and doFinally hides loading after success, error, or disposal through the
     * lifecycle binding.
     */
    public void getInformationType() {
        mModel.getInformationType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ListWrap<InformationType>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ListWrap<InformationType>> response) {
                        // Only a code equal to Api.CODE_SUCCESS passes the list to the view. Any
                        // other code shows the server message as a toast and reports failure
                        // instead, so each response leads to exactly one of the two view
                        // callbacks.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getInformationTypeSuc(response.getData().getList());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getInformationTypeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The injected error handler processes the throwable first. The view is
                        // then told of failure exactly as it is for a non-success code.
                        super.onError(t);
                        mRootView.getInformationTypeFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the references to the four injected
        // collaborators.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
