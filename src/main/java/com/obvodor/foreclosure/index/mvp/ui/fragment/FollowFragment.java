/*
 * Hosts a follow screen whose five tabs each show a MyFollowFragment built with a different
 * integer, from 3 for the first tab to 7 for the last, inside a NoScrollViewPager driven by a
 * TabLayout. initData first stretches the tab strip under the status bar, then initTab fills two
 * parallel lists of titles and fragments, attaches the adapter and tabs, swaps in custom tab views
 * and installs a listener that restyles tabs on selection. The selected tab shows dark 18sp text
 * with its line visible, and the others lighter 14sp text with the line gone. When the fragment
 * becomes visible, the status bar is put into light mode.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseFragment;
import com.obvodor.foreclosure.app.utils.StatusBarUtils;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.obvodor.foreclosure.follow.mvp.ui.fragment.MyFollowFragment;
import com.obvodor.foreclosure.index.di.component.DaggerFollowComponent;
import com.obvodor.foreclosure.index.mvp.contract.FollowContract;
import com.obvodor.foreclosure.index.mvp.presenter.FollowPresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.IndexTabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 关注
 */

public class FollowFragment extends USBaseFragment<FollowPresenter> implements FollowContract.View {


    /**
     * Assigned by FollowFragment_ViewBinding from R.id.tbFollow and set back to null when that
     * binding is unbound.
     */
    TabLayout tbFollow;
    NoScrollViewPager vpFollow;

    /**
     * Tab titles, index-matched with fragmentLists, so entry i titles the page at position i.
     */
    private List<String> listCategory = new ArrayList<>();
    private List<Fragment> fragmentLists;
    private IndexTabAdapter tabAdapter;

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFollowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The strip grows by the status bar height and the padding pushes the tabs below it; for
        // example, a 75px status bar plus 45dp at density 3 (135px) gives a 210px strip whose tabs
        // start 75px down.
        tbFollow.getLayoutParams().height = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(45);
        tbFollow.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        initTab();
    }

    /**
     * Each title is added next to its fragment so the two lists stay the same length, which the
     * adapter and setupTabIcons rely on.
     */
    private void initTab() {
        fragmentLists = new ArrayList<>();
        listCategory.add("全部");
        fragmentLists.add(MyFollowFragment.newInstance(3));
        listCategory.add("正在拍卖");
        fragmentLists.add(MyFollowFragment.newInstance(4));
        listCategory.add("即将拍卖");
        fragmentLists.add(MyFollowFragment.newInstance(5));
        listCategory.add("已结束");
        fragmentLists.add(MyFollowFragment.newInstance(6));
        listCategory.add("已成交");
        fragmentLists.add(MyFollowFragment.newInstance(7));

        tabAdapter = new IndexTabAdapter(getChildFragmentManager(), listCategory, fragmentLists);
        vpFollow.setAdapter(tabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call or they would be dropped.
        tbFollow.setupWithViewPager(vpFollow);
        setupTabIcons();
        // Page 0 starts selected, matching the selected styling that getTabView gives position 0.
        vpFollow.setCurrentItem(0);
        vpFollow.setHasScrollAnim(false);

        tbFollow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view have no tvContent or line to restyle, so they are
                // skipped.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
                tvContent.setTextSize(18);
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                tvContent.setTextColor(getResources().getColor(R.color.app_gray66));
                tvContent.setTextSize(14);
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupTabIcons() {
        for (int i = 0; i < listCategory.size(); i++) {
            // getTabAt(i) expects one tab per title, which holds because the tabs were just
            // created from the same adapter.
            tbFollow.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // The view is inflated without a parent, so the root's layout parameters are not applied
        // by this call.
        View convertView =  LayoutInflater.from(getActivity()).inflate(R.layout.follow_tab_item, null);
        TextView tvContent = convertView.findViewById(R.id.tvContent);
        View line = convertView.findViewById(R.id.line);
        tvContent.setText(listCategory.get(position));
        // Only position 0 gets the selected look here; later changes come from the selection
        // listener.
        if (position == 0) {
            tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
            tvContent.setTextSize(18);
            line.setVisibility(View.VISIBLE);
        } else {
            tvContent.setTextColor(getResources().getColor(R.color.app_gray66));
            tvContent.setTextSize(14);
            line.setVisibility(View.GONE);
        }

        return convertView;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only the visible transition switches the status bar; becoming hidden leaves it as it is.
        if (isVisible) {
            StatusBarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void setData(Object data) {

    }
}
