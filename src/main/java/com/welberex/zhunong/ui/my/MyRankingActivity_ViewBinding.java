/*
 * Binds MyRankingActivity's thirteen view fields to views under a root view, and routes clicks on
 * five views to its onViewClicked, which switches on the view id. The constructor looks everything
 * up at once and throws if an id is missing or the view has another type. unbind may be called
 * once; it nulls the fields and detaches every listener the constructor set.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRankingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears this field, and it also marks whether bindings are still
     * live.
     */
    private MyRankingActivity target;

    /**
     * Click targets kept only so unbind can remove their listeners. None of these views is stored
     * in an activity field.
     */
    private View titleLeftClickView;
    private View electronicRateClickView;
    private View expertBalanceClickView;
    private View goldBalanceClickView;
    private View goldReleaseClickView;

    /**
     * Searches the whole window from the decor view, so the activity's content view must be set
     * before this runs.
     */
    public MyRankingActivity_ViewBinding(MyRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRankingActivity_ViewBinding(final MyRankingActivity target, View source) {
        this.target = target;

        // The activity declares this field as a RelativeLayout; if the layout uses another type
        // for rl_title, the lookup throws here.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
        target.iv_my_pic = Utils.findRequiredViewAsType(source, R.id.iv_my_pic, "field 'iv_my_pic'", CircleImageView.class);
        target.img_crown = Utils.findRequiredViewAsType(source, R.id.img_crown, "field 'img_crown'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
        target.ll_my_ranking = Utils.findRequiredViewAsType(source, R.id.ll_my_ranking, "field 'll_my_ranking'", LinearLayout.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_cumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'tv_cumulative'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
        target.mDays_Tv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDays_Tv'", TextView.class);
        // Each click target is looked up only to attach a listener. Its description string names
        // the method in the error raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        titleLeftClickView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a double tap on the back icon calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.electronic_rate, "method 'onViewClicked'");
        electronicRateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_expert_balance, "method 'onViewClicked'");
        expertBalanceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gold_balance, "method 'onViewClicked'");
        goldBalanceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gold_release, "method 'onViewClicked'");
        goldReleaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any second unbind throw at the null check.
        MyRankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.recyclerView = null;
        target.tv_ranking = null;
        target.iv_my_pic = null;
        target.img_crown = null;
        target.tv_name = null;
        target.tv_gold_num = null;
        target.ll_my_ranking = null;
        target.tv_rate = null;
        target.tv_cumulative = null;
        target.tv_balance = null;
        target.tv_release = null;
        target.mDays_Tv = null;

        // Each listener captures the activity, so removing them breaks the link from the views
        // back to it. These calls dereference the fields unchecked, so they rely on the
        // constructor having finished.
        titleLeftClickView.setOnClickListener(null);
        titleLeftClickView = null;
        electronicRateClickView.setOnClickListener(null);
        electronicRateClickView = null;
        expertBalanceClickView.setOnClickListener(null);
        expertBalanceClickView = null;
        goldBalanceClickView.setOnClickListener(null);
        goldBalanceClickView = null;
        goldReleaseClickView.setOnClickListener(null);
        goldReleaseClickView = null;
    }
}
