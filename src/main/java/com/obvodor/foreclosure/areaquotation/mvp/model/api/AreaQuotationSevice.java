package com.obvodor.foreclosure.areaquotation.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * District price quote requests (the name is spelled as AreaQuotationModel imports it).
 */
public interface AreaQuotationSevice {
    //市场列表
    @POST("areaMarket/list")
    Observable<BaseResponse<AreaQuotationEntity>> getAreaMarketList(@Body RequestBody body);
}
