/*
 * Connects NickNameActivity's name field and clear icon by id. It forwards every text change to
 * onTextChange and clear-icon clicks to onClearClick, and unbind detaches those listeners and
 * clears the fields.
 */
package com.welberex.zhunong.ui.my;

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

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View etNickNameView;
  private TextWatcher etNickNameTextWatcher;
  private View ivClearView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing. The text watcher forwards only onTextChanged; the
    // other two callbacks are left empty.
    view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'mEtName' and method 'onTextChange'");
    target.mEtName = Utils.castView(view, R.id.et_nick_name, "field 'mEtName'", EditText.class);
    // The view and watcher are kept so that unbind can remove this exact watcher later.
    etNickNameView = view;
    etNickNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNickNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClearClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    // A DebouncingOnClickListener drops extra taps that arrive in quick succession before they
    // reach onClearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIvClear = null;

    ((TextView) etNickNameView).removeTextChangedListener(etNickNameTextWatcher);
    etNickNameTextWatcher = null;
    etNickNameView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
