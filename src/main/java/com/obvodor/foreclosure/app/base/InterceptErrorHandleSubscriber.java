/*
 * Base subscriber for server calls that screens each result before subclasses see it. A
 * BaseResponse whose code equals Api.ERROR_TOKEN sends the app to the logged-out state through
 * UserManager instead of reaching onNextIntercept. An exception thrown while handling a value goes
 * to onError, which hands it to the RxErrorHandler's factory.
 */
package com.obvodor.foreclosure.app.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.usermanager.UserManager;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public abstract class InterceptErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T>{
    private ErrorHandlerFactory mHandlerFactory;

    public InterceptErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        try {
            int status = -1;
            // Values that are not BaseResponse keep status -1, which never equals ERROR_TOKEN, so
            // they always reach onNextIntercept.
            if(response instanceof BaseResponse){
                status = ((BaseResponse)response).getCode();
            }
            if(status != Api.ERROR_TOKEN){
                onNextIntercept(response);
            }else{
                //用户状态验证发生错误，强制退出到用户未登录状态
                UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    public abstract void onNextIntercept(T data);


    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        mHandlerFactory.handleError(t);
    }

    @Override
    public void onComplete() {

    }
}
