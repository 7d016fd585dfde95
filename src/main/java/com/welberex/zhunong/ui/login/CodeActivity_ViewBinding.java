/*
 * Binds CodeActivity's annotated fields to the views of its layout, wires its two click handlers,
 * and undoes both in unbind. The single-argument constructor searches the window's decor view,
 * while the two-argument one searches a given root. Each required lookup fails if its id is
 * absent, and clicks go through debouncing listeners.
 */
package com.welberex.zhunong.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View tvGetView;
  private View tvNextView;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set.
   */
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phone_desc, "field 'mTvPhoneDesc'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", GridPasswordView.class);
    // One view backs both the field and the click wiring, so it is kept in tvGetView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onGetClick'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // Array order follows indicator1 to indicator6, which onTextChanged relies on when it indexes
    // slots 0 to 5.
    target.mIndicators = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.indicator1, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator2, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator3, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator4, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator5, "field 'mIndicators'"), 
        Utils.findRequiredView(source, R.id.indicator6, "field 'mIndicators'"));
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneDesc = null;
    target.mEtCode = null;
    target.mTvGet = null;
    target.mTvNext = null;
    target.mIndicators = null;

    // Listeners are detached after the fields are nulled, using the views kept by the constructor.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
