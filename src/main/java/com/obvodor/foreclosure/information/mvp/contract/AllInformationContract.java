/*
 * Contract for the screen that lists information types. The Model returns the request as an
 * Observable of BaseResponse holding a ListWrap of InformationType. The View is told the outcome
 * through one of its two callbacks.
 */
package com.obvodor.foreclosure.information.mvp.contract;

import com.obvodor.foreclosure.app.base.USBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.ListWrap;
import com.obvodor.foreclosure.information.mvp.model.entity.InformationType;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface AllInformationContract {

    // 对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        /**
         * The success path receives the plain list rather than the response wrappers; the failure
         * callback carries no error detail.
         */
        void getInformationTypeSuc(List<InformationType> list);
        void getInformationTypeFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ListWrap<InformationType>>> getInformationType();

    }
}
