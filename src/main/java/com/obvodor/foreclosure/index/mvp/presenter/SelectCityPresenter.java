/*
 * Fetches the city list for the city picker with one request. The model call runs on io, the
 * loading indicator is shown on subscribe and hidden when the stream ends. On success the view
 * receives the cities taken out of the CityWrap. The request is bound to the view's lifecycle,
 * errors go through the injected RxErrorHandler, and the injected fields are released in
 * onDestroy.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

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
import com.obvodor.foreclosure.index.mvp.contract.SelectCityContract;
import com.obvodor.foreclosure.index.mvp.model.entity.CityWrap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the city list and hands the view its cities unwrapped from CityWrap.
 */
@ActivityScope
public class SelectCityPresenter extends BasePresenter<SelectCityContract.Model, SelectCityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SelectCityPresenter(SelectCityContract.Model model, SelectCityContract.View rootView) {
        super(model, rootView);
    }

    public void getCityList() {
        // Only the upper subscribeOn(io) decides where the request runs. The lower
        // subscribeOn(main) makes showLoading in doOnSubscribe run on the main thread.
        mModel.getCityList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CityWrap>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CityWrap> response) {
                        // Both a success code and non-null data are needed. Otherwise only the
                        // server message is toasted and the view gets no callback, so its list
                        // stays as it was; hideLoading still runs.
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            // The wrapped list is passed on unchanged, even when it is empty.
                            mRootView.getCityListSuc(response.getData().getList());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter holds none of these references once the
        // screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
