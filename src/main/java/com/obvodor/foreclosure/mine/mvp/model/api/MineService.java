/*
 * Retrofit interface for the two feedback calls, each returning an RxJava Observable of
 * BaseResponse.
 */
package com.obvodor.foreclosure.mine.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface MineService {
    @Multipart
    @POST
    Observable<BaseResponse<UploadPicEntity>> uploadPic(@Url String url, @Part MultipartBody.Part part);

    /**
     * Posts a prebuilt body to feedbackRecord/create, resolved against Retrofit's base URL.
     */
    @POST("feedbackRecord/create")
    Observable<BaseResponse> feedback(@Body RequestBody body);
}
