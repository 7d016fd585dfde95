/*
 * Connects the red-packet dialog's views to its fields and handlers, and later undoes that wiring.
 * The constructor looks up each required view by id in the given root and casts it into the
 * dialog's field. Clickable views get a DebouncingOnClickListener that forwards to a dialog
 * method, and the amount field gets a TextWatcher instead. The binding keeps its own reference to
 * every view that got a listener, so unbind can detach them after nulling the dialog's fields. The
 * constructor needs the inflated layout, and unbind may run only once because a second call
 * throws.
 */
package com.welberex.zhunong.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamSendRedPacketDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null afterwards marks the binding as cleared, which is how
   * unbind detects a repeat call.
   */
  private StreamSendRedPacketDialog target;

  /**
   * Kept only so unbind can remove the click listener, since the dialog's own field is nulled
   * separately.
   */
  private View tvRandomView;
  private View tvAverageView;
  private View etAmountView;
  /**
   * The same watcher instance has to be passed to removeTextChangedListener, so it is stored
   * rather than recreated.
   */
  private TextWatcher etAmountTextWatcher;
  private View tvInitAmountView;
  private View tvInitNumView;
  private View ivNowView;
  private View tvNowView;
  private View ivLaterView;
  private View tvLaterView;
  private View tvDoneView;

  public StreamSendRedPacketDialog_ViewBinding(StreamSendRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'mTvRandom' and method 'onRandomClick'");
    target.mTvRandom = Utils.castView(view, R.id.tv_random, "field 'mTvRandom'", TextView.class);
    tvRandomView = view;
    // Taps pass through ButterKnife's debouncing listener before doClick forwards them to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRandomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_average, "field 'mTvAverage' and method 'onAverageClick'");
    target.mTvAverage = Utils.castView(view, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    tvAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAverageClick();
      }
    });
    // iv_random is bound only as a field and has no handler.
    target.mIvRandom = Utils.findRequiredViewAsType(source, R.id.iv_random, "field 'mIvRandom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'mEtAmount' and method 'onAmountTextChange'");
    target.mEtAmount = Utils.castView(view, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    etAmountView = view;
    // Only onTextChanged forwards, passing the whole current text after each edit, and the other
    // two callbacks do nothing.
    etAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_init_amount, "field 'mTvInitAmount' and method 'onInitAmountClick'");
    target.mTvInitAmount = Utils.castView(view, R.id.tv_init_amount, "field 'mTvInitAmount'", TextView.class);
    tvInitAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the random and average handlers, this one receives the clicked view.
        target.onInitAmountClick(p0);
      }
    });
    target.mTvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_desc, "field 'mTvAmountDesc'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_init_num, "field 'mTvInitNum' and method 'onInitNumClick'");
    target.mTvInitNum = Utils.castView(view, R.id.tv_init_num, "field 'mTvInitNum'", TextView.class);
    tvInitNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInitNumClick(p0);
      }
    });
    target.mTvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'mTvNumDesc'", TextView.class);
    // iv_now and tv_now both call onNowClick, so the icon and its label act the same, and iv_later
    // and tv_later share onLaterClick in the same way.
    view = Utils.findRequiredView(source, R.id.iv_now, "field 'mIvNow' and method 'onNowClick'");
    target.mIvNow = Utils.castView(view, R.id.iv_now, "field 'mIvNow'", ImageView.class);
    ivNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'mTvNow' and method 'onNowClick'");
    target.mTvNow = Utils.castView(view, R.id.tv_now, "field 'mTvNow'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_later, "field 'mIvLater' and method 'onLaterClick'");
    target.mIvLater = Utils.castView(view, R.id.iv_later, "field 'mIvLater'", ImageView.class);
    ivLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "field 'mTvLater' and method 'onLaterClick'");
    target.mTvLater = Utils.castView(view, R.id.tv_later, "field 'mTvLater'", TextView.class);
    tvLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // tv_done has no dialog field and only its click is bound, so this stored reference is the
    // only way to detach it.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onDoneClick'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamSendRedPacketDialog target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the view tree, so the dialog no longer
    // holds those views.
    target.mTvRandom = null;
    target.mTvAverage = null;
    target.mIvRandom = null;
    target.mEtAmount = null;
    target.mTvInitAmount = null;
    target.mTvAmountDesc = null;
    target.mEtNum = null;
    target.mTvInitNum = null;
    target.mTvNumDesc = null;
    target.mIvNow = null;
    target.mTvNow = null;
    target.mIvLater = null;
    target.mTvLater = null;
    target.mTvAmount = null;

    // The anonymous listeners capture the target, so they are removed before the references are
    // dropped.
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvAverageView.setOnClickListener(null);
    tvAverageView = null;
    ((TextView) etAmountView).removeTextChangedListener(etAmountTextWatcher);
    etAmountTextWatcher = null;
    etAmountView = null;
    tvInitAmountView.setOnClickListener(null);
    tvInitAmountView = null;
    tvInitNumView.setOnClickListener(null);
    tvInitNumView = null;
    ivNowView.setOnClickListener(null);
    ivNowView = null;
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    ivLaterView.setOnClickListener(null);
    ivLaterView = null;
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
