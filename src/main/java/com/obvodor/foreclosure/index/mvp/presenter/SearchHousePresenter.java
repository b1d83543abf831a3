/*
 * Drives the house search screen. It asks the model for a page of house records or for a follow
 * change, runs each request on the io scheduler and delivers results on the main thread. Outcomes
 * go back to the view through the contract callbacks. Both requests are bound to the view's
 * lifecycle, and thrown errors go through the injected RxErrorHandler. The four injected fields
 * are filled after construction and released in onDestroy.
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
import com.obvodor.foreclosure.index.mvp.contract.SearchHouseContract;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pages the houses of the city that match a search key, and follows or unfollows a house.
 */
@ActivityScope
public class SearchHousePresenter extends BasePresenter<SearchHouseContract.Model, SearchHouseContract.View> {
    /**
     * Set by field injection after the constructor has run, so none of these may be used inside
     * the constructor.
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
    public SearchHousePresenter(SearchHouseContract.Model model, SearchHouseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page, limit, key and cityId go to the model unchanged. The view is told either
     * getListDataSuccess with the records or getListDataFail.
     */
    public void getHouseResourceList(int page, int limit, String key, String cityId) {
        // doFinally ends the refresh on success, error and disposal alike, so the refresh
        // indicator is stopped in each outcome.
        mModel.getHouseResourceList(page, limit, key, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseResourceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseResourceEntity> response) {
                        // A success code alone is not enough: with null data the else branch runs,
                        // so the server message is toasted and the view gets getListDataFail.
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            // The record list is passed on as returned; an empty page still counts
                            // as success.
                            mRootView.getListDataSuccess(response.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the error handler report the error first. The failure
                        // callback follows, so the view hears of failure both for bad codes and
                        // for thrown errors.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    /**
     * position is never sent to the model; it is only handed back with status on success, so the
     * view knows which item changed.
     */
    public void followCollect(String houseId, boolean status, int position) {
        // The first subscribeOn puts the request on io. The second one only affects what sits
        // above it on the subscribe path, so doOnSubscribe, and with it showLoading, runs on the
        // main thread. Swapping the two would run the request itself on the main thread.
        mModel.followCollect(houseId, status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // A non-success code only toasts the message; there is no view failure
                        // callback here. hideLoading still runs through doFinally.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.followCollectSuc(status, position);
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done after the base teardown so the presenter keeps none of these references once the
        // screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
