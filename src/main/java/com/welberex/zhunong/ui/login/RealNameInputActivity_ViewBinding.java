/*
 * Connects the real-name input screen's views to the activity's fields and handlers, and later
 * removes those connections. The constructor finds each view by id inside the source view and
 * stores it on the activity. It adds text watchers to the name and code fields, and adds debounced
 * click listeners to the two find controls and the confirm button. It also keeps its own
 * references to those views and watchers. unbind clears the activity's fields and removes every
 * listener through those kept references. It can run only once, because a second call throws.
 */
package com.welberex.zhunong.ui.login;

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

/**
 * 实名输入
 */
public class RealNameInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RealNameInputActivity target;

  /**
   * Kept here so unbind can remove exactly the watcher it added, even after the activity's own
   * field has been cleared.
   */
  private View nameView;
  private TextWatcher nameTextWatcher;
  private View codeView;
  private TextWatcher codeTextWatcher;
  private View tvFindView;
  private View ivFindView;
  private View tvSureView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity hierarchy.
   * Call this only after the content view has been set.
   */
  public RealNameInputActivity_ViewBinding(RealNameInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInputActivity_ViewBinding(final RealNameInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onNameTextChange'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    nameView = view;
    // Only onTextChanged forwards the current text to the activity; the before and after callbacks
    // do nothing.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.onNameTextChange(charSequence);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onCodeTextChange'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.onCodeTextChange(charSequence);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    // The text view and the image view both call the same onFindClick, so tapping either one does
    // the same thing.
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'mTvFind' and method 'onFindClick'");
    target.mTvFind = Utils.castView(view, R.id.tv_find, "field 'mTvFind'", TextView.class);
    tvFindView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onFindClick is not triggered
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'mIvFind' and method 'onFindClick'");
    target.mIvFind = Utils.castView(view, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    ivFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onSureClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", RoundTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameInputActivity target = this.target;
    // Reading the field into a local and checking it for null makes a second unbind fail loudly
    // instead of working on views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first and the listeners are removed afterwards through the
    // binder's own view references, so clearing the fields does not prevent the removal.
    target.mTvSubtitle = null;
    target.mTvDesc = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mTvFind = null;
    target.mIvFind = null;
    target.mTvSure = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    ivFindView.setOnClickListener(null);
    ivFindView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
