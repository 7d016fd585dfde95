/*
 * Connects a NormalSelectDialog to its inflated view. ButterKnife.bind in convertView creates this
 * class, which fills the seven view fields and wires the left, right and done views to the
 * dialog's click methods. The three clickable views are also kept in fields so that unbind can
 * remove their listeners. unbind may be called at most once.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;

public class NormalSelectDialog_ViewBinding implements Unbinder {
  private NormalSelectDialog target;

  private View view2131298973;

  private View view2131299138;

  private View view2131298846;

  /**
   * findRequiredViewAsType and castView throw if an id is missing or the view has another type,
   * naming the field in the message. Clicks go through DebouncingOnClickListener, which ignores
   * repeated clicks delivered in quick succession.
   */
  public NormalSelectDialog_ViewBinding(NormalSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", ETextView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onTvLeftClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131298973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onTvRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131299138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    target.mTvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'mTvSingle'", ETextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onDoneClick'");
    target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", TextView.class);
    view2131298846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing the fields
   * and the click listeners drops the references between the dialog and its views.
   */
  @Override
  public void unbind() {
    NormalSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mLlSelect = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvSingle = null;
    target.mTvDone = null;

    view2131298973.setOnClickListener(null);
    view2131298973 = null;
    view2131299138.setOnClickListener(null);
    view2131299138 = null;
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
  }
}
