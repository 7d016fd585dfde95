/*
 * Finds the scan screen's frame container, go button and ScannerView by id and stores them on
 * BankScanActivity. The one-argument constructor searches from the window's decor view. Each
 * lookup throws if its id is missing from the layout.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.shouzhong.scanner.ScannerView;

public class BankScanActivity_ViewBinding implements Unbinder {
  private BankScanActivity target;

  public BankScanActivity_ViewBinding(BankScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankScanActivity_ViewBinding(BankScanActivity target, View source) {
    this.target = target;

    target.re_c = Utils.findRequiredViewAsType(source, R.id.re_c, "field 're_c'", FrameLayout.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", TextView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scanView, "field 'scanView'", ScannerView.class);
  }

  @Override
  public void unbind() {
    BankScanActivity target = this.target;
    // A second unbind throws; otherwise all three fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_c = null;
    target.btnGo = null;
    target.scanView = null;
  }
}
