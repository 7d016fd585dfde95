/*
 * Connects a StockDialog to the views of its inflated layout and later breaks that link. The
 * constructor looks up each required view by id and stores it in the dialog's fields. It also
 * wraps clicks on the two buttons in debouncing listeners that call the dialog's onTvLeftClick and
 * onTvRightClick. unbind is meant to run once, after construction: it nulls the dialog's view
 * fields and detaches both listeners.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StockDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private StockDialog target;

  /**
   * Kept so unbind can remove the click listener from the left button view.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public StockDialog_ViewBinding(final StockDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw instead of leaving the field null when the layout lacks the id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // One lookup serves both the btnLeft field and the click binding, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onTvLeftClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onTvRightClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    target.text_unlock = Utils.findRequiredViewAsType(source, R.id.text_unlock, "field 'text_unlock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDialog target = this.target;
    // A second unbind fails here, before it can touch the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.line = null;
    target.text_number = null;
    target.text_unlock = null;

    // Removing the listeners means the button views no longer hold a reference to the dialog.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
