/*
 * Connects MyRedPackgeActivity to its layout. The constructor looks up the balance text and the
 * list and assigns them to the activity's fields. It also routes clicks on the cash-out view to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and a
 * second call throws because target is already null.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class MyRedPackgeActivity_ViewBinding implements Unbinder {
  private MyRedPackgeActivity target;

  private View tvCashOutView;

  public MyRedPackgeActivity_ViewBinding(MyRedPackgeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set for
    // the lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  public MyRedPackgeActivity_ViewBinding(final MyRedPackgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClicked'");
    tvCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRedPackgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamond = null;
    target.rv = null;

    tvCashOutView.setOnClickListener(null);
    tvCashOutView = null;
  }
}
