// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// layout as handed to the refresh / load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** true: load-more is off until set back to false (the list has no more pages). */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
