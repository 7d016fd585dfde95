/*
 * Connects StreamExplainGoodsDialog's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up the goods count, attach and sort labels, the list and the
 * loading view, and attaches click listeners to the attach, sort and close controls. Both the sort
 * text and the sort icon call the same onSortClick. unbind clears the fields and detaches every
 * listener.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class StreamExplainGoodsDialog_ViewBinding implements Unbinder {
  private StreamExplainGoodsDialog target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; iv_sort and iv_close
   * are held only here.
   */
  private View view7f090a9c;

  private View view7f090b8f;

  private View view7f090444;

  private View view7f0903a3;

  @UiThread
  public StreamExplainGoodsDialog_ViewBinding(StreamExplainGoodsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, and
    // names the bound field or method in the message.
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lead, "field 'mTvLead' and method 'onLeadGoodsClick'");
    target.mTvLead = Utils.castView(view, R.id.tv_lead, "field 'mTvLead'", TextView.class);
    view7f090a9c = view;
    // Attaching the listener makes tv_lead clickable; the dialog switches that off again after
    // binding until its list has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeadGoodsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onSortClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view7f090b8f = view;
    // The debouncing listener ignores a click that follows right after one it has just handled, so
    // a double tap sends one sort request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", RelativeLayout.class);
    // A second route to onSortClick, so tapping the icon or the label flips the order in the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onSortClick'");
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamExplainGoodsDialog target = this.target;
    // A second unbind throws; the target is cleared before the fields so it cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsNum = null;
    target.mTvLead = null;
    target.mTvSort = null;
    target.mRecyclerView = null;
    target.mLlLoading = null;

    // Listeners are removed from the stored views, which can outlive the dialog.
    view7f090a9c.setOnClickListener(null);
    view7f090a9c = null;
    view7f090b8f.setOnClickListener(null);
    view7f090b8f = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
