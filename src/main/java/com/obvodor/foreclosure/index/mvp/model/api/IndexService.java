/*
 * Declares the Retrofit endpoints for messages, home-page banners and areas, property listings,
 * the city list and collecting a listing. Every method is an HTTP POST whose path is resolved
 * against the base URL of the Retrofit instance that builds the service. Every result arrives
 * wrapped in BaseResponse inside an RxJava Observable. Methods that take a RequestBody send
 * whatever body the caller built, for example through HttpBodyUtils as SelectCityModel does, and
 * the others post with no body.
 */
package com.obvodor.foreclosure.index.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.index.mvp.model.entity.AreaEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.CityWrap;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.UnReadMsgEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * messageReadAll and followCollect return a raw BaseResponse with no type argument, so no payload
 * type is declared for those replies.
 */
public interface IndexService {
    //获取消息列表
    @POST("userMsgRecord/list")
    Observable<BaseResponse<RecordsWrap<MessageEntity>>> getMessageList(@Body RequestBody body);

    //全部设为已读
    @POST("userMsgRecord/readAll")
    Observable<BaseResponse> messageReadAll();

    //获取我的未读数量
    @POST("userMsgRecord/unReadMsg")
    Observable<BaseResponse<UnReadMsgEntity>> getUnReadNum();

    //获取消息详情
    @POST("userMsgRecord/detail")
    Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(@Body RequestBody body);

    //获取首页区县列表
    @POST("area/list")
    Observable<BaseResponse<AreaEntity>> getAreaList(@Body RequestBody body);

    //轮播图列表
    @POST("banner/appList")
    Observable<BaseResponse<BannerEntity>> getBannerList();

    //房产资源列表
    @POST("houseResource/list")
    Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(@Body RequestBody body);
    //即将开始房产资源列表
    @POST("houseResource/startList")
    Observable<BaseResponse<HouseResourceEntity>> getHouseResourceStartList(@Body RequestBody body);
    //已结束房产资源列表
    @POST("houseResource/endList")
    Observable<BaseResponse<HouseResourceEntity>> getHouseResourceEndList(@Body RequestBody body);

    //获取城市列表
    @POST("area/listAreaInfo")
    Observable<BaseResponse<CityWrap>> getCityList(@Body RequestBody body);

    //关注收藏房源
    @POST("userCollection/collect")
    Observable<BaseResponse> followCollect(@Body RequestBody body);
}
