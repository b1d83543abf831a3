/*
 * Contract for the paged information list. The View reuses the shared refresh/load-more view
 * interface typed to Information. The Model fetches one page as a RecordsWrap inside BaseResponse.
 */
package com.obvodor.foreclosure.information.mvp.contract;

import com.obvodor.foreclosure.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface InformationContract {

    // 对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USRefreshLoadMoreBaseIView<Information> {}

    interface Model extends IModel {
        /**
         * InformationModel sends page and limit every time, but sends type only when it is zero or
         * more.
         */
        Observable<BaseResponse<RecordsWrap<Information>>> getInformationList(int type, int page, int limit);
    }
}
