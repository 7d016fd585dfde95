/*
 * Looks up the close icon and the acknowledge text in a root view and stores them on an
 * OpenBankDialog. unbind nulls both fields and may run only once. A second call throws
 * IllegalStateException.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class OpenBankDialog_ViewBinding implements Unbinder {
  private OpenBankDialog target;

  public OpenBankDialog_ViewBinding(OpenBankDialog target, View source) {
    this.target = target;

    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenBankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnow = null;
    target.ivClose = null;
  }
}
