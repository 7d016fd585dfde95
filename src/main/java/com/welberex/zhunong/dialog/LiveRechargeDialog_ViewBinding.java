/*
 * Wires LiveRechargeDialog to its layout with ButterKnife. The constructor looks up the balance
 * text, agreement text and list by id, stores them in the dialog's fields, and routes taps on the
 * agreement and OK views to onAgreementClick and onDoneClick. unbind undoes both the field writes
 * and the click listeners, and it may run only once per binding.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class LiveRechargeDialog_ViewBinding implements Unbinder {
  private LiveRechargeDialog target;

  private View tvAgreementView;
  private View tvOkView;

  public LiveRechargeDialog_ViewBinding(final LiveRechargeDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks this id, so a missing view fails at bind time
    // rather than later.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onAgreementClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous debounced tap
    // has been handled, so rapid double taps call onAgreementClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onDoneClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRechargeDialog target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvAgreement = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding the anonymous classes, which keep a
    // reference to the dialog.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
