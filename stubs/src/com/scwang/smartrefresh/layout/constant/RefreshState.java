// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout's enum has more states than these, such as RefreshFinish and LoadFinish.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading
}
