/*
 * Lists each county of the selected city with its figures. setupActivityComponent gets the
 * presenter injected, and initData sets up the list and asks the presenter for data. The presenter
 * then calls back getAreaMarketListSuc or getAreaMarketListFail.
 */
package com.obvodor.foreclosure.areaquotation.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.areaquotation.di.component.DaggerAreaQuotationComponent;
import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;
import com.obvodor.foreclosure.areaquotation.mvp.presenter.AreaQuotationPresenter;
import com.obvodor.foreclosure.areaquotation.mvp.ui.adapter.AreaHouseAdapter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

/**
 * District price quotes of the selected city: each county's house count and average price.
 */
public class AreaQuotationActivity extends USBaseActivity<AreaQuotationPresenter> implements AreaQuotationContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AreaHouseAdapter adapter;

    /**
     * Builds a new component with this activity as the view and injects mPresenter, so initData
     * can use it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAreaQuotationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource id for the framework base activity to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.area_activity_area_quotation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("地区报价");
        // The adapter must exist and be attached before the request starts, because the success
        // callback writes into it.
        adapter = new AreaHouseAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mPresenter.getAreaMarketList(LoginInfoManager.INSTANCE.getSelectCityId());
    }

    @Override
    public void getAreaMarketListSuc(AreaQuotationEntity areaQuotationEntity) {
        // Replaces the adapter's whole list with the new one instead of appending to it.
        adapter.setNewInstance(areaQuotationEntity.getList());
    }

    /**
     * Left empty, so the list keeps whatever it showed before.
     */
    @Override
    public void getAreaMarketListFail() {

    }
}
