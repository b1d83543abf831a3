/*
 * Model that fetches one information item. It puts the given id into a single-entry map, turns it
 * into a body with HttpBodyUtils and calls InformationService, which it gets from the repository
 * manager. The Observable is returned without subscribing, leaving threading to the caller.
 * Injected Gson and Application are released in onDestroy.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.information.mvp.contract.InformationDetailContract;
import com.obvodor.foreclosure.information.mvp.model.api.InformationService;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InformationDetailModel extends BaseModel implements InformationDetailContract.Model {

  /**
   * Written by field injection after the constructor, and set to null in onDestroy. Code must not
   * rely on it after teardown.
   */
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public InformationDetailModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Runs the base teardown first, then drops both injected references so the model keeps neither
   * alive.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }


  @Override
  public Observable<BaseResponse<Information>> getInformationDetail(String informationId) {
    Map<String, Object> params = new HashMap<>();
    // The id is put into the map unchanged. A null id becomes a null value in the HashMap, and
    // HttpBodyUtils decides how that is sent.
    params.put("id", informationId);
    return mRepositoryManager
            .obtainRetrofitService(InformationService.class)
            .getInformationDetail(HttpBodyUtils.getBodyRequest(params));
  }
}
