/*
 * Model that requests the list of information types. It takes the InformationService Retrofit
 * interface from the repository manager held by BaseModel and passes it a request body built by
 * HttpBodyUtils. The Observable goes back unsubscribed, so the caller chooses its threads and
 * subscription. Gson and Application are set after construction and released in onDestroy.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.ListWrap;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.information.mvp.contract.AllInformationContract;
import com.obvodor.foreclosure.information.mvp.model.api.InformationService;
import com.obvodor.foreclosure.information.mvp.model.entity.InformationType;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AllInformationModel extends BaseModel implements AllInformationContract.Model {

  /**
   * Set by field injection after the constructor has run, so it is still null inside the
   * constructor. It is nulled again in onDestroy.
   */
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public AllInformationModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Clearing the references after the base teardown means the model no longer holds the
   * Application or Gson once the screen is done. Any use after this sees null.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }


  @Override
  public Observable<BaseResponse<ListWrap<InformationType>>> getInformationType() {
    // The map stays empty because this endpoint takes no parameters, but a body is still built
    // from it for the service call.
    Map<String, Object> params = new HashMap<>();
    return mRepositoryManager
            .obtainRetrofitService(InformationService.class)
            .getInformationType(HttpBodyUtils.getBodyRequest(params));
  }
}
