/*
 * Fetches one message's detail over the network. getMessageDetail puts the given id into a request
 * map, turns it into a body with HttpBodyUtils and calls IndexService, obtained from the
 * repository manager. The injected Gson and Application are held only until onDestroy clears them.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.MessageDetailContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageDetailModel extends BaseModel implements MessageDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. After this method both injected fields are null, so
        // nothing should use them once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String id) {
        // A HashMap accepts a null value, so a null id reaches HttpBodyUtils unchanged under the
        // key "id".
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getMessageDetail(HttpBodyUtils.getBodyRequest(params));
    }
}
