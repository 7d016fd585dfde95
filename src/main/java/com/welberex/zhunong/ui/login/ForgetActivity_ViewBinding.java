/*
 * Binds ForgetActivity's name field and next button, forwarding text changes to onNameTextChange
 * and clicks to onNextClick, and undoes both in unbind. The text watcher is stored next to its
 * view because removing it later needs that same instance. The next button's click goes through a
 * debouncing listener.
 */
package com.welberex.zhunong.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View tvNextView;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onNameTextChange'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards, passing the field's whole current text as p0; the other two
    // callbacks do nothing.
    etNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  /**
   * Throws if bindings were already cleared; otherwise it nulls the fields first, then detaches
   * the watcher and the click listener.
   */
  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvNext = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
