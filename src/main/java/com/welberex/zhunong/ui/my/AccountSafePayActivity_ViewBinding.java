/*
 * Binds the single required GridPasswordView into AccountSafePayActivity and clears it again in
 * unbind. No listeners are attached here, because the activity registers its own in initViews.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.gridpass.GridPasswordView;

public class AccountSafePayActivity_ViewBinding implements Unbinder {
  private AccountSafePayActivity target;

  public AccountSafePayActivity_ViewBinding(AccountSafePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafePayActivity_ViewBinding(AccountSafePayActivity target, View source) {
    this.target = target;

    target.mViewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'mViewPassword'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    AccountSafePayActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPassword = null;
  }
}
