/*
 * Requests one page of information records for a type and hands the record list to the view. The
 * request runs on an I/O thread and results come back on the main thread. When the stream ends by
 * completion, error or disposal, the view's refresh state is ended. A non-success response code
 * shows the server message and calls the list failure callback, and a thrown error calls the same
 * callback.
 */
package com.obvodor.foreclosure.information.mvp.presenter;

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
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.information.mvp.contract.InformationContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads one page of the information list of a type.
 */
@FragmentScope
public class InformationPresenter extends BasePresenter<InformationContract.Model, InformationContract.View> {
    /**
     * These fields are filled by field injection after the constructor runs and cleared again in
     * onDestroy.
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
    public InformationPresenter(InformationContract.Model model, InformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type, page and limit go to the model unchanged. This presenter keeps no paging state, so the
     * caller tracks which page to request next.
     */
    public void getInformationList(int type, int page, int limit) {
        mModel.getInformationList(type, page, limit)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<Information>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<Information>> response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            // Only the records list inside the wrapper is passed to the view.
                            mRootView.getListDataSuccess(response.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is told of the failure after the base error handling, matching
                        // the non-success branch.
                        super.onError(t);
                        mRootView.getListDataFail();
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
