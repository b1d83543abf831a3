// Stand-in for SmartRefreshLayout v1 (no registry serves it): the refresh-layout API the app
// and its headers call (implemented by SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Opens the header and calls the listener's onRefresh on the next main-loop turn. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    @NonNull RefreshState getState();

    @NonNull ViewGroup getLayout();
}
