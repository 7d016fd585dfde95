/*
 * Binds the list and the empty layout of MyBandCardActivity by id, and wires the text_right view
 * to onAddBankCard through a debouncing click listener. That view is kept in view7f090bd5 so
 * unbind can remove the listener. Any lookup throws if its view is missing. unbind clears the
 * fields and the listener, and throws if called a second time.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MyBandCardActivity_ViewBinding implements Unbinder {
  private MyBandCardActivity target;

  private View view7f090bd5;

  public MyBandCardActivity_ViewBinding(MyBandCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBandCardActivity_ViewBinding(final MyBandCardActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.my_band_card_rv, "field 'rv'", RecyclerView.class);
    target.homeEmptyRl = Utils.findRequiredViewAsType(source, R.id.home_empty_rl, "field 'homeEmptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onAddBankCard'");
    view7f090bd5 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // starts the add-card screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBankCard();
      }
    });
  }

  @Override
  public void unbind() {
    MyBandCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.homeEmptyRl = null;

    // Removing the listener drops its reference to target along with the view field.
    view7f090bd5.setOnClickListener(null);
    view7f090bd5 = null;
  }
}
