/*
 * Connects the verification screen's annotated fields to views in its layout and routes seven of
 * them to its click handler. The constructor looks each view up by id in the source view, casts it
 * where a concrete type is needed and stores it in the activity's field; for each clickable view
 * it also keeps its own reference and installs a debouncing listener that calls onViewClicked.
 * unbind reverses this once, clearing the activity's fields and detaching every listener.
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

/**
 * Implements ButterKnife's Unbinder, so the owner is expected to call unbind exactly once when the
 * views are no longer used.
 */
public class VerifyBankCardNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private VerifyBankCardNextActivity target;

  /**
   * One reference per view that got a listener, kept so unbind can detach that listener after the
   * activity's own fields have been cleared.
   */
  private View bandCardRlClickView;
  private View etValidDataClickView;
  private View validDataIvClickView;
  private View safetyIvClickView;
  private View cardPhoneIvClickView;
  private View payAgreementTvClickView;
  private View agreeTvClickView;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's content
   * by the time this runs.
   */
  public VerifyBankCardNextActivity_ViewBinding(VerifyBankCardNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups throw if an id is missing or the view has the wrong type, using the description
   * string in the error, so a layout change that removes or retypes a view fails here on
   * construction.
   */
  public VerifyBankCardNextActivity_ViewBinding(final VerifyBankCardNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'mTvT'", TextView.class);
    target.mTvBandCard = Utils.findRequiredViewAsType(source, R.id.tv_band_card, "field 'mTvBandCard'", TextView.class);
    target.mBandCardIv = Utils.findRequiredViewAsType(source, R.id.band_card_iv, "field 'mBandCardIv'", ImageView.class);
    // Clickable views are first found as a plain View, so the same object can be both cast into
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.band_card_rl, "field 'mBandCardRl' and method 'onViewClicked'");
    target.mBandCardRl = Utils.castView(view, R.id.band_card_rl, "field 'mBandCardRl'", RelativeLayout.class);
    bandCardRlClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on agree does not
    // start two pre-bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvO = Utils.findRequiredViewAsType(source, R.id.tv_o, "field 'mTvO'", TextView.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", TextView.class);
    target.mCardNumIv = Utils.findRequiredViewAsType(source, R.id.card_num_iv, "field 'mCardNumIv'", ImageView.class);
    target.mTvValidData = Utils.findRequiredViewAsType(source, R.id.tv_valid_data, "field 'mTvValidData'", TextView.class);
    // The validity field is declared as a TextView in the activity, so it is bound as one even
    // though it sits in the form like an input.
    view = Utils.findRequiredView(source, R.id.et_valid_data, "field 'mEtValidData' and method 'onViewClicked'");
    target.mEtValidData = Utils.castView(view, R.id.et_valid_data, "field 'mEtValidData'", TextView.class);
    etValidDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_data_iv, "field 'mValidDataIv' and method 'onViewClicked'");
    target.mValidDataIv = Utils.castView(view, R.id.valid_data_iv, "field 'mValidDataIv'", ImageView.class);
    validDataIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlValidData = Utils.findRequiredViewAsType(source, R.id.rl_valid_data, "field 'mRlValidData'", RelativeLayout.class);
    // The divider fields are plain Views, so no cast is needed.
    target.mVValidData = Utils.findRequiredView(source, R.id.v_valid_data, "field 'mVValidData'");
    target.mTvSafety = Utils.findRequiredViewAsType(source, R.id.tv_safety, "field 'mTvSafety'", TextView.class);
    target.mEtSafety = Utils.findRequiredViewAsType(source, R.id.et_safety, "field 'mEtSafety'", EditText.class);
    view = Utils.findRequiredView(source, R.id.safety_iv, "field 'mSafetyIv' and method 'onViewClicked'");
    target.mSafetyIv = Utils.castView(view, R.id.safety_iv, "field 'mSafetyIv'", ImageView.class);
    safetyIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlSafety = Utils.findRequiredViewAsType(source, R.id.rl_safety, "field 'mRlSafety'", RelativeLayout.class);
    target.mVSafety = Utils.findRequiredView(source, R.id.v_safety, "field 'mVSafety'");
    target.mTvFi = Utils.findRequiredViewAsType(source, R.id.tv_fi, "field 'mTvFi'", TextView.class);
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'mEtCardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_phone_iv, "field 'mCardPhoneIv' and method 'onViewClicked'");
    target.mCardPhoneIv = Utils.castView(view, R.id.card_phone_iv, "field 'mCardPhoneIv'", ImageView.class);
    cardPhoneIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_agreement_tv, "field 'mPayAgreementTv' and method 'onViewClicked'");
    target.mPayAgreementTv = Utils.castView(view, R.id.pay_agreement_tv, "field 'mPayAgreementTv'", TextView.class);
    payAgreementTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Agree is bound last; its listener runs the validation and request chain in onViewClicked.
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'mAgreeTv' and method 'onViewClicked'");
    target.mAgreeTv = Utils.castView(view, R.id.agree_tv, "field 'mAgreeTv'", TextView.class);
    agreeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyBankCardNextActivity target = this.target;
    // A second unbind fails at once instead of running into the click view references it already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the instance can't be reused after this point even though
    // the fields below are still being cleared.
    this.target = null;

    // Clearing every bound field releases the view tree from the activity; code that touches these
    // fields after unbind gets null.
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

    // Each listener holds the activity, so detaching them lets the views stop referring to it.
    bandCardRlClickView.setOnClickListener(null);
    bandCardRlClickView = null;
    etValidDataClickView.setOnClickListener(null);
    etValidDataClickView = null;
    validDataIvClickView.setOnClickListener(null);
    validDataIvClickView = null;
    safetyIvClickView.setOnClickListener(null);
    safetyIvClickView = null;
    cardPhoneIvClickView.setOnClickListener(null);
    cardPhoneIvClickView = null;
    payAgreementTvClickView.setOnClickListener(null);
    payAgreementTvClickView = null;
    agreeTvClickView.setOnClickListener(null);
    agreeTvClickView = null;
  }
}
