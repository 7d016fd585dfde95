package com.welberex.zhunong.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * What a list screen with pull-to-refresh and load-more does after each request of its list.
 */
public final class RefreshUtils {

    private RefreshUtils() {
    }

    /**
     * A failed request (an error answer or no network) leaves the refresh header or the load-more
     * footer running: this ends them. It returns true when a load-more (a page past 1) failed, so
     * the caller steps its page back and the next load-more asks for the failed page again. A
     * cancelled request comes from a screen that is closing, whose views are unbound: nothing is
     * touched.
     */
    public static boolean endFailedRequest(boolean isCanceled, SmartRefreshLayout refreshLayout,
                                           BaseQuickAdapter<?, ?> adapter, int page) {
        if (isCanceled) {
            return false;
        }
        refreshLayout.finishRefresh();
        if (page > 1 && adapter.isLoading()) {
            adapter.loadMoreFail();
            return true;
        }
        return false;
    }
}
