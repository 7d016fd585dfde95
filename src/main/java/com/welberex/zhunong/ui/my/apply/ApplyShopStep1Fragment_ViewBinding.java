/*
 * Attaches ApplyShopStep1Fragment's handlers to its inflated view. Four input views get text
 * watchers that forward each change to a per-field handler. Six views get debounced click
 * listeners, and the type and classify handlers are each reachable from two views. No fields of
 * the fragment are assigned; only listeners are added. unbind removes every watcher and listener
 * through references stored here, and it can run once.
 */
package com.welberex.zhunong.ui.my.apply;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ApplyShopStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value marks a binding that is
   * already cleared.
   */
  private ApplyShopStep1Fragment target;

  /**
   * Each watched view is paired with its watcher, because removeTextChangedListener needs the same
   * instance that was added.
   */
  private View mEtNameView;
  private TextWatcher mEtNameTextWatcher;
  private View mTvTypeView;
  private View mEtTypeView;
  private View mEtClassifyView;
  private View mTvClassifyView;
  private View mEtContactView;
  private TextWatcher mEtContactTextWatcher;
  private View mEtPhoneView;
  private TextWatcher mEtPhoneTextWatcher;
  private View mEtIntroView;
  private TextWatcher mEtIntroTextWatcher;
  private View mTvApplyRuleView;
  private View mTvNextView;

  /**
   * The only constructor takes the root view from the caller, so the fragment must pass its
   * inflated layout.
   */
  public ApplyShopStep1Fragment_ViewBinding(final ApplyShopStep1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mEtName, "method 'onNameTextChange'");
    mEtNameView = view;
    // Only onTextChanged forwards, passing the text after the change. Changes made by setText also
    // fire it, so the handler sees programmatic edits as well.
    mEtNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtNameTextWatcher);
    // mTvType and mEtType both call onTypeClick, so tapping either view runs the same handler,
    // each with its own debounce.
    view = Utils.findRequiredView(source, R.id.mTvType, "method 'onTypeClick'");
    mTvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtType, "method 'onTypeClick'");
    mEtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    // As with type, mEtClassify and mTvClassify share onClassifyClick.
    view = Utils.findRequiredView(source, R.id.mEtClassify, "method 'onClassifyClick'");
    mEtClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvClassify, "method 'onClassifyClick'");
    mTvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassifyClick();
      }
    });
    // Contact, phone and intro follow the same pattern as name, each forwarding only from
    // onTextChanged to its own handler.
    view = Utils.findRequiredView(source, R.id.mEtContact, "method 'onContactTextChange'");
    mEtContactView = view;
    mEtContactTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContactTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtContactTextWatcher);
    view = Utils.findRequiredView(source, R.id.mEtPhone, "method 'onPhoneTextChange'");
    mEtPhoneView = view;
    mEtPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.mEtIntro, "method 'onIntroTextChange'");
    mEtIntroView = view;
    mEtIntroTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onIntroTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtIntroTextWatcher);
    // The rule link and the next button are plain debounced clicks that take no view argument.
    view = Utils.findRequiredView(source, R.id.mTvApplyRule, "method 'onRuleClick'");
    mTvApplyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNext, "method 'onNextClick'");
    mTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShopStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing in the fragment is cleared below, because the constructor assigned no fields into
    // it. Only listeners and stored references are released.
    this.target = null;


    ((TextView) mEtNameView).removeTextChangedListener(mEtNameTextWatcher);
    // The watcher is removed through the same instance before both references are dropped. Nulling
    // first would leave the watcher attached to the view.
    mEtNameTextWatcher = null;
    mEtNameView = null;
    // Click listeners are simply replaced with null, since setOnClickListener holds only one
    // listener per view.
    mTvTypeView.setOnClickListener(null);
    mTvTypeView = null;
    mEtTypeView.setOnClickListener(null);
    mEtTypeView = null;
    mEtClassifyView.setOnClickListener(null);
    mEtClassifyView = null;
    mTvClassifyView.setOnClickListener(null);
    mTvClassifyView = null;
    ((TextView) mEtContactView).removeTextChangedListener(mEtContactTextWatcher);
    mEtContactTextWatcher = null;
    mEtContactView = null;
    ((TextView) mEtPhoneView).removeTextChangedListener(mEtPhoneTextWatcher);
    mEtPhoneTextWatcher = null;
    mEtPhoneView = null;
    ((TextView) mEtIntroView).removeTextChangedListener(mEtIntroTextWatcher);
    mEtIntroTextWatcher = null;
    mEtIntroView = null;
    mTvApplyRuleView.setOnClickListener(null);
    mTvApplyRuleView = null;
    mTvNextView.setOnClickListener(null);
    // After this last pair, the binding holds no views, watchers or target.
    mTvNextView = null;
  }
}
