/*
 * Hosts four fragments behind four tab views and switches between them by hiding and showing. Each
 * fragment is therefore created once and stays added after its first visit. initData builds the
 * fragments, wires the tabs and opens tab 0, then asks the presenter for the unread count and an
 * update check. The unread badge is refreshed by an event bus post with the read-change tag and
 * drawn from the count the presenter reports. A new intent brings the screen back to tab 0.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.index.di.component.DaggerMainComponent;
import com.obvodor.foreclosure.index.mvp.contract.MainContract;
import com.obvodor.foreclosure.index.mvp.model.entity.UnReadMsgEntity;
import com.obvodor.foreclosure.index.mvp.presenter.MainPresenter;
import com.obvodor.foreclosure.index.mvp.ui.fragment.FollowFragment;
import com.obvodor.foreclosure.index.mvp.ui.fragment.HomeFragment;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MessageFragment;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MineFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The main screen: the home, follow, message and mine tabs, the unread badge on the message tab,
 * and the version check on start.
 */
public class MainActivity extends USBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Indexed like tabs: slot i belongs to tabs[i].
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView tvUnRead;
    /**
     * Index of the fragment on screen. It stays -1 until the first selectTab, so the first switch
     * has nothing to hide.
     */
    private int current = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The slots are filled out of order, but all four are set before the loop below reads
        // them.
        fragments[0] = new HomeFragment();
        fragments[3] = MineFragment.newInstance();
        fragments[1] = FollowFragment.newInstance();
        fragments[2] = MessageFragment.newInstance();
        tabs = new TextView[]{findViewById(R.id.tvTabHome), findViewById(R.id.tvTabFollow),
                findViewById(R.id.tvTabMessage), findViewById(R.id.tvTabMine)};
        tvUnRead = findViewById(R.id.tvUnRead);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // All four slots are filled above, so every tab ends up visible; the check only
            // changes anything if a slot is left null.
            tabs[i].setVisibility(fragments[i] == null ? View.GONE : View.VISIBLE);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Shows the home fragment before the presenter calls start; current goes from -1 to 0.
        selectTab(0);
        mPresenter.getUnReadNum();
        mPresenter.checkUpdate();
    }

    /**
     * The app links sh://main and fc://main/index come back to the home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If tab 0 is already shown, selectTab returns at once and nothing changes.
        selectTab(0);
    }

    private void selectTab(int index) {
        // Tapping the open tab again does nothing, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // The first visit adds the fragment into flContent, and later visits only show it.
        // Example: going from 0 to 3 adds mine and hides home; going back to 0 shows home without
        // adding it again.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.flContent, fragments[index]);
        }
        // commitNow applies the change at once, so isAdded is already true if the same fragment is
        // chosen again right after.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * Posted by MessageDetailActivity after a message loads. The string payload is ignored, and
     * the count is simply fetched again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_message_read_num_change")
    private void refreshUnReadNum(String msg) {
        mPresenter.getUnReadNum();
    }

    @Override
    public void getUnReadNumSuc(UnReadMsgEntity result) {
        int num = result.getUnReadNum();
        // The badge is hidden at zero or below, and its text is capped at 99+. Example: 150 shows
        // 99+, 7 shows 7, and 0 hides the badge while its text is still set to 0.
        tvUnRead.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvUnRead.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * No newer version: nothing to show.
     */
    @Override
    public void hasNoUpdate() {

    }
}
