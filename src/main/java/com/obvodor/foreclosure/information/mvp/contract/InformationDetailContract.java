/*
 * Contract for the single-item detail screen. The Model fetches one Information by id, and the
 * View gets either the entity itself or a failure callback with no arguments.
 */
package com.obvodor.foreclosure.information.mvp.contract;

import com.obvodor.foreclosure.app.base.USBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface InformationDetailContract {

    // 对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getInformationDetailSuccess(Information info);
        void getInformationDetailFail();
    }

    interface Model extends IModel {
        /**
         * InformationDetailModel sends the id as the request body field "id".
         */
        Observable<BaseResponse<Information>> getInformationDetail(String informationId);

    }
}
