/*
 * Runs feedback submission as one Rx chain. Each path is uploaded through the model, the answers
 * are gathered, and the feedback request is sent only when every upload reports success. The view
 * shows loading while the chain runs and hides it however the chain ends, and the subscription is
 * bound to the view's lifecycle. The injected error handler is handed to the subscriber, and
 * onDestroy() clears the injected fields.
 */
package com.obvodor.foreclosure.mine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.mine.mvp.contract.FeedbackContract;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Feedback: uploads the picked files one after another, then sends the text with their urls
 * (comma-separated); success closes the screen.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * paths may be empty. fromIterable then completes at once, toList yields an empty list, and
     * the feedback is sent with a null url string. Example: two paths that upload to u1 and u2
     * send "u1,u2".
     */
    public void feedback(String content, List<String> paths, boolean isVideo) {
        // concatMap starts each upload only after the previous one finishes, so the urls keep the
        // order of paths. An upload that errors ends the chain before any feedback is sent.
        Observable.fromIterable(paths)
                .concatMap(path -> mModel.uploadPic(path))
                .toList()
                .toObservable()
                .flatMap(uploads -> {
                    // Every upload has already returned by now, even after an early failure,
                    // because toList waits for the whole sequence. The first failed answer in path
                    // order is the one reported.
                    List<String> urls = new ArrayList<>();
                    for (BaseResponse<UploadPicEntity> upload : uploads) {
                        if (upload.getCode() != Api.CODE_SUCCESS) {
                            // A failed upload ends here; its answer is shown instead.
                            return Observable.just(upload);
                        }
                        urls.add(upload.getData().getUrl());
                    }
                    return mModel.feedback(content, urls.isEmpty() ? null : TextUtils.join(",", urls), isVideo);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only a success answer closes the screen. Any other code keeps the screen
                        // open and shows the server message, whether it came from a failed upload
                        // or from the feedback call.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            ToasCustUtils.showText("提交成功", 1);
                            mRootView.killMyself();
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
