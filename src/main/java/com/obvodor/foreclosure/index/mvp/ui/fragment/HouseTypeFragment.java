/*
 * Shows one category of property listings in a pull-to-refresh list whose query is built from the
 * filter choices held by the parent HomeFragment. On each fetch, getListData reads the region,
 * price, state, sort and "more" selections from the parent. The private get...List helpers turn
 * each selection into the form the presenter expects, and getListData passes them all to the
 * presenter with the page and category type. Row taps open the house detail route. Follow taps ask
 * the presenter to change the collection state, and followCollectSuc then updates the row and
 * posts it on the event bus so that every subscribed list can sync. Bus events for a filter change
 * or a city change restart the list through onRefresh.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.index.di.component.DaggerHouseTypeComponent;
import com.obvodor.foreclosure.index.mvp.contract.HouseTypeContract;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.presenter.HouseTypePresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.CategoryAdapter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 首页房源类型
 * ================================================
 */
public class HouseTypeFragment extends USUSRefreshLoadMoreFragment<HouseTypePresenter,HouseResourceRecordsEntity> implements HouseTypeContract.View {

    /**
     * The inflated root is kept for the fragment's lifetime so that initView can hand back the
     * same view. It is first detached from any old parent, because a view can belong to only one
     * parent.
     */
    private View mFragmentView;

    /**
     * Category read from the "type" argument in initData and sent unchanged with every list
     * request.
     */
    private int type; //类型
    private String cityId;
    /**
     * addStartTime, key and provinceId are never reassigned here and are sent as their initial
     * empty strings. auctionType, sortBy, startTime and endTime keep their last assigned value
     * until a later getListData overwrites them.
     */
    private String addStartTime="";//开始添加时间
    private List<Map<String, String>> areaList = new ArrayList<>();//面积 []
    private List<String> auctionStatus = new ArrayList<>();//竞拍状态 不限 传不限 其余传数字即可 ["不限","1","2","3","4"]
    private String auctionType;;//拍卖分类 1司法拍卖 2国有资产
    private List<String> countyId = new ArrayList<>();//地区
    private String endTime;//结束时间
    private String key="";//关键词
    private List<String> phase = new ArrayList<>();//期数 不限 传不限 其余传数字即可 ["不限","1","2","3","4","5"]
    private List<Map<String, String>> priceList = new ArrayList<>();//售价
    private String provinceId="";
    private List<String> roomNum = new ArrayList<>();//户型
    private boolean sale = false;//是否特价
    private String sortBy;//排序
    private String startTime;//开始时间

