/*
 * Uploads a local image. uploadPic wraps the path in a File and packs it as a multipart part named
 * "file" with HttpBodyUtils. It sends the part, together with Api.PIC_UPLOAD, to MineService
 * obtained from the repository manager and returns an observable of the upload result. onDestroy
 * clears the injected Gson and Application.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.MineContract;
import com.obvodor.foreclosure.mine.mvp.model.api.MineService;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; afterwards both injected fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String path) {
        // path is a local file path; the File is only wrapped here, so a missing file is not
        // checked at this point.
        File file = new File(path);
        // Api.PIC_UPLOAD goes in as the service method's first argument, and "file" is the form
        // field name for the part. Changing either one changes what the upload request carries.
        return mRepositoryManager.obtainRetrofitService(MineService.class).uploadPic(Api.PIC_UPLOAD,HttpBodyUtils.prepareImagePart("file", file));
    }
}
