/*
 * Wires the certification form's views into CertificationActivity's fields and forwards their text
 * and click events to its handler methods, using ButterKnife helpers. The constructor looks up
 * each view under the given root, casts it into the activity's field, and attaches either a text
 * watcher or a debounced click listener that calls back into the activity. unbind later nulls
 * those fields and detaches every listener the constructor added. Binding must happen after the
 * layout is inflated, and unbind may run only once per binding.
 */
package com.welberex.zhunong.ui.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Each view that gets a listener is kept here together with its watcher, so unbind can remove
   * exactly the instance that was added; removeTextChangedListener only drops a watcher it can
   * match by reference.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etCardView;
  private TextWatcher etCardTextWatcher;
  private View etTelephoneView;
  private TextWatcher etTelephoneTextWatcher;
  private View tvSubmitView;
  private View rlCardFrontView;
  private View rlCardBehindView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the layout, so a removed or renamed id fails at bind time rather than later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onNameTextChange'");
    // castView also throws when the view found has a different type, again naming the field.
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards, passing the full current text; the before and after callbacks
    // stay empty. Because it is a TextWatcher, the handler also runs on programmatic setText
    // calls, not just on typing.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_card, "field 'mEtCard' and method 'onCardTextChange'");
    // The card field must be a DividerEditText, and the TextView cast used to add the watcher
    // means that class must also be a TextView, or binding throws.
    target.mEtCard = Utils.castView(view, R.id.et_card, "field 'mEtCard'", DividerEditText.class);
    etCardView = view;
    etCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCardTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone' and method 'onTelephoneTextChange'");
    target.mEtTelephone = Utils.castView(view, R.id.et_telephone, "field 'mEtTelephone'", EditText.class);
    etTelephoneView = view;
    etTelephoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTelephoneTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTelephoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
    tvSubmitView = view;
    // The debounced listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // These two images and the two layouts further down are bound to fields only, with no
    // listeners, so unbind just nulls them.
    target.mIvCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    target.mIvCardBehind = Utils.findRequiredViewAsType(source, R.id.iv_card_behind, "field 'mIvCardBehind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_front, "field 'rlCardFront' and method 'onCardFrontClick'");
    target.rlCardFront = Utils.castView(view, R.id.rl_card_front, "field 'rlCardFront'", RelativeLayout.class);
    rlCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardFrontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_behind, "field 'rlCardBehind' and method 'onCardBehindClick'");
    target.rlCardBehind = Utils.castView(view, R.id.rl_card_behind, "field 'rlCardBehind'", RelativeLayout.class);
    rlCardBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBehindClick();
      }
    });
    target.frontLl = Utils.findRequiredViewAsType(source, R.id.front_ll, "field 'frontLl'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Clearing target at the start makes a second unbind throw instead of trying to detach
    // listeners whose references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtCard = null;
    target.mEtTelephone = null;
    target.mTvSubmit = null;
    target.mIvCardFront = null;
    target.mIvCardBehind = null;
    target.rlCardFront = null;
    target.rlCardBehind = null;
    target.frontLl = null;
    target.backLl = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // The watcher is removed before its reference is dropped; if the view outlived this binding,
    // it would otherwise keep calling into the unbound activity.
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etCardView).removeTextChangedListener(etCardTextWatcher);
    etCardTextWatcher = null;
    etCardView = null;
    ((TextView) etTelephoneView).removeTextChangedListener(etTelephoneTextWatcher);
    etTelephoneTextWatcher = null;
    etTelephoneView = null;
    // Click listeners are cleared the same way, for the same reason.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlCardFrontView.setOnClickListener(null);
    rlCardFrontView = null;
    rlCardBehindView.setOnClickListener(null);
    rlCardBehindView = null;
  }
}
