/*
 * Shows a tab bar over a pager and builds both from the list of information types that the
 * presenter fetches. initData asks the presenter for the types. On success, each type adds one tab
 * title from its value and one InformationFragment built from its key, in list order.
 */
package com.obvodor.foreclosure.information.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.IndexTabAdapter;
import com.obvodor.foreclosure.information.di.component.DaggerAllInformationComponent;
import com.obvodor.foreclosure.information.mvp.contract.AllInformationContract;
import com.obvodor.foreclosure.information.mvp.model.entity.InformationType;
import com.obvodor.foreclosure.information.mvp.presenter.AllInformationPresenter;
import com.obvodor.foreclosure.information.mvp.ui.fragment.InformationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * All information: one tab per information type, each a paged list of that type.
 */
public class AllInformationActivity extends USBaseActivity<AllInformationPresenter> implements AllInformationContract.View {

    @BindView(R.id.tbInformation)
    TabLayout tbInformation;
    @BindView(R.id.vpInformation)
    ViewPager vpInformation;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component needs both the app component and this view before build(); inject then
        // sets mPresenter on this activity.
        DaggerAllInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.information_activity_all_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("资讯");
        mPresenter.getInformationType();
    }

    @Override
    public void getInformationTypeSuc(List<InformationType> list) {
        List<String> titles = new ArrayList<>();
        // titles and fragments are filled in the same loop, so index i of both belongs to the same
        // type. For example, types (k1, A) and (k2, B) give titles [A, B] and fragments for k1
        // then k2.
        List<Fragment> fragments = new ArrayList<>();
        for (InformationType type : list) {
            titles.add(type.getValue());
            fragments.add(InformationFragment.newInstance(type.getKey()));
        }
        vpInformation.setAdapter(new IndexTabAdapter(getSupportFragmentManager(), titles, fragments));
        // Called after the adapter is set, so the tabs are made from the pager's adapter. An empty
        // type list leaves both the tab bar and the pager empty.
        tbInformation.setupWithViewPager(vpInformation);
    }

    /**
     * Nothing happens on failure; the screen keeps whatever it showed before.
     */
    @Override
    public void getInformationTypeFail() {

    }
}
