package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.MainContract;
import com.obvodor.foreclosure.index.mvp.model.entity.UnReadMsgEntity;
import com.obvodor.foreclosure.mine.mvp.presenter.IUpdateVersion;
import com.obvodor.foreclosure.usermanager.UserManager;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The main screen: the unread message count and the version check on start.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements IUpdateVersion {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No loading or refresh indicator is driven here. A non-success code or null data produces no
     * view callback, and onError is not overridden, so failures also call nothing on the view.
     */
    public void getUnReadNum() {
        mModel.getUnReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UnReadMsgEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UnReadMsgEntity> response) {
                        if (response.getCode() == Api.CODE_SUCCESS && response.getData() != null) {
                            mRootView.getUnReadNumSuc(response.getData());
                        }
                    }
                });
    }

    /**
     * A newer version shows the update dialog (UserManager); otherwise the view hears hasNoUpdate.
     */
    public void checkUpdate() {
        // mApplication is nulled in onDestroy, so this must be called before then.
        UserManager.INSTANCE.checkUpdate(mApplication, this, 2);
    }

    @Override
    public void onUpdateVersionSuccess(int code, CheckVersionEntity entity) {

    }

    @Override
    public void onNext() {
        // No scheduler is applied, so this runs on whichever thread UserManager calls it from.
        mRootView.hasNoUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. Any later call that reads these fields, checkUpdate
        // included, sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
