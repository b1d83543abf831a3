/*
 * Contract for the area quotation screen: the model fetches the market list for a city, and the
 * view receives the result through a success callback or a failure callback.
 */
package com.obvodor.foreclosure.areaquotation.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * <p>Description  : AreaQuotationContract.<p>
 */
public interface AreaQuotationContract {
    interface View extends IView {
        void getAreaMarketListSuc(AreaQuotationEntity areaQuotationEntity);
        void getAreaMarketListFail();
    }

    interface Model extends IModel {
        /**
         * The city value is passed on as the request's city id.
         */
        Observable<BaseResponse<AreaQuotationEntity>> getAreaMarketList(String city);
    }
}
