/*
 * Connects the second shop-application step's layout to its fragment. It looks up seven views in
 * the given root and sends clicks on two of them to onAuthClick. Each text change in three text
 * fields goes to a matching handler, and the previous and next buttons are routed as well. The
 * views and listeners it installs are kept in fields so unbind can later detach exactly those
 * listeners. The constructor needs the inflated layout, and unbind may be called only once per
 * instance.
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

public class ApplyShopStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the callbacks; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ApplyShopStep2Fragment target;

  private View mLlTypeView;
  private View mEtAuthView;
  private View mEtBankNameView;
  /**
   * Kept next to its view because removeTextChangedListener needs the same watcher instance that
   * was added.
   */
  private TextWatcher mEtBankNameTextWatcher;
  private View mEtBankOpenView;
  private TextWatcher mEtBankOpenTextWatcher;
  private View mEtBankCodeView;
  private TextWatcher mEtBankCodeTextWatcher;
  private View mTvPreviousView;
  private View mTvNextView;

  public ApplyShopStep2Fragment_ViewBinding(final ApplyShopStep2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is missing from the
    // layout, so every id used here must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.mLlType, "method 'onAuthClick'");
    mLlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
    // This view and the one before it both lead to onAuthClick, so tapping either has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.mEtAuth, "method 'onAuthClick'");
    mEtAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
    // This view is later cast to TextView, so the layout must give it a TextView or a subclass
    // such as EditText, or the cast throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.mEtBankName, "method 'onBankNameTextChange'");
    mEtBankNameView = view;
    mEtBankNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, and the text passed is the field's whole current
        // content, not just the changed span.
        target.onBankNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtBankNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.mEtBankOpen, "method 'onOpenBankTextChange'");
    mEtBankOpenView = view;
    mEtBankOpenTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOpenBankTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtBankOpenTextWatcher);
    view = Utils.findRequiredView(source, R.id.mEtBankCode, "method 'onCodeTextChange'");
    mEtBankCodeView = view;
    mEtBankCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCodeTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtBankCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.mTvPrevious, "method 'onPreviousClick'");
    mTvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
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
    ApplyShopStep2Fragment target = this.target;
    // A second call throws instead of trying to detach listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are detached before the references are dropped. The text watchers matter most,
    // since a view may outlive this binding while each watcher still points at the fragment.
    mLlTypeView.setOnClickListener(null);
    mLlTypeView = null;
    mEtAuthView.setOnClickListener(null);
    mEtAuthView = null;
    ((TextView) mEtBankNameView).removeTextChangedListener(mEtBankNameTextWatcher);
    mEtBankNameTextWatcher = null;
    mEtBankNameView = null;
    ((TextView) mEtBankOpenView).removeTextChangedListener(mEtBankOpenTextWatcher);
    mEtBankOpenTextWatcher = null;
    mEtBankOpenView = null;
    ((TextView) mEtBankCodeView).removeTextChangedListener(mEtBankCodeTextWatcher);
    mEtBankCodeTextWatcher = null;
    mEtBankCodeView = null;
    mTvPreviousView.setOnClickListener(null);
    mTvPreviousView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
