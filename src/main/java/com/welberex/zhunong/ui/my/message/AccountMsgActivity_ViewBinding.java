/*
 * Fills the activity's list, empty-state, refresh and header views by id from a root view. Butter
 * Knife's findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * all six fields again.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AccountMsgActivity_ViewBinding implements Unbinder {
    private AccountMsgActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public AccountMsgActivity_ViewBinding(AccountMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountMsgActivity_ViewBinding(AccountMsgActivity target, View source) {
        this.target = target;

        target.accountRv = Utils.findRequiredViewAsType(source, R.id.account_rv, "field 'accountRv'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyTip1 = Utils.findRequiredViewAsType(source, R.id.empty_tip1, "field 'emptyTip1'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountMsgActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountRv = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;
        target.refreshHeader = null;
        target.emptyImg = null;
        target.emptyTip1 = null;
    }
}
