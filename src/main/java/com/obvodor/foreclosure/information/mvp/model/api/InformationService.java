package com.obvodor.foreclosure.information.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.ListWrap;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.obvodor.foreclosure.information.mvp.model.entity.InformationType;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Information (auction encyclopedia) requests.
 */
public interface InformationService {
    //资讯类型
    @POST("baikeType/dict")
    Observable<BaseResponse<ListWrap<InformationType>>> getInformationType(@Body RequestBody body);

    //资讯列表
    @POST("auctionBaike/list")
    Observable<BaseResponse<RecordsWrap<Information>>> getInformationList(@Body RequestBody body);

    //资讯详情
    @POST("auctionBaike/detail")
    Observable<BaseResponse<Information>> getInformationDetail(@Body RequestBody body);
}
