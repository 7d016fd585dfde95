/*
 * Wires the settings screen's layout to SettingActivity. The constructor looks up fifteen views
 * and stores them in the activity's fields, then attaches click listeners to seventeen views; the
 * switch icon is in both groups. Each tappable view is kept in a private field of this binder, and
 * its listener calls the matching handler on the activity. unbind reverses this once: it nulls the
 * activity's view fields, detaches every listener and drops the binder's own references. Every
 * lookup is required, so binding must happen after the activity's content view is inflated.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled and whose handlers are called; set to null by unbind,
     * which is how a second unbind is detected.
     */
    private SettingActivity target;

    /**
     * Searches the whole window decor view, so the activity's content must already be set or the
     * required lookups below fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes ButterKnife throw an IllegalStateException whose message includes the
     * quoted description, so a layout change that removes or renames one of these ids fails here
     * at bind time rather than later as a null field.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Holder reused for each clickable view in turn; the per-view private field keeps the
        // reference that unbind needs.
        View view;
        // Display-only views are found and cast in one step; a view of the wrong class fails the
        // cast check, and the description string appears in the error.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mIvInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'mIvInvite'", ImageView.class);
        target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
        target.mIvRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'mIvRealName'", ImageView.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        target.mIvInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'mIvInvoice'", ImageView.class);
        target.mTvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'mTvInvoice'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
        // The switch icon is both a field and a click target, so it is found once as a plain View
        // and then cast for the field, while the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onSwitch'");
        target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        // Kept so unbind can detach this listener; the activity's mIvSwitch field is nulled
        // separately.
        switchView = view;
        // DebouncingOnClickListener drops clicks on any debounced view until a re-enable posted to
        // the main thread has run, so a rapid double tap calls onSwitch once; every listener below
        // follows the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitch();
            }
        });
        // Row containers carry only a handler and no activity field, so the stored reference here
        // exists only for unbind.
        view = Utils.findRequiredView(source, R.id.ll_card, "method 'onCardClick'");
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onPersonalInfoClick'");
        personalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPersonalInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safe, "method 'onSafe'");
        safeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSafe();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onNotice'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onWechatClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onAlipayClick'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlipayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onPhoneClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onSetPayClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetPayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onPasswordClick'");
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onInviteClick'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onNameAuthClick'");
        realNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameAuthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onInvoiceClick'");
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInvoiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onCacheClick'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCacheClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onAboutClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClick();
            }
        });
        // Last click target; unbind detaches exactly these seventeen stored views, so a new click
        // target here also needs a matching field and matching unbind lines.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onLogoutClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick();
            }
        });
    }

    /**
     * Not idempotent: the first call clears everything and any later call throws.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the teardown below so that the guard above trips on any later call.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object still exists; activity code that reads these fields after unbind sees null.
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvAccount = null;
        target.mTvWechat = null;
        target.mTvAlipay = null;
        target.mTvPhone = null;
        target.mIvInvite = null;
        target.mTvInvite = null;
        target.mIvRealName = null;
        target.mTvRealName = null;
        target.mIvInvoice = null;
        target.mTvInvoice = null;
        target.mTvNotice = null;
        target.mTvCache = null;
        target.mIvSwitch = null;

        // Each anonymous listener captures target, so detaching it breaks the view-to-activity
        // reference; the view field is then dropped so the binder holds no views either.
        switchView.setOnClickListener(null);
        switchView = null;
        cardView.setOnClickListener(null);
        cardView = null;
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        safeView.setOnClickListener(null);
        safeView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        payView.setOnClickListener(null);
        payView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        realNameView.setOnClickListener(null);
        realNameView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }

    /**
     * Clickable views held only for unbind; each is set in the constructor and nulled in unbind.
     */
    private View switchView;

    private View cardView;

    private View personalInfoView;

    private View safeView;

    private View noticeView;

    private View wechatView;

    private View alipayView;

    private View phoneView;

    private View payView;

    private View passwordView;

    private View inviteView;

    private View realNameView;

    private View invoiceView;

    private View cacheView;

    private View feedbackView;

    private View aboutView;

    private View logoutView;
}
