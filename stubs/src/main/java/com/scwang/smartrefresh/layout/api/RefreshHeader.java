// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a header that shows the pull state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshState newState);

    /** Returns how long the finished state stays shown, in ms. */
    int onFinish(boolean success);
}
