/*
 * Binds MyLiveActivity's view fields to views found under a root view, and routes clicks on eight
 * views to the activity's single onViewClicked. The constructor does every lookup and attaches
 * every listener at once. It fails fast if a required id is absent or the view has another type.
 * Each clicked view is kept in its own field so that unbind can later detach its listener. unbind
 * may run only once; afterwards the activity's view fields are null and no bound view holds a
 * listener that points at the activity.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ListenScrollView;
import com.welberex.zhunong.view.TextDrawable;
import com.welberex.zhunong.view.TypefaceTextView;

public class MyLiveActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind clears this field, and it also serves as the marker
     * that bindings are still live, so a second unbind is detected.
     */
    private MyLiveActivity target;

    /**
     * Views that received click listeners, held only so unbind can clear them. Four of them
     * (brokerage title, exchange code, withdraw and live open) have no activity field and are
     * reachable only here.
     */
    private View cashOutClickView;
    private View contributionMoreClickView;
    private View titleLeftClickView;
    private View rechargeRecordClickView;
    private View brokerageTitleClickView;
    private View exchangeCodeClickView;
    private View withdrawDepositClickView;
    private View liveOpenClickView;

    /**
     * Binds against the window's decor view, so each id is searched across the whole activity
     * layout. The content view must already be set, or the required lookups throw.
     */
    public MyLiveActivity_ViewBinding(MyLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description string that appears in the exception if the id is missing
     * or the cast fails, naming the field or method that needed the view.
     */
    public MyLiveActivity_ViewBinding(final MyLiveActivity target, View source) {
        this.target = target;

        // rl_title is bound as a FrameLayout here, so the layout must declare that view as a
        // FrameLayout or a subclass of it.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", FrameLayout.class);
        target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TypefaceTextView.class);
        target.tvCurrentShell = Utils.findRequiredViewAsType(source, R.id.tv_current_shell, "field 'tvCurrentShell'", TextDrawable.class);
        // A view that is both a field and a click target is fetched once as a plain View and then
        // cast, so the same instance gets the listener and is stored for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'tvCashOut' and method 'onViewClicked'");
        target.tvCashOut = Utils.castView(view, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
        cashOutClickView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a double tap calls onViewClicked once. The tapped view is passed on, so the
        // activity can tell the eight sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_money, "field 'tvDayMoney'", TextDrawable.class);
        target.tvGrandTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_money, "field 'tvGrandTotalMoney'", TextDrawable.class);
        target.tvAddFans = Utils.findRequiredViewAsType(source, R.id.tv_add_fans, "field 'tvAddFans'", TypefaceTextView.class);
        target.tvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'tvWatchNumber'", TypefaceTextView.class);
        target.tvTotalWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_watch_number, "field 'tvTotalWatchNumber'", TypefaceTextView.class);
        target.tvTotalLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_total_live_time, "field 'tvTotalLiveTime'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contribution_more, "field 'tvContributionMore' and method 'onViewClicked'");
        target.tvContributionMore = Utils.castView(view, R.id.tv_contribution_more, "field 'tvContributionMore'", TextDrawable.class);
        contributionMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        titleLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
        target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
        rechargeRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBrokerage = Utils.findRequiredViewAsType(source, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
        target.tvBrokerageIn = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_in, "field 'tvBrokerageIn'", TextView.class);
        target.tvBrokerageOver = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_over, "field 'tvBrokerageOver'", TextView.class);
        target.dayCodeTv = Utils.findRequiredViewAsType(source, R.id.day_code_tv, "field 'dayCodeTv'", TextView.class);
        // From here on the views are click targets only: no activity field receives them, so the
        // activity sees them only as the argument of onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_brokerage_title, "method 'onViewClicked'");
        brokerageTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_code_tv, "method 'onViewClicked'");
        exchangeCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_deposit_tv, "method 'onViewClicked'");
        withdrawDepositClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_live_open, "method 'onViewClicked'");
        liveOpenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated call hits the null check and throws instead of nulling fields again.
        MyLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references into the view tree. Any activity
        // code that reads these fields after unbind sees null.
        target.mRlTitle = null;
        target.tvCurrentMoney = null;
        target.tvCurrentShell = null;
        target.tvCashOut = null;
        target.tvDayMoney = null;
        target.tvGrandTotalMoney = null;
        target.tvAddFans = null;
        target.tvWatchNumber = null;
        target.tvTotalWatchNumber = null;
        target.tvTotalLiveTime = null;
        target.tvContributionMore = null;
        target.rv = null;
        target.ivTop = null;
        target.rlMoney = null;
        target.scrollView = null;
        target.ivTitleLeft = null;
        target.tvTitle = null;
        target.tvRechargeRecord = null;
        target.tvBrokerage = null;
        target.tvBrokerageIn = null;
        target.tvBrokerageOver = null;
        target.dayCodeTv = null;

        // Each anonymous listener captures the activity, so removing the listeners breaks the link
        // from the views back to it. These calls dereference every click field without a check, so
        // they rely on the constructor having finished.
        cashOutClickView.setOnClickListener(null);
        cashOutClickView = null;
        contributionMoreClickView.setOnClickListener(null);
        contributionMoreClickView = null;
        titleLeftClickView.setOnClickListener(null);
        titleLeftClickView = null;
        rechargeRecordClickView.setOnClickListener(null);
        rechargeRecordClickView = null;
        brokerageTitleClickView.setOnClickListener(null);
        brokerageTitleClickView = null;
        exchangeCodeClickView.setOnClickListener(null);
        exchangeCodeClickView = null;
        withdrawDepositClickView.setOnClickListener(null);
        withdrawDepositClickView = null;
        liveOpenClickView.setOnClickListener(null);
        liveOpenClickView = null;
    }
}
