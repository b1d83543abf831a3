package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.HouseTypeContract;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One house-type tab of home: the filtered house list and the follow toggle.
 */
@FragmentScope
public class HouseTypePresenter extends BasePresenter<HouseTypeContract.Model, HouseTypeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HouseTypePresenter(HouseTypeContract.Model model, HouseTypeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of houses with the given filters. Every argument reaches the model unchanged;
     * page, limit and the lists are not checked here, so null or empty lists go through as given.
     */
    public void getHouseResourceList(int page, int limit, String addStartTime, List<Map<String, String>> areaList,
                                     List<String> auctionStatus, String auctionType, String cityId, List<String> countyId,
                                     String endTime, String key, List<String> phase, List<Map<String, String>> priceList,
                                     String provinceId, List<String> roomNum, boolean sale, String sortBy,
                                     String startTime, int type) {
        // The request runs on io and results return on the main thread because every callback
        // touches the view. doFinally sits before the lifecycle binding, so endRefresh runs on
        // success, on error, or when the view's lifecycle disposes the stream.
        mModel.getHouseResourceList(page, limit, addStartTime, areaList, auctionStatus, auctionType, cityId, countyId,
                endTime, key, phase, priceList, provinceId, roomNum, sale, sortBy, startTime, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseResourceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseResourceEntity> response) {
                        // A success code with null data counts as a failure, the same as any other
                        // code.
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            mRootView.getListDataSuccess(response.getData().getRecords());
                        } else {
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then the view gets the same
                        // getListDataFail as for a bad response.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    public void followCollect(String houseId, boolean status, int position) {
        // The io subscribeOn decides where the model call runs. The main-thread subscribeOn below
        // doOnSubscribe puts showLoading on the main thread; without it, showLoading would run on
        // whatever thread calls followCollect.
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
                            // position is not sent to the model; it is only handed back so the
                            // view can update that one row.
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
        // Cleared after the base teardown, so none of these may be used once onDestroy has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
