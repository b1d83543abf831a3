package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.base.USBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.AreaEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Pairs the home view's callbacks with the model calls that feed them. The model returns
 * observables of banner and area responses. For each of the two, the view has a success callback
 * that takes the entity and a failure callback that takes no arguments.
 */
public interface HomeContract {
    interface View extends USBaseIView {
        void getBannerListSuc(BannerEntity data);
        void getBannerListFail();

        void getAreaListSuc(AreaEntity data);
        void getAreaListFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse<BannerEntity>> getBannerList();
        Observable<BaseResponse<AreaEntity>> getAreaList(String parentId);
    }
}
