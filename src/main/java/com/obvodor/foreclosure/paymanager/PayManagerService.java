/*
 * Declares three payment endpoints as Retrofit POST calls. The full address is passed at call time
 * through @Url, and each map entry is sent as a URL query parameter, not in a body. Order creation
 * is typed to PayCreatEntity; query and refund return a raw BaseResponse.
 */
package com.obvodor.foreclosure.paymanager;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.paymanager.entity.PayCreatEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PayManagerService {


    /**
     * 获取支付信息
     */
    @POST()
    Observable<BaseResponse<PayCreatEntity>> getPayOrder(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 支付查询
     */
    @POST()
    Observable<BaseResponse> getQueryResult(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 退款
     */
    @POST()
    Observable<BaseResponse> getRefund(@Url String url, @QueryMap Map<String, Object> params);


}
