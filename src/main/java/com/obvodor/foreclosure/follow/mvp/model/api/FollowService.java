/*
 * Declares two POST calls for Retrofit, each sending a caller-built RequestBody as given and
 * returning an Observable of BaseResponse. One carries a single house's detail, the other a
 * HouseResourceEntity whose records the list screens read.
 */
package com.obvodor.foreclosure.follow.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FollowService {
    //房源详情信息
    @POST("houseResource/appDetail")
    Observable<BaseResponse<HouseDetailEntity>> getHouseDetail(@Body RequestBody body);

    //关注列表
    @POST("userCollection/list")
    Observable<BaseResponse<HouseResourceEntity>> getFollowList(@Body RequestBody body);
}
