/*
 * Connects TubeServerListActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the activity. Both clickable views forward to the same
 * onViewClicked through a debouncing listener, and that method switches on the view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TubeServerListActivity_ViewBinding implements Unbinder {
  private TubeServerListActivity target;

  private View tvSigningView;

  private View llTitleLeftView;

  public TubeServerListActivity_ViewBinding(TubeServerListActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public TubeServerListActivity_ViewBinding(final TubeServerListActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'mRlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // tv_signing is both a bound field and a click source, so the view is also kept in
    // tvSigningView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_signing, "field 'tvSigning' and method 'onViewClicked'");
    target.tvSigning = Utils.castView(view, R.id.tv_signing, "field 'tvSigning'", TextView.class);
    tvSigningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // ll_title_left has no field; only its listener is set, and the view is kept so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TubeServerListActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.tvSigning = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mRefreshLayout = null;

    tvSigningView.setOnClickListener(null);
    tvSigningView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
  }
}
