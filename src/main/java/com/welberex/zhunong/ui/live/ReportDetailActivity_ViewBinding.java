/*
 * Wires ReportDetailActivity's four view fields and forwards each text change in the reason
 * EditText to onReasonTextChanged. The EditText and its TextWatcher are kept in fields so unbind
 * can detach that same watcher instance after nulling the activity's fields. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.welberex.zhunong.ui.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  private View etReasonView;
  private TextWatcher etReasonTextWatcher;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once and then cast, because it serves both the mEtReason field and the
    // text listener.
    view = Utils.findRequiredView(source, R.id.et_reason, "field 'mEtReason' and method 'onReasonTextChanged'");
    target.mEtReason = Utils.castView(view, R.id.et_reason, "field 'mEtReason'", EditText.class);
    etReasonView = view;
    // Only onTextChanged forwards, passing the new text. The before and after callbacks are left
    // empty.
    etReasonTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onReasonTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etReasonTextWatcher);
    target.mTvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'mTvSurplus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
    target.mRecyclerView = null;
    target.mEtReason = null;
    target.mTvSurplus = null;

    ((TextView) etReasonView).removeTextChangedListener(etReasonTextWatcher);
    etReasonTextWatcher = null;
    etReasonView = null;
  }
}
