/*
 * Model that loads one page of information items. It builds a parameter map from the type, page
 * and page size, converts it with HttpBodyUtils, and calls InformationService, which it takes from
 * the repository manager. The Observable goes back unsubscribed. It is fragment-scoped to match
 * InformationComponent, and its injected fields are cleared in onDestroy.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.information.mvp.contract.InformationContract;
import com.obvodor.foreclosure.information.mvp.model.api.InformationService;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class InformationModel extends BaseModel implements InformationContract.Model {

  /**
   * Set after construction by field injection and nulled in onDestroy.
   */
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public InformationModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Base teardown runs first, then both injected references are dropped, so later calls must not
   * use them.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<RecordsWrap<Information>>> getInformationList(int typeId, int currentPage, int pageSize) {
    // Type 0 still counts as a filter. For example, typeId -1, page 2 and size 10 give {page=2,
    // limit=10}, while typeId 3 gives {type=3, page=2, limit=10}. Page and limit are sent as
    // given, with no range check.
    Map<String, Object> params = new HashMap<>();
    // a negative type means no type filter
    if (typeId >= 0) {
      params.put("type", typeId);
    }
    params.put("page", currentPage);
    params.put("limit", pageSize);
    return mRepositoryManager
            .obtainRetrofitService(InformationService.class)
            .getInformationList(HttpBodyUtils.getBodyRequest(params));
  }
}