    /**
     * The type goes into the arguments bundle rather than a field, so it survives re-creation of
     * the fragment and is read back in initData.
     */
    public static HouseTypeFragment newInstance(int type) {
        HouseTypeFragment houseTypeFragment = new HouseTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        houseTypeFragment.setArguments(bundle);
        return houseTypeFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into this fragment.
        DaggerHouseTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call inflates the layout. Later calls reuse the cached root.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.layout_pull_recycler, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mFragmentView.getParent();
            if (parent != null) {
                parent.removeView(mFragmentView);
            }
        }
        return mFragmentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Assumes the fragment was made through newInstance; without arguments, getArguments
        // returns null and this line throws.
        type = getArguments().getInt("type");
        // The city is read once here, and again only when the city-change event arrives.
        cityId= LoginInfoManager.INSTANCE.getSelectCityId();
        // Must run after super.initData, since initRecy uses recyclerView, refreshLayout and
        // mAdapter from the base.
        initRecy();
    }

    private void initRecy() {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.app_grayF4F5F8));
        // Installs the adapter first, because every mAdapter use below depends on it.
        setAdapter(new CategoryAdapter());

        //未登录列表不能加载更多
        if(!LoginInfoManager.INSTANCE.isAuth()){
            // For a user who is not authorised, load-more is off, and getListData also forces page
            // 1 with 10 rows, so such a user only ever sees the first ten results.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }

        //获取数据
        onRefresh();

        // Child clicks are gated by isAuthAndToAuth, which assumes the host activity is a
        // USBaseActivity. If the check fails, the tap does nothing.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!((USBaseActivity) getActivity()).isAuthAndToAuth()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tvFollow:
                        // Defaults to 0 when the status text is not a number, so an unparsable
                        // status can never match the allowed states below.
                        int auctionStatus = 0;
                        try {
                            auctionStatus = Integer.parseInt(mAdapter.getData().get(position).getAuctionStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An item already collected can always be unfollowed. A new follow is only
                        // sent while the auction has not started or is in progress; in any other
                        // state the tap is silently ignored.
                        if (mAdapter.getItem(position).isCollection()) {
                            if (mPresenter != null) {
                                mPresenter.followCollect(
                                        mAdapter.getItem(position).getId(),
                                        false, position);
                            }
                        } else {
                            if (auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START
                                    || auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING) {
                                if (mPresenter != null) {
                                    mPresenter.followCollect(
                                            mAdapter.getItem(position).getId(),
                                            true, position);
                                }
                            }
                        }
                        break;

                }


            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!((USBaseActivity) getActivity()).isAuthAndToAuth()) {
                    return;
                }
                // Passes the list position along with the id so that the detail screen can refer
                // back to this row.
                ARouter.getInstance().build("/house/detail")
                        .withString("id", mAdapter.getItem(position).getId())
                        .withInt("position", position)
                        .navigation();
            }
        });

    }

    @Override
    public void getListData() {
        // Rebuilt on every fetch. Selected regions are added by id, except the "不限" entry, so
        // choosing only "不限" sends an empty list.
        countyId.clear();
        for (ChooseEntity entity : getHomeFragment().getListRegion()) {
            if (entity.isSelect()
                    && !TextUtils.equals("不限", entity.getAreaName())) {
                countyId.add(entity.getAreaId());
            }
        }
        getPriceList(getHomeFragment().getListPrice());//获取售价
        getStateList(getHomeFragment().getListState());//获取竞拍状态

        // The first selected sort entry wins. If none is selected, sortBy keeps its previous
        // value.
        for (ChooseEntity entity : getHomeFragment().getListSort()) {
            if (entity.isSelect()) {
                //排序条件
                sortBy = entity.getAreaId();
                break;
            }
        }
        // The "more" groups are read by position and key: 0 area, 1 stage, 2 houseType, 3 time, 4
        // nature. If the parent's order changes, the map lookup returns null and the loop or
        // helper fails.
        List<Map<String, List<ChooseEntity>>> listMore = getHomeFragment().getListMore();
        getAreaList(listMore.get(0).get("area"));//获取面积
        getStageList(listMore.get(1).get("stage"));//获取期数
        roomNum.clear();
        for (ChooseEntity entity : listMore.get(2).get("houseType")) {//获取户型
            if (entity.isSelect()) {
                // Sends the entry id minus one; for example, id "3" becomes "2". A non-numeric id
                // throws NumberFormatException.
                roomNum.add(String.valueOf(Integer.parseInt(entity.getAreaId()) - 1));
            }
        }
        // Custom start and end dates from the parent are passed alongside the preset time options.
        getTimeList(listMore.get(3).get("time"), getHomeFragment().getStartDate(), getHomeFragment().getEndDate());//获取时间
        getNatureList(listMore.get(4).get("nature"));//获取房源性质

        if (mPresenter != null) {
            // For a user who is not authorised, page and limit are reset on every call, so refresh
            // and paging always ask for the first 10 rows.
            if(!LoginInfoManager.INSTANCE.isAuth()){
                page = 1;limit=10;
            }
            mPresenter.getHouseResourceList(page,limit, addStartTime, areaList, auctionStatus, auctionType, cityId, countyId, endTime, key, phase, priceList, provinceId, roomNum, sale, sortBy, startTime, type);
        }
    }

    @Override
    public void setData(Object data) {

    }



    @Override
    public void followCollectSuc(boolean status, int position) {
        // Uses the position captured at tap time, so it assumes the list has not been reloaded
        // since. The updated entity is posted to the tag that refreshHouse listens on.
        HouseResourceRecordsEntity mHouseEntity = mAdapter.getData().get(position);
        mHouseEntity.setCollection(status);
        EventBus.getDefault().post(mHouseEntity,"extra_refresh_house_follow_status_change");
    }


    /**
     * Requires that this fragment is nested inside a HomeFragment. Otherwise the cast fails, or a
     * null parent makes every filter read throw.
     */
    private HomeFragment getHomeFragment() {
        return (HomeFragment) getParentFragment();
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up lazily from this fragment's view the first time the
        // empty state is shown.
        if(mLoadingLayout==null) {
            mLoadingLayout=getView().findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout!=null) {
            mLoadingLayout.setEmptyText("暂无房源信息...")
                    .showEmpty();
        }
    }

    /**
     * Receives follow changes from any list, including this one. It finds the matching row through
     * the entity's equals, copies only the collection flag onto it, and rebinds that row with
     * setData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_house_follow_status_change")
    private void refreshHouse(HouseResourceRecordsEntity houseEntity) {
        if(mAdapter==null){
            return;
        }
        if(mAdapter.getData().isEmpty()) {
            return;
        }
            if (mAdapter.getData().contains(houseEntity)) {
                int pos = mAdapter.getData().indexOf(houseEntity);
                HouseResourceRecordsEntity mEntity = mAdapter.getItem(pos);
                mEntity.setCollection((houseEntity.isCollection()));
                mAdapter.setData(pos, mEntity);
            }

    }

    /**
     * Any change to the home filters reloads from the first page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_house_index_screen_change")
    private void refreshHouse(String msg) {
        onRefresh();
    }

    /**
     * An empty message is ignored. Otherwise the selected city is re-read before the reload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_change_city")
    private void refreshData(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            cityId= LoginInfoManager.INSTANCE.getSelectCityId();
            onRefresh();
        }
    }

    /**
     * Each selected label becomes a min/max map. For example, "100-200万" gives min "100" and max
     * "200", "500万以上" gives min "500", and "50万以下" gives max "50". Labels with none of these
     * patterns are skipped.
     */
    private void getPriceList(List<ChooseEntity> list) {
        priceList.clear();
        String startPrice = getHomeFragment().getStartPrice();
        String endPrice = getHomeFragment().getEndPrice();
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                if (entity.getAreaName().contains("-")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("min", entity.getAreaName().split("-")[0]);
                    map.put("max", entity.getAreaName().split("-")[1].split("万")[0]);
                    priceList.add(map);
                } else if (entity.getAreaName().contains("以上")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("min", entity.getAreaName().split("万")[0]);
                    priceList.add(map);
                } else if (entity.getAreaName().contains("以下")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("max", entity.getAreaName().split("万")[0]);
                    priceList.add(map);
                }
            }
        }
        // A custom range is added as one more map with only the bounds that were entered. For
        // example, start "80" with an empty end gives {min: "80"}.
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(startPrice)) {
                map.put("min", startPrice);
            }
            if (!TextUtils.isEmpty(endPrice)) {
                map.put("max", endPrice);
            }
            priceList.add(map);
        }
    }

    /**
     * Same scheme as the price filter, with the ㎡ suffix stripped. For example, "50-90㎡" gives min
     * "50" and max "90", and "140㎡以上" gives min "140".
     */
    private void getAreaList(List<ChooseEntity> list) {
        areaList.clear();
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                if (entity.getAreaName().contains("-")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("min", entity.getAreaName().split("-")[0].split("㎡")[0]);
                    map.put("max", entity.getAreaName().split("-")[1].split("㎡")[0]);
                    areaList.add(map);
                } else if (entity.getAreaName().contains("以下")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("max", entity.getAreaName().split("㎡")[0]);
                    areaList.add(map);
                } else if (entity.getAreaName().contains("以上")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("min", entity.getAreaName().split("㎡")[0]);
                    areaList.add(map);
                }
            }
        }
    }

    /**
     * Maps auction-round labels to codes 1 to 5 and passes "不限" literally. Unknown labels add
     * nothing, and several selections add several codes.
     */
    private void getStageList(List<ChooseEntity> list) {
        phase.clear();
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                switch (entity.getAreaName()) {
                    case "一拍":
                        phase.add("1");
                        break;
                    case "二拍":
                        phase.add("2");
                        break;
                    case "三拍":
                        phase.add("3");
                        break;
                    case "变卖":
                        phase.add("4");
                        break;
                    case "已成交":
                        phase.add("5");
                        break;
                    case "不限":
                        phase.add("不限");
                        break;
                }
            }

        }
    }

    /**
     * Maps state labels to codes 1 to 4 and passes "不限" literally. Unknown labels are ignored.
     */
    private void getStateList(List<ChooseEntity> list) {
        auctionStatus.clear();
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                switch (entity.getAreaName()) {

                    case "即将拍卖":
                        auctionStatus.add("1");
                        break;
                    case "正在拍卖":
                        auctionStatus.add("2");
                        break;
                    case "已结束":
                        auctionStatus.add("3");
                        break;
                    case "已成交":
                        auctionStatus.add("4");
                        break;
                    case "不限":
                        auctionStatus.add("不限");
                        break;

                }
            }
        }
    }
    /**
     * Custom dates are applied first, but only when at least one is set. The first selected preset
     * then overrides them: "不限" clears both, and the day presets run from today 00:00:00 to the
     * date given by USCommUtil.addDay at 23:59:59.
     */
    private void getTimeList(List<ChooseEntity> list,String startDate,String endDate) {
        if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
            startTime=startDate;
            endTime=endDate;
        }
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                switch (entity.getAreaName()) {
                    case "近3天":
                        startTime = USCommUtil.getNowDay() + " 00:00:00";
                        endTime =  USCommUtil.addDay(2) + " 23:59:59";
                        break;
                    case "近7天":
                        startTime = USCommUtil.getNowDay() + " 00:00:00";
                        endTime =  USCommUtil.addDay(6) + " 23:59:59";
                        break;
                    case "不限":
                        startTime ="";
                        endTime ="";
                        break;

                }
                // Stops at the first selected entry, even when its label matches no case.
                break;
            }

        }
    }

    /**
     * Takes the first selected entry: "司法拍卖" gives "1", "国有资产" gives "2", and any other label
     * gives "". With nothing selected, auctionType keeps its previous value.
     */
    private void getNatureList(List<ChooseEntity> list) {
        for (ChooseEntity entity : list) {
            if (entity.isSelect()) {
                if (entity.getAreaName().equals("司法拍卖")) {
                    auctionType = "1";
                } else if (entity.getAreaName().equals("国有资产")) {
                    auctionType = "2";
                } else {
                    auctionType = "";
                }
                break;
            }

        }
    }
}
