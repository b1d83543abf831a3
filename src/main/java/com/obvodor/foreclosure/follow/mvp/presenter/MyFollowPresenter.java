/*
 * Serves a list fragment. The four list requests differ only in which model query they build. All
 * of them funnel into showList, which runs the query off the main thread, reports either a records
 * list or a failure to the view, then ends the refresh. followCollect sends the follow toggle for
 * a house behind a loading indicator and reports the outcome with the row position it was given.
 * Every request is bound to the view's lifecycle and handled by a subscriber built on the injected
 * RxErrorHandler, so requests must start before onDestroy clears it.
 */
package com.obvodor.foreclosure.follow.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.follow.mvp.contract.MyFollowContract;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One list tab of the follow tab or of today's auctions: the house or follow list and the follow
 * toggle.
 */
@FragmentScope
public class MyFollowPresenter extends BasePresenter<MyFollowContract.Model, MyFollowContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyFollowPresenter(MyFollowContract.Model model, MyFollowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes all filters to the model unchanged; the model decides how page, limit, start time,
     * sale flag, city and statuses become a request.
     */
    public void getHouseResourceList(int page, int limit, String addStartTime, boolean sale, String cityId, List<String> auctionStatuses) {
        showList(mModel.getHouseResourceList(page, limit, addStartTime, sale, cityId, auctionStatuses));
    }

    public void getHouseResourceStartList(int page, int limit, String cityId) {
        showList(mModel.getHouseResourceStartList(page, limit, cityId));
    }

    public void getHouseResourceEndList(int page, int limit, String cityId) {
        showList(mModel.getHouseResourceEndList(page, limit, cityId));
    }

    public void getFollowList(int page, int limit, int auctionStatus) {
        showList(mModel.getFollowList(page, limit, auctionStatus));
    }

    /**
     * Example: for getFollowList(1, 10, 0), a success response with data lists its records through
     * getListDataSuccess. A success code with null data, a failure code, or a thrown error each
     * end in getListDataFail. In every case endRefresh then runs once, because doFinally fires
     * after the terminal event or on disposal.
     */
    private void showList(Observable<BaseResponse<HouseResourceEntity>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseResourceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseResourceEntity> response) {
                        // The null check guards getRecords(); a success code alone is not enough
                        // to show a list.
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            mRootView.getListDataSuccess(response.getData().getRecords());
                        } else {
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError still hands the error to the shared handler. The extra
                        // getListDataFail lets the view leave its list-loading state.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    public void followCollect(String houseId, boolean status, int position) {
        // The later subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the
        // main thread. The earlier subscribeOn(io) sits closest to the request and puts the call
        // itself on IO. doFinally then hides the loading indicator on success, error or disposal.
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
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            // status and position are the caller's own arguments echoed back, so
                            // the view updates the row it asked about rather than reading state
                            // from the response.
                            mRootView.followCollectSuc(status, position);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected services after the base teardown; no request should be started after
        // this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
