/*
 * Activity-scoped model for the main screen. Its only call fetches the unread message count from
 * IndexService through the repository manager and returns that observable unchanged.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.contract.MainContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.UnReadMsgEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description : 首页Model
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {// 当某个页面不再需要此Model时，Model做一些清理工作，释放资源
        // The base teardown runs first, then the injected Gson and Application references are set
        // to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UnReadMsgEntity>> getUnReadNum() {
        // The service is looked up through the repository manager on every call, and no result is
        // cached here.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getUnReadNum();
    }
}
