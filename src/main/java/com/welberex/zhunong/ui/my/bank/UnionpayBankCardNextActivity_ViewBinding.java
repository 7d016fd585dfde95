/*
 * Connects UnionpayBankCardNextActivity to its layout. The constructor looks up 22 views by id and
 * stores them in the activity's fields. It also attaches a debounced click listener to seven of
 * them, which forwards the tapped view to onViewClicked. Each clickable view is also kept here so
 * unbind can detach its listener later. unbind clears the activity's view fields and this object's
 * references, and it can run only once.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class UnionpayBankCardNextActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a non-null value means the bindings are live.
   */
  private UnionpayBankCardNextActivity target;

  /**
   * Each of these seven fields keeps one clickable view, in binding order, so unbind can remove
   * its listener. Each holds the same object as the matching activity field.
   */
  private View view7f0900b5;

  private View view7f09022b;

  private View view7f090c4a;

  private View view7f0907df;

  private View view7f090130;

  private View view7f0906e2;

  private View view7f090081;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * view tree.
   */
  public UnionpayBankCardNextActivity_ViewBinding(UnionpayBankCardNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id isn't found, and the quoted field text goes into its message;
   * castView fails the same way when the view isn't of the expected type.
   */
  public UnionpayBankCardNextActivity_ViewBinding(final UnionpayBankCardNextActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so one found view can be cast into the activity field,
    // saved for unbind and given a listener.
    View view;
    target.mTvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'mTvT'", TextView.class);
    target.mTvBandCard = Utils.findRequiredViewAsType(source, R.id.tv_band_card, "field 'mTvBandCard'", TextView.class);
    target.mBandCardIv = Utils.findRequiredViewAsType(source, R.id.band_card_iv, "field 'mBandCardIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.band_card_rl, "field 'mBandCardRl' and method 'onViewClicked'");
    target.mBandCardRl = Utils.castView(view, R.id.band_card_rl, "field 'mBandCardRl'", RelativeLayout.class);
    view7f0900b5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvO = Utils.findRequiredViewAsType(source, R.id.tv_o, "field 'mTvO'", TextView.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", TextView.class);
    target.mCardNumIv = Utils.findRequiredViewAsType(source, R.id.card_num_iv, "field 'mCardNumIv'", ImageView.class);
    target.mTvValidData = Utils.findRequiredViewAsType(source, R.id.tv_valid_data, "field 'mTvValidData'", TextView.class);
    // The expiry label itself is clickable; its taps reach onViewClicked, which opens the
    // month/year picker.
    view = Utils.findRequiredView(source, R.id.et_valid_data, "field 'mEtValidData' and method 'onViewClicked'");
    target.mEtValidData = Utils.castView(view, R.id.et_valid_data, "field 'mEtValidData'", TextView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_data_iv, "field 'mValidDataIv' and method 'onViewClicked'");
    target.mValidDataIv = Utils.castView(view, R.id.valid_data_iv, "field 'mValidDataIv'", ImageView.class);
    view7f090c4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlValidData = Utils.findRequiredViewAsType(source, R.id.rl_valid_data, "field 'mRlValidData'", RelativeLayout.class);
    // The divider views are bound as plain View with no cast, because the activity only toggles
    // their visibility.
    target.mVValidData = Utils.findRequiredView(source, R.id.v_valid_data, "field 'mVValidData'");
    target.mTvSafety = Utils.findRequiredViewAsType(source, R.id.tv_safety, "field 'mTvSafety'", TextView.class);
    target.mEtSafety = Utils.findRequiredViewAsType(source, R.id.et_safety, "field 'mEtSafety'", EditText.class);
    view = Utils.findRequiredView(source, R.id.safety_iv, "field 'mSafetyIv' and method 'onViewClicked'");
    target.mSafetyIv = Utils.castView(view, R.id.safety_iv, "field 'mSafetyIv'", ImageView.class);
    view7f0907df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSafety = Utils.findRequiredViewAsType(source, R.id.rl_safety, "field 'mRlSafety'", RelativeLayout.class);
    target.mVSafety = Utils.findRequiredView(source, R.id.v_safety, "field 'mVSafety'");
    target.mTvFi = Utils.findRequiredViewAsType(source, R.id.tv_fi, "field 'mTvFi'", TextView.class);
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'mEtCardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_phone_iv, "field 'mCardPhoneIv' and method 'onViewClicked'");
    target.mCardPhoneIv = Utils.castView(view, R.id.card_phone_iv, "field 'mCardPhoneIv'", ImageView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_agreement_tv, "field 'mPayAgreementTv' and method 'onViewClicked'");
    target.mPayAgreementTv = Utils.castView(view, R.id.pay_agreement_tv, "field 'mPayAgreementTv'", TextView.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agree button's tap runs validation and then bindCard in onViewClicked.
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'mAgreeTv' and method 'onViewClicked'");
    target.mAgreeTv = Utils.castView(view, R.id.agree_tv, "field 'mAgreeTv'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionpayBankCardNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 22 activity view fields, so any use of them after unbind gets null.
    target.mTvT = null;
    target.mTvBandCard = null;
    target.mBandCardIv = null;
    target.mBandCardRl = null;
    target.mTvO = null;
    target.mEtCardNum = null;
    target.mCardNumIv = null;
    target.mTvValidData = null;
    target.mEtValidData = null;
    target.mValidDataIv = null;
    target.mRlValidData = null;
    target.mVValidData = null;
    target.mTvSafety = null;
    target.mEtSafety = null;
    target.mSafetyIv = null;
    target.mRlSafety = null;
    target.mVSafety = null;
    target.mTvFi = null;
    target.mEtCardPhone = null;
    target.mCardPhoneIv = null;
    target.mPayAgreementTv = null;
    target.mAgreeTv = null;

    // The anonymous listeners hold the activity through target, so detaching them stops the views
    // from referencing it.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090c4a.setOnClickListener(null);
    view7f090c4a = null;
    view7f0907df.setOnClickListener(null);
    view7f0907df = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
