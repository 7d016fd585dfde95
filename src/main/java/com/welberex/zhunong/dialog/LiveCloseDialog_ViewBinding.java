/*
 * Connects a LiveCloseDialog to its inflated layout. The constructor looks up the image,
 * description, done and quit views and stores them in the dialog's fields. It also attaches
 * debounced click listeners that forward taps on done, quit and close to onDoneClick, onQuitClick
 * and onCloseClick. unbind undoes all of this once, clearing the fields and detaching the
 * listeners.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class LiveCloseDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the dialog's view fields. It becomes null after unbind, which marks
   * the binding as spent.
   */
  private LiveCloseDialog target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners later.
   */
  private View tvDoneView;

  private View tvQuitView;

  private View closeView;

  public LiveCloseDialog_ViewBinding(final LiveCloseDialog target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    View view;
    // A missing id throws here with the quoted description, so the layout must contain tv_done.
    // The same view serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onDoneClick'");
    target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", RoundTextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'mTvQuit' and method 'onQuitClick'");
    target.mTvQuit = Utils.castView(view, R.id.tv_quit, "field 'mTvQuit'", TextView.class);
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuitClick();
      }
    });
    // iv_close gets only a click listener; no dialog field refers to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveCloseDialog target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvDesc = null;
    target.mTvDone = null;
    target.mTvQuit = null;

    // Removing the listeners drops the views' references to the dialog, which each anonymous
    // listener captures.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
