/*
 * Lets the user pick a city from an indexed, searchable list and hands the choice back. A
 * pull-to-refresh started in initData asks the presenter for cities. getCityListSuc keeps the full
 * list in cityEntities, and convertData turns it into letter headers, each followed by its cities,
 * for the adapter. Typing in the search box filters that stored list, and the side bar scrolls to
 * a letter's header. Tapping a city saves it in LoginInfoManager, posts it on the EventBus and
 * closes, while tapping the located-city label returns it through setResult instead.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.LocationUtil;
import com.obvodor.foreclosure.index.di.component.DaggerSelectCityComponent;
import com.obvodor.foreclosure.index.mvp.contract.SelectCityContract;
import com.obvodor.foreclosure.index.mvp.model.entity.CityEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.CitySectionEntity;
import com.obvodor.foreclosure.index.mvp.presenter.SelectCityPresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.CityIndexAdapter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择城市
 */
public class SelectCityActivity extends USBaseActivity<SelectCityPresenter> implements SelectCityContract.View, View.OnClickListener {

    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.etSearchCommunity)
    EditText etSearchCommunity;
    @BindView(R.id.ivCloseSearch)
    ImageView ivCloseSearch;
    @BindView(R.id.llLocationCity)
    LinearLayout llLocationCity;
    @BindView(R.id.tvLocationCity)
    TextView tvLocationCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.waveSideBar)
    WaveSideBar waveSideBar;
    @BindView(R.id.llLocationTip)
    CardView llLocationTip;
    @BindView(R.id.tvToSetting)
    TextView tvToSetting;
    @BindView(R.id.ivCloseTip)
    ImageView ivCloseTip;


    /**
     * Adapter over the flat list of headers and cities built by convertData; its data is replaced
     * as a whole on each load and on each search edit.
     */
    private CityIndexAdapter cityIndexAdapter;
    /**
     * Full, unfiltered list from the last successful load, and null until then; every search
     * filters from this list rather than from what is on screen.
     */
    private List<CityEntity> cityEntities;
    /**
     * Kept together with callBack so that onDestroy can stop the location client, unregister the
     * listener and destroy the client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationListener callBack;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectCityComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry even though the layout holds a focusable search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initTop();
        initRecycleAndSideBar();
        tvLocationCity.setOnClickListener(this);
        tvToSetting.setOnClickListener(this);
        ivCloseTip.setOnClickListener(this);
        // autoRefresh leads to the refresh listener set in initRecycleAndSideBar, so that listener
        // must be registered first; this call starts the first city load.
        refreshLayout.autoRefresh();
    }

    /**
     * Starts a location request. The callback shows the located-city label when the error code is
     * 0, and shows the settings tip for any other code.
     */
    private void getLocationData() {
        callBack = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    llLocationTip.setVisibility(View.GONE);
                    llLocationCity.setVisibility(View.VISIBLE);
                    try {
                        CityEntity cityEntity = new CityEntity();
                        // Derives a city-level id from the district ad code by keeping its first
                        // four digits and appending 00, so 440305 becomes 440300. A null or
                        // shorter code throws here, and the empty catch leaves the label and tag
                        // as they were.
                        cityEntity.setAreaId(aMapLocation.getAdCode().substring(0, 4) + "00");
                        cityEntity.setAreaName(aMapLocation.getCity());
                        tvLocationCity.setText(new SpanUtils()
                                .append("当前定位城市 ").append(cityEntity.getAreaName())
                                .setForegroundColor(mContext.getResources().getColor(R.color.app_primay))
                                .create());
                        // The tag carries the entity that the tvLocationCity click puts into the
                        // result intent.
                        tvLocationCity.setTag(cityEntity);
                    } catch (Exception e) {

                    }
                } else {
                    llLocationTip.setVisibility(View.VISIBLE);
                    llLocationCity.setVisibility(View.GONE);
                }
            }
        };
        mlocationClient = LocationUtil.getCurrentLocation(this, callBack);
    }

    /**
     * Asks the presenter for the city list; nothing happens if injection has not set mPresenter.
     */
    private void refreshData() {
        if (mPresenter != null) {
            mPresenter.getCityList();
        }
    }


    private void initTop() {
        setTitle("选择城市");
        tvCityName.setText(LoginInfoManager.INSTANCE.getSelectCityName());
        ivCloseSearch.setOnClickListener(this);
        etSearchCommunity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    ivCloseSearch.setVisibility(View.VISIBLE);
                    if (cityEntities != null && !cityEntities.isEmpty()) {
                        List<CityEntity> targetList = new ArrayList<>();
                        for (CityEntity entity : cityEntities) {
                            if (entity.getAreaName().contains(String.valueOf(s))) {
                                targetList.add(entity);
                            }
                        }
                        if (targetList.isEmpty()) {
                            showEmptyLayout();
                        } else {
                            showContentLayout();
                            cityIndexAdapter.setNewInstance(convertData(targetList));
                        }
                    } else {
                        showEmptyLayout();
                    }
                } else {
                    // An empty box restores the full list and hides the clear icon; the
                    // ivCloseSearch click relies on this and does nothing more than clear the
                    // text.
                    ivCloseSearch.setVisibility(View.GONE);
                    if (cityEntities != null && !cityEntities.isEmpty()) {
                        showContentLayout();
                        cityIndexAdapter.setNewInstance(convertData(cityEntities));
                    } else {
                        showEmptyLayout();
                    }
                }
            }
        });
    }

    private void initRecycleAndSideBar() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        cityIndexAdapter = new CityIndexAdapter();
        recyclerView.setAdapter(cityIndexAdapter);

        cityIndexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions count header rows too, and a tap on a header is ignored.
                CitySectionEntity citySectionEntity = cityIndexAdapter.getItem(position);
                if (!citySectionEntity.isHeader()) {
                    CityEntity cityEntity = citySectionEntity.getCityEntity();
                    // The choice is saved globally, then sent as JSON under the tag
                    // extra_change_city for subscribers, and then the screen closes.
                    LoginInfoManager.INSTANCE.setSelectCityId(cityEntity.getAreaId());
                    LoginInfoManager.INSTANCE.setSelectCityName(cityEntity.getAreaName());
                    EventBus.getDefault().post(new Gson().toJson(cityEntity), "extra_change_city");
                    killMyself();
                }
            }
        });

        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the header row for the touched letter by equality with a new header
                // entity. A result of -1 means the current list, which may be filtered, has no
                // section for that letter, so nothing scrolls.
                int indexPosition = cityIndexAdapter.getData().indexOf(new CitySectionEntity(index));
                if (indexPosition < 0) {
                    return;
                }
                // An offset of 0 puts the header row at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(indexPosition, 0);
            }
        });
    }

    @Override
    public void getCityListSuc(List<CityEntity> entities) {
        // Shows the whole list even if the search box still holds text, because the filter only
        // runs again on the next edit.
        this.cityEntities = entities;
        showContentLayout();
        cityIndexAdapter.setNewInstance(convertData(cityEntities));
    }

    /**
     * Builds one flat list in which each letter's header comes before its cities, so letters A, A,
     * B give header A, city, city, header B, city. A header is added only when no equal header
     * exists anywhere in the list so far, so the input must be grouped by letter. With A, B, A,
     * the last A city ends up under header B.
     */
    public List<CitySectionEntity> convertData(List<CityEntity> cityEntities) {
        List<CitySectionEntity> list = new ArrayList<>();
        for (CityEntity entity : cityEntities) {
            String index = entity.getLetter();
            if (list.contains(new CitySectionEntity(index))) {
                list.add(new CitySectionEntity(entity));
            } else {
                list.add(new CitySectionEntity(index));
                list.add(new CitySectionEntity(entity));
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLocationCity://选择当前定位城市
                // Does nothing while the label is empty or shows only the bare prompt text.
                if (TextUtils.isEmpty(tvLocationCity.getText()) || TextUtils.equals("当前定位城市", tvLocationCity.getText())) {
                    return;
                }
                // Reuses the launching intent as the result, so the caller's own extras come back
                // along with the city.
                Intent intent = getIntent();
                intent.putExtra("city", (CityEntity) tvLocationCity.getTag());
                setResult(RESULT_OK, intent);
                killMyself();
                break;
            case R.id.ivCloseSearch:
                // Clearing the text fires afterTextChanged, which restores the full list.
                etSearchCommunity.setText("");
                KeyboardUtils.hideSoftInput(etSearchCommunity);
                etSearchCommunity.clearFocus();
                break;
            case R.id.ivCloseTip:
                llLocationTip.setVisibility(View.GONE);
                break;
            case R.id.tvToSetting:
                // Opens the system location settings in a new task so the user can turn location
                // on.
                Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(settingIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh animation; refreshLayout is null once the view binding
        // has been cleared.
        super.hideLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and unregisters the callback before destroying the client, so no later
        // location result reaches this destroyed activity.
        if (mlocationClient != null) {
            //停止定位
            mlocationClient.stopLocation();
            //销毁定位客户端
            if (callBack != null) {
                mlocationClient.unRegisterLocationListener(callBack);
            }
            mlocationClient.onDestroy();
        }
    }
}
