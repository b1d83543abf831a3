/*
 * Base activity for a pull-to-refresh RecyclerView list that is loaded one page at a time.
 * initData finds the layout's refreshLayout and recyclerView, and a subclass must then call
 * setAdapter before any page result arrives. Pulling to refresh sets page to 1, and load-more
 * raises it by one; both then call getListData, which a subclass overrides to fetch that page. The
 * fetch answers through getListDataSuccess or getListDataFail, and these read page to decide
 * whether to replace the list, append to it, or switch to the empty, error or content layout.
 */
package com.obvodor.foreclosure.app.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class USUSRefreshLoadMoreActivity<P extends IPresenter, T> extends USBaseActivity<P> implements USRefreshLoadMoreBaseIView<T> {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    /**
     * Pages count from 1; page 1 is treated as a fresh list, and any other value as a page to
     * append.
     */
    protected int page = 1;
    /**
     * The expected page size: a non-empty page shorter than this is taken as the last page, e.g. 7
     * items with limit 20 ends load-more.
     */
    protected int limit = 20;

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefreshAndRecycle();
    }

    //配置刷新容器
    private void initRefreshAndRecycle() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                USUSRefreshLoadMoreActivity.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    protected void setAdapter(BaseQuickAdapter<T, BaseViewHolder> mAdapter) {
        this.mAdapter = mAdapter;
        // With this off, the adapter does not start a load-more when the first page does not fill
        // the screen.
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the fetch; a failed load lowers it again.
                page++;
                getListData();
            }
        });
        recyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData();
    }

    @Override
    public void getListDataSuccess(List<T> data) {
        // A null or empty result on page 1 means the list has no data at all; on a later page it
        // only means there are no more items.
        if (data == null || data.isEmpty()) {
            if (page == 1) {
                showEmptyLayout();
                //清除加载状态
                completeLoadMore();
            } else {
                endLoadMore();
            }
        } else {
            showContentLayout();
            if (page == 1) {
                // Page 1 replaces the adapter's data, so a refresh drops every page loaded before
                // it.
                mAdapter.setNewInstance(data);
            } else {
                mAdapter.addData(data);
            }
            if (data.size() < limit) {
                //结束加载
                endLoadMore();
            }
            //关闭加载状态
            completeLoadMore();
        }
    }

    @Override
    public void getListDataFail() {
        if (page == 1) {
            showErrorLayout();
        } else {
            // E.g. if page 3 fails, page falls back to 2, so the next load-more asks for page 3
            // again; the content layout stays visible.
            page--;
            showContentLayout();
            failLoadMore();
        }
    }

    /**
     * Empty here; a subclass overrides it to fetch the current page and must answer with
     * getListDataSuccess or getListDataFail.
     */
    @Override
    public void getListData() {

    }

    @Override
    public void endRefresh() {
        if (refreshLayout != null) {
            // No result callback in this class calls this, so the refresh indicator stays on until
            // someone does.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void completeLoadMore() {
        // The isLoading check turns this and the two methods below into no-ops after a refresh or
        // with no adapter set.
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failLoadMore() {
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void endLoadMore() {
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected void retryLoad() {
        // A retry always starts again from page 1 rather than from the page that failed.
        onRefresh();
    }
}
