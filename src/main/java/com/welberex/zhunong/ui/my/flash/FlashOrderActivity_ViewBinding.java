/*
 * Binds the views of FlashOrderActivity's layout into its annotated fields and clears them again.
 * ButterKnife's findRequiredViewAsType requires each id to exist and to have the stated type, and
 * otherwise raises an error that names the field.
 */
package com.welberex.zhunong.ui.my.flash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FlashOrderActivity_ViewBinding implements Unbinder {
  private FlashOrderActivity target;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  public FlashOrderActivity_ViewBinding(FlashOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashOrderActivity_ViewBinding(FlashOrderActivity target, View source) {
    this.target = target;

    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.textTitleNum = Utils.findRequiredViewAsType(source, R.id.text_title_num, "field 'textTitleNum'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  /**
   * Nulls the six bound fields; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    FlashOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_left = null;
    target.titlelyout = null;
    target.textTitleNum = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.magicIndicator = null;
  }
}
