/*
 * Binds the anchor-application screen's views to the activity's fields and wires three text-change
 * callbacks plus a debounced submit click; unbind undoes all of it. Each wired view and its
 * watcher are kept in fields, because removing a TextWatcher needs the very instance that was
 * added. The field bound without a listener keeps no view reference.
 */
package com.welberex.zhunong.ui.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

public class ApplyAnchorActivity_ViewBinding implements Unbinder {
  private ApplyAnchorActivity target;

  /**
   * Held only so unbind can detach the listeners; unbind nulls them afterwards.
   */
  private View etPhoneView;
  private TextWatcher etPhoneWatcher;
  private View etWechatView;
  private TextWatcher etWechatWatcher;
  private View etExplainView;
  private TextWatcher etExplainWatcher;
  private View tvSubmitView;

  public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target) {
    // Searches from the window's decor view, so the layout must already be set; otherwise each
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAnchorActivity_ViewBinding(final ApplyAnchorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneTextChange'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", DividerEditText.class);
    etPhoneView = view;
    // Only onTextChanged forwards the current text; the before and after hooks are empty.
    etPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_wechat, "field 'mEtWechat' and method 'onWechatTextChange'");
    target.mEtWechat = Utils.castView(view, R.id.et_wechat, "field 'mEtWechat'", EditText.class);
    etWechatView = view;
    etWechatWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWechatTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWechatWatcher);
    view = Utils.findRequiredView(source, R.id.et_explain, "field 'mEtExplain' and method 'onExplainTextChange'");
    target.mEtExplain = Utils.castView(view, R.id.et_explain, "field 'mEtExplain'", EditText.class);
    etExplainView = view;
    etExplainWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onExplainTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etExplainWatcher);
    // Bound with no listener, so no view reference is stored for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAnchorActivity target = this.target;
    // target is nulled first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtWechat = null;
    target.mEtExplain = null;
    target.mRecyclerView = null;
    target.mTvSubmit = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    ((TextView) etWechatView).removeTextChangedListener(etWechatWatcher);
    etWechatWatcher = null;
    etWechatView = null;
    ((TextView) etExplainView).removeTextChangedListener(etExplainWatcher);
    etExplainWatcher = null;
    etExplainView = null;
    // Clearing the click listener drops the anonymous listener, which holds the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

  }
}
