/*
 * Supplies data for a paged message list. getMessageList builds a paged query for the logged-in
 * user and posts it through IndexService. messageReadAll calls another IndexService endpoint with
 * no arguments. Both reach the service through the repository manager, and onDestroy drops the
 * injected Gson and Application.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared. Afterwards mGson and mApplication
        // are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<MessageEntity>>> getMessageList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The user id is read from LoginInfoManager when the method is called, so the request
        // carries whoever is logged in at that moment. For example, getMessageList(2, 20) sends
        // that user id with page 2 and limit 20.
        params.put("userId", LoginInfoManager.INSTANCE.getUserId());
        params.put("page", pageIndex);
        params.put("limit", pageSize);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getMessageList(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> messageReadAll() {
        // Sends no user id or paging values from this model; the service method is called with no
        // arguments.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).messageReadAll();
    }
}
