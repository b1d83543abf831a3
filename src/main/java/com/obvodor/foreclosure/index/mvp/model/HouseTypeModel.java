/*
 * Fragment-scoped model that turns the house list filters into one request map and the follow
 * toggle into another. Both maps are sent through IndexService, obtained from the repository
 * manager. The list query normalizes its inputs first: some empty strings are left out, some list
 * filters holding a marker value become empty lists, and the all-types value drops the type key.
 * Both calls return the service's observable as is.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.HouseTypeContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HouseTypeModel extends BaseModel implements HouseTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page,
                                                                              int limit,
                                                                              String addStartTime,
                                                                              List<Map<String, String>> areaList,
                                                                              List<String> auctionStatus,
                                                                              String auctionType,
                                                                              String cityId,
                                                                              List<String> countyId,
                                                                              String endTime,
                                                                              String key,
                                                                              List<String> phase,
                                                                              List<Map<String, String>> priceList,
                                                                              String provinceId,
                                                                              List<String> roomNum,
                                                                              boolean sale,
                                                                              String sortBy,
                                                                              String startTime,
                                                                              int type) {
        // Some keys below are always put, even with a null value, while others appear only when
        // their value is non-empty.
        Map<String, Object> map = new HashMap<>();

        map.put("page", page);
        map.put("limit", limit);
        // addStartTime, auctionType and sortBy are left out when null or empty, since
        // TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(addStartTime)) {
            map.put("addStartTime", addStartTime);
        }
        // areaList, cityId, countyId, endTime, key, priceList and startTime are put as given, so a
        // null value still sits in the map under its key.
        map.put("areaList", areaList);
        // auctionStatus always ends up as a list. A null or empty input and any list containing 不限
        // both become a new empty list, and any other list goes unchanged; for example [不限, X]
        // sends [].
        if (auctionStatus != null && auctionStatus.size() > 0) {
            if (auctionStatus.contains("不限")) {
                map.put("auctionStatus", new ArrayList<>());
            } else {
                map.put("auctionStatus", auctionStatus);
            }
        } else {
            map.put("auctionStatus", new ArrayList<>());
        }
        if (!TextUtils.isEmpty(auctionType)) {
            map.put("auctionType", auctionType);
        }
        map.put("cityId", cityId);
        map.put("countyId", countyId);
        map.put("endTime", endTime);
        map.put("key", key);
        // phase follows the same 不限 rule, but a null or empty phase is put as it is, so a null
        // stays null here.
        if (phase != null && phase.size() > 0) {
            if (phase.contains("不限")) {
                map.put("phase", new ArrayList<>());
            } else {
                map.put("phase", phase);
            }
        } else {
            map.put("phase", phase);
        }
        map.put("priceList", priceList);
        // roomNum becomes an empty list when it contains the string "0", for example ["0", "2"]
        // sends []. A null or empty roomNum is put as it is.
        if (roomNum != null && roomNum.size() > 0) {
            if (roomNum.contains("0")) {
                map.put("roomNum", new ArrayList<>());
            } else {
                map.put("roomNum", roomNum);
            }
        } else {
            map.put("roomNum", roomNum);
        }
        map.put("sale", sale);
        if (!TextUtils.isEmpty(sortBy)) {
            map.put("sortBy", sortBy);
        }
        map.put("startTime", startTime);
        // Any type other than AppTypeTags.HOUSE_RESOURCE_TYPE_ALL is sent, while that value leaves
        // the type key out entirely.
        if (type != AppTypeTags.HOUSE_RESOURCE_TYPE_ALL) {
            map.put("type", type);
        }

        return mRepositoryManager.obtainRetrofitService(IndexService.class).getHouseResourceList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> followCollect(String houseId, boolean status) {
        // The follow request carries just houseId and status. Status is sent as passed, so the
        // caller chooses the new state.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("status", status);

        return mRepositoryManager.obtainRetrofitService(IndexService.class).followCollect(HttpBodyUtils.getBodyRequest(map));
    }
}
