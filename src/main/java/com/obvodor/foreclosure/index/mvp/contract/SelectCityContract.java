/*
 * Contract for city selection. The model returns the cities inside a CityWrap response, while the
 * view receives a plain list of CityEntity, so the caller must unpack the wrap between the two.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.base.USBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.CityEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.CityWrap;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface SelectCityContract {
    interface View extends USBaseIView {
        void getCityListSuc(List<CityEntity> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CityWrap>> getCityList();
    }
}
