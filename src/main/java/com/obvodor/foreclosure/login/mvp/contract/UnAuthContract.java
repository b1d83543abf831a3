/*
 * Declares one parameterless model request and the view callbacks for its success or failure. The
 * model has to gather the request data itself, because no arguments are passed in.
 */
package com.obvodor.foreclosure.login.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UnAuthContract {

    interface View extends IView {
        void applyAuthSuccess();

        void applyAuthFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse> applyAuth();
    }
}
