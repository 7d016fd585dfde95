/*
 * Finds the fragment's list and tab-strip views by id in the given root view and assigns them to
 * its fields; unbind clears them again.
 */
package com.welberex.zhunong.ui.my.flash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewFlashOrderFragment_ViewBinding implements Unbinder {
  private NewFlashOrderFragment target;

  public NewFlashOrderFragment_ViewBinding(NewFlashOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    NewFlashOrderFragment target = this.target;
    // The first unbind nulls target, so a repeat call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.magicIndicator = null;
  }
}
