/*
 * Shows a screen with two tabs, built from two MyFollowFragment pages created with arguments 1 and
 * 2, inside a pager that cannot be swiped. initData sets the title and then calls initTab. initTab
 * fills listCategory and fragmentLists in step, so index i of one belongs with index i of the
 * other, and hands both to IndexTabAdapter. It then links the tab strip to the pager and gives
 * each tab a custom view. The selected tab is drawn darker and larger with its underline shown,
 * and a selection listener keeps this styling in sync.
 */
package com.obvodor.foreclosure.newlyadd.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.obvodor.foreclosure.follow.mvp.ui.fragment.MyFollowFragment;
import com.obvodor.foreclosure.index.mvp.ui.adapter.IndexTabAdapter;
import com.obvodor.foreclosure.newlyadd.di.component.DaggerNewlyHouseComponent;
import com.obvodor.foreclosure.newlyadd.mvp.contract.NewlyHouseContract;
import com.obvodor.foreclosure.newlyadd.mvp.presenter.NewlyHousePresenter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class NewlyHouseActivity extends USBaseActivity<NewlyHousePresenter> implements NewlyHouseContract.View {

    private IndexTabAdapter tabAdapter;
    /**
     * Tab titles, in the same order as fragmentLists. initTab appends to this list without
     * clearing it first.
     */
    private List<String> listCategory = new ArrayList<>();
    private List<Fragment> fragmentLists;

    /**
     * Package-private, so the view binding in this package can assign it; both views must be set
     * before initTab runs, because it uses them directly.
     */
    TabLayout tbNewly;
    NoScrollViewPager vpNewly;


    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which fills in its presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewlyHouseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("今日动态");
        initTab();
    }

    /**
     * setupWithViewPager has to run before setupTabIcons, because getTabAt(i) only returns tabs
     * once TabLayout has built them from the adapter's pages.
     */
    private void initTab() {
        fragmentLists = new ArrayList<>();
        listCategory.add("今日新增");
        fragmentLists.add(MyFollowFragment.newInstance(1));
        listCategory.add("今日结束");
        fragmentLists.add(MyFollowFragment.newInstance(2));
        tabAdapter = new IndexTabAdapter(getSupportFragmentManager(), listCategory, fragmentLists);
        vpNewly.setAdapter(tabAdapter);
        tbNewly.setupWithViewPager(vpNewly);
        setupTabIcons();
        // Page 0 is the one getTabView styles as selected, so the first drawn state matches the
        // pager.
        vpNewly.setCurrentItem(0);
        vpNewly.setHasScrollAnim(false);
        // Switching from the first tab to the second calls onTabUnselected for tab 0 (gray66, 14,
        // line gone) and onTabSelected for tab 1 (gray33, 18, line shown).
        tbNewly.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                if (tab != null) {
                    // This instanceof test is false for a tab with no custom view, so findViewById
                    // is never called on null.
                    if (tab.getCustomView() instanceof View) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tvContent);
                        textView.setTextColor(getResources().getColor(R.color.app_gray33));
                        textView.setTextSize(18);
                        View line = tab.getCustomView().findViewById(R.id.line);
                        line.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() instanceof View) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tvContent);
                        textView.setTextColor(getResources().getColor(R.color.app_gray66));
                        textView.setTextSize(14);
                        View line = tab.getCustomView().findViewById(R.id.line);
                        line.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupTabIcons() {
        // Runs once per title, so two titles give custom views to tabs 0 and 1.
        for (int i = 0; i < listCategory.size(); i++) {
            tbNewly.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates with no parent. Position 0 gets the selected look up front, because no selection
     * callback fires for the tab that starts selected.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.follow_tab_item, null);
        TextView tv = view.findViewById(R.id.tvContent);
        View line = view.findViewById(R.id.line);
        tv.setText(listCategory.get(position));
        if (position == 0){
            tv.setTextColor(getResources().getColor(R.color.app_gray33));
            tv.setTextSize(18);
            line.setVisibility(View.VISIBLE);
        }else {
            tv.setTextColor(getResources().getColor(R.color.app_gray66));
            tv.setTextSize(14);
            line.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_newly_house;//设置XML
    }
}
