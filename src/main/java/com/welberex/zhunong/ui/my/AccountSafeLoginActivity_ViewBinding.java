/*
 * Connects AccountSafeLoginActivity to its layout through ButterKnife. The constructor looks up
 * each required view, stores it in the activity's fields and attaches listeners that forward
 * events to the activity's handler methods; unbind reverses all of it. The view and watcher
 * references kept here exist so that unbind can detach exactly the listeners that were added.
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
import com.welberex.zhunong.view.RoundTextView;

public class AccountSafeLoginActivity_ViewBinding implements Unbinder {
  private AccountSafeLoginActivity target;

  private View etPasswordView;

  private TextWatcher etPasswordTextWatcher;

  private View ivClearView;

  private View ivEyesView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched in the whole activity
   * content; the content view must already be set.
   */
  public AccountSafeLoginActivity_ViewBinding(AccountSafeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeLoginActivity_ViewBinding(final AccountSafeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // stated type; the description string appears in those messages.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mEtPassword' and method 'onTextChange'");
    target.mEtPassword = Utils.castView(view, R.id.et_password, "field 'mEtPassword'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged forwards to the activity, passing the full new text on every edit; the
    // other two callbacks stay empty.
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClearClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onEyesClick'");
    target.mIvEyes = Utils.castView(view, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyesClick();
      }
    });
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onSaveClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Can run only once; a second call throws because target is already null. Nulling the fields and
   * removing the listeners stops the views from holding references back to the activity.
   */
  @Override
  public void unbind() {
    AccountSafeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mIvClear = null;
    target.mIvEyes = null;
    target.mEtPasswordConfirm = null;
    target.mTvSave = null;

    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
