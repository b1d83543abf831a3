/*
 * Paged-list view contract: triggers for refresh and fetch, page results, and ends to refresh or
 * load-more.
 */
package com.obvodor.foreclosure.app.base;

import java.util.List;

public interface USRefreshLoadMoreBaseIView<T> extends USBaseIView {

    void onRefresh();

    void getListData();

    void getListDataSuccess(List<T> data);

    void getListDataFail();

    void endRefresh();

    void completeLoadMore();

    void failLoadMore();

    void endLoadMore();
}
