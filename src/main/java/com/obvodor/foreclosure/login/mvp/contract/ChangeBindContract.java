/*
 * Declares one model request and the two view callbacks that report its outcome. The request takes
 * a user name, a new device identifier and a reason, and returns an Observable of BaseResponse.
 */
package com.obvodor.foreclosure.login.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangeBindContract {

    interface View extends IView {
        void applyChangeSuccess();

        void applyChangeFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse> applyChange(String userName, String newPhoneMac, String reason);
    }
}
