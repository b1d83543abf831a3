/*
 * Asks the model for a city's district quotes and shows loading while the request runs. It then
 * reports to the view either success with the entity or a failure callback. The four injected
 * framework services are set after construction and released in onDestroy.
 */
package com.obvodor.foreclosure.areaquotation.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the district price quotes of a city.
 */
@ActivityScope
public class AreaQuotationPresenter extends BasePresenter<AreaQuotationContract.Model, AreaQuotationContract.View> {
    /**
     * Handed to the result subscriber for error handling; filled in after the constructor has run.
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
    public AreaQuotationPresenter(AreaQuotationContract.Model model, AreaQuotationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * cityId goes to the model unchanged; the activity passes the city held in LoginInfoManager.
     */
    public void getAreaMarketList(String cityId) {
        // The first subscribeOn puts the request on the io scheduler, and the second one, placed
        // after doOnSubscribe, makes showLoading run on the main thread. observeOn brings results
        // back to the main thread, and doFinally hides loading after success, error or disposal.
        // The lifecycle binding disposes the request along with the view.
        mModel.getAreaMarketList(cityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AreaQuotationEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AreaQuotationEntity> response) {
                        // Only Api.CODE_SUCCESS counts as success; any other code shows the server
                        // message as a toast and takes the failure path.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getAreaMarketListSuc(response.getData());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getAreaMarketListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent's error handling runs first, then the view gets the same
                        // failure callback as for a non-success code.
                        super.onError(t);
                        mRootView.getAreaMarketListFail();
                    }
                });
    }

    /**
     * Base cleanup runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
