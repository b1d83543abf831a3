/*
 * Describes the feedback model as two network calls that return RxJava observables: one uploads a
 * local picture given its path, and the other submits the text content with a media URL that is
 * flagged as video or image.
 */
package com.obvodor.foreclosure.mine.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface Model extends IModel{
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String path);
        Observable<BaseResponse> feedback(String content,String mediaUrl,boolean isVideo);
    }
    interface View extends IView{}
}
