// Stand-in for SmartRefreshLayout v1 (no registry serves it): the handle a header gets in
// onInitialized to reach the layout that hosts it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull RefreshLayout getRefreshLayout();
}
