/*
 * Connects RedPacketCashoutActivity's fields and click handler to views looked up by id. The
 * constructor finds each required view and casts it into the matching activity field. Views that
 * take clicks are also kept in this object's fields and get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

public class RedPacketCashoutActivity_ViewBinding implements Unbinder {
    private RedPacketCashoutActivity target;
    private View cardInfomationTvView;
    private View addCardInfomationView;
    private View withdrawsTvView;
    private View signsTvView;
    private View withdrawTvView;


    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public RedPacketCashoutActivity_ViewBinding(RedPacketCashoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketCashoutActivity_ViewBinding(RedPacketCashoutActivity target, View source) {
        this.target = target;

        // The description text is used in the error if the id is absent from the layout.
        View card_infomation_tv = Utils.findRequiredView(source, R.id.card_infomation_tv, "field 'cardInfomationTv' and method 'onViewClicked'");
        target.cardInfomationTv = Utils.castView(card_infomation_tv, R.id.card_infomation_tv, "field 'cardInfomationTv'", TextDrawable.class);
        cardInfomationTvView = card_infomation_tv;
        card_infomation_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View add_card_infomation = Utils.findRequiredView(source, R.id.add_card_infomation, "field 'addCardInfomation' and method 'onViewClicked'");
        target.addCardInfomation = Utils.castView(add_card_infomation, R.id.add_card_infomation, "field 'addCardInfomation'", TextDrawable.class);
        addCardInfomationView = add_card_infomation;
        add_card_infomation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are found and cast in a single step and are not kept here.
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
        target.presentScoreTv = Utils.findRequiredViewAsType(source, R.id.present_score_tv, "field 'presentScoreTv'", TextView.class);
        View withdraws_tv = Utils.findRequiredView(source, R.id.withdraws_tv, "field 'withdrawsTv' and method 'onViewClicked'");
        target.withdrawsTv = Utils.castView(withdraws_tv, R.id.withdraws_tv, "field 'withdrawsTv'", TextView.class);
        withdrawsTvView = withdraws_tv;
        withdraws_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View signs_tv = Utils.findRequiredView(source, R.id.signs_tv, "field 'signsTv' and method 'onViewClicked'");
        target.signsTv = Utils.castView(signs_tv, R.id.signs_tv, "field 'signsTv'", TextView.class);
        signsTvView = signs_tv;
        signs_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // withdraw_tv has no activity field; it is kept only so its listener can be removed in
        // unbind.
        View withdraw_tv = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
        withdrawTvView = withdraw_tv;
        withdraw_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketCashoutActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etScore = null;
        target.signTv = null;
        target.cardInfomationTv = null;
        target.addCardInfomation = null;
        target.presentScoreTv = null;
        target.withdrawsTv = null;
        target.signsTv = null;


        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        cardInfomationTvView.setOnClickListener(null);
        cardInfomationTvView = null;
        addCardInfomationView.setOnClickListener(null);
        addCardInfomationView = null;
        withdrawsTvView.setOnClickListener(null);
        withdrawsTvView = null;
        signsTvView.setOnClickListener(null);
        signsTvView = null;
        withdrawTvView.setOnClickListener(null);
        withdrawTvView = null;
    }
}
