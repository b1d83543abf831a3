/*
 * Activity-scoped model that asks FollowService for a house detail and IndexService for a message
 * detail. Each call wraps the id under the key "id", turns the map into a request body through
 * HttpBodyUtils and returns the Retrofit Observable for the caller to subscribe to. mGson and
 * mApplication are set by member injection after construction and cleared in onDestroy.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.model.api.FollowService;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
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
public class HouseDetailModel extends BaseModel implements HouseDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The constructor only takes the repository manager; the two annotated fields are filled
     * afterwards by member injection.
     */
    @Inject
    public HouseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown the references are dropped, so any use of these fields after
        // onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 查看房源详情
     */
    @Override
    public Observable<BaseResponse<HouseDetailEntity>> getHouseDetail(String id) {
        // Both requests build the same single-key body; only the service interface and the id
        // differ.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The service proxy comes from the repository manager, so the Retrofit setup is shared
        // with the rest of the app.
        return mRepositoryManager.obtainRetrofitService(FollowService.class)
                .getHouseDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String messageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", messageId);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getMessageDetail(HttpBodyUtils.getBodyRequest(map));
    }

}
