/*
 * Wires CenterSelectDialog's views to its fields and click methods. The constructor looks up each
 * view by id in the inflated layout and casts it to the field type. For the three clickable views
 * it keeps a reference and attaches a listener that calls the matching dialog method. unbind
 * undoes all of this once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;

/**
 * Keeps the target and the three clickable views so that unbind can detach exactly the listeners
 * this object set.
 */
public class CenterSelectDialog_ViewBinding implements Unbinder {
  private CenterSelectDialog target;

  private View view7f0903a3;

  private View view7f090a1e;

  private View view7f090a99;

  public CenterSelectDialog_ViewBinding(final CenterSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // rather than leaving a null field; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0903a3 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not call onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ETextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onDoneClick'");
    target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", TextView.class);
    view7f090a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "field 'mTvLater' and method 'onLaterClick'");
    target.mTvLater = Utils.castView(view, R.id.tv_later, "field 'mTvLater'", TextView.class);
    view7f090a99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
  }

  @Override
  public void unbind() {
    CenterSelectDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDone = null;
    target.mTvLater = null;

    // Removes the listeners from the kept views so they no longer reference the dialog, then drops
    // those views.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090a1e.setOnClickListener(null);
    view7f090a1e = null;
    view7f090a99.setOnClickListener(null);
    view7f090a99 = null;
  }
}
