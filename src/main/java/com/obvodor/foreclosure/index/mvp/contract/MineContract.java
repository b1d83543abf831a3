/*
 * Contract for picture upload. The model sends a local picture, and the view gets the upload
 * result. Separately, the view hears updateInfoSuc with an image URL, and it exposes its Activity
 * to callers.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import android.app.Activity;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IView {
        Activity getActivity();
        void uploadPicSuc(UploadPicEntity data);
        void updateInfoSuc(String imageUrl);
    }

    interface Model extends IModel {
        /**
         * The picture at the local file path goes up as a multipart file.
         */
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String path);
    }
}
