/*
 * Runs a house search screen on a refresh-and-load-more list: a search from the keyboard action,
 * the search button or a history chip stores the query in key and calls onRefresh, and getListData
 * sends key with page, limit and the selected city id to the presenter. Recent queries are kept in
 * preferences as a JSON string list, newest first and capped at 10 entries, and fill a flow-layout
 * chip list. An item's follow button asks the presenter to flip its collection flag; on success
 * the item is updated and posted on the event bus, and refreshHouse applies such events to any
 * equal item in the list.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.USUSRefreshLoadMoreActivity;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.app.widget.LoadingLayout;
import com.obvodor.foreclosure.index.di.component.DaggerSearchHouseComponent;
import com.obvodor.foreclosure.index.mvp.contract.SearchHouseContract;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.presenter.SearchHousePresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.CategoryAdapter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.SearchHistoryAdapter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchHouseActivity extends USUSRefreshLoadMoreActivity<SearchHousePresenter, HouseResourceRecordsEntity>
        implements SearchHouseContract.View {

    LinearLayout llTop;
    ImageView ivBack;
    TextView tvSearch;
    EditText etSearch;
    ImageView ivSearchClear;
    ImageView ivClear;
    LinearLayout llHistory;
    RecyclerView rvHistory;
    private SearchHistoryAdapter historyAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * The search term sent with every list request; it stays empty until a search is made, and a
     * history chip sets it without changing the text box.
     */
    private String key = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_house;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchHouseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Grows the top bar by the status bar height and pads its content down by the same amount,
        // so a 45 dp bar sits below the status bar; a 24 px status bar at density 3 gives 24 + 135
        // = 159 px.
        llTop.getLayoutParams().height = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(45);
        llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Must run before the history is loaded, because it creates historyAdapter, which the next
        // lines fill.
        initRecy();

        // A missing or empty value hides the history block; otherwise the stored JSON array is
        // parsed back into a list of strings.
        String history = USSPUtil.getString("search_house_history");
        if (TextUtils.isEmpty(history)) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            List<String> strings = new Gson().fromJson(history, new TypeToken<List<String>>() {
            }.getType());
            historyAdapter.setNewInstance(strings);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                killMyself();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box holds text.
                if (editable.toString().length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the search action is handled, yet true is returned for every action, so
                // other editor actions are consumed here as well.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = etSearch.getText().toString().trim();
                    // Blank input is ignored here, with no history entry and no refresh, unlike
                    // the search button.
                    if (TextUtils.isEmpty(trim)) {
                        return true;
                    }
                    // Prepends into the adapter's own list with no de-duplication, so repeating a
                    // query adds it again; past 10 entries only a view of the first 10 is kept, so
                    // an 11th search drops the oldest.
                    List<String> data = historyAdapter.getData();
                    data.add(0, trim);
                    if (data.size() > 10) {
                        data = data.subList(0, 10);
                    }
                    llHistory.setVisibility(View.VISIBLE);
                    historyAdapter.setNewInstance(data);
                    historyAdapter.notifyDataSetChanged();
                    // Saves the possibly shortened list as JSON so initData can restore it on the
                    // next visit.
                    USSPUtil.putString("search_house_history", new Gson().toJson(data));
                    key = trim;
                    onRefresh();
                }
                return true;
            }
        });

        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores an empty string, which initData treats as no history, and clears the
                // adapter's list in place.
                USSPUtil.putString("search_house_history", "");
                historyAdapter.getData().clear();
                llHistory.setVisibility(View.GONE);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same history update as the keyboard action, except that blank input still sets
                // key to the empty string and requests the list with it.
                String trim = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    List<String> data = historyAdapter.getData();
                    data.add(0, trim);
                    if (data.size() > 10) {
                        data = data.subList(0, 10);
                    }
                    llHistory.setVisibility(View.VISIBLE);
                    historyAdapter.setNewInstance(data);
                    historyAdapter.notifyDataSetChanged();
                    USSPUtil.putString("search_house_history", new Gson().toJson(data));
                }
                key = trim;
                onRefresh();
            }
        });
    }

    private void initRecy() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        historyAdapter = new SearchHistoryAdapter();
        rvHistory.setLayoutManager(flowLayoutManager);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // A chip search sets key and refreshes but leaves the search box and the history
                // order unchanged.
                key = historyAdapter.getData().get(position);
                onRefresh();
            }
        });


        categoryAdapter = new CategoryAdapter();
        setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Opens the detail route with the item's id and its list position.
                ARouter.getInstance()
                        .build("/house/detail")
                        .withString("id", mAdapter.getItem(position).getId())
                        .withInt("position", position).navigation();
            }
        });

        categoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tvFollow) {
                    // A status that fails to parse stays 0 and is compared like any other; the tap
                    // only reaches the presenter when the status equals the not-started or the
                    // auction-in-progress tag.
                    int status = 0;
                    try {
                        status = Integer.parseInt(categoryAdapter.getData().get(position).getAuctionStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (status == AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START
                            || status == AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING) {
                        if (mPresenter != null) {
                            // Requests the opposite of the item's current collection flag; the
                            // position is passed along so followCollectSuc updates the same row.
                            mPresenter.followCollect(categoryAdapter.getItem(position).getId(),
                                    !categoryAdapter.getItem(position).isCollection(), position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getListData() {
        if (mPresenter != null) {
            // Sends the base list's page and limit together with key and the selected city id, so
            // results are limited to the current city.
            mPresenter.getHouseResourceList(page, limit, key, LoginInfoManager.INSTANCE.getSelectCityId());
        }
    }

    @Override
    public void showEmptyLayout() {
        // Looks the loading layout up when the base has not set it, and shows the empty text only
        // if the layout exists.
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("暂无房源信息...").showEmpty();
        }
    }

    @Override
    public void followCollectSuc(boolean newStatus, int position) {
        // Updates the row's flag in place, then posts the changed entity under the follow-status
        // tag so subscribers to that tag, such as refreshHouse, can update their copies.
        categoryAdapter.getData().get(position).setCollection(newStatus);
        HouseResourceRecordsEntity model = categoryAdapter.getData().get(position);
        EventBus.getDefault().post(model, "extra_refresh_house_follow_status_change");
    }

    /**
     * 更新房源列表关注状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_house_follow_status_change")
    private void refreshHouse(HouseResourceRecordsEntity event) {
        // There is nothing to update before the adapter exists or while the list is empty.
        if (mAdapter == null) {
            return;
        }

        if (mAdapter.getData().isEmpty()) {
            return;
        }

        // The row is found through equals, so matching depends on how the entity defines equality;
        // only the collection flag is copied before the row is set again at the same index.
        if (mAdapter.getData().contains(event)) {
            int index = mAdapter.getData().indexOf(event);
            HouseResourceRecordsEntity houseResourceRecordsEntity = mAdapter.getItem(index);
            houseResourceRecordsEntity.setCollection(event.isCollection());
            mAdapter.setData(index, houseResourceRecordsEntity);
        }
    }
}
