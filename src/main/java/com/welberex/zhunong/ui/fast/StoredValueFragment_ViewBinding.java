/*
 * Looks up each view the fragment needs inside the given root view and stores it in the fragment's
 * fields, and sends clicks on three views to the fragment's onViewClicked; unbind undoes both.
 * Every lookup is required, so the constructor must run on an inflated layout that has all these
 * ids with the expected view classes, or it throws. The three click views are also kept here so
 * that unbind can detach their listeners. Only one unbind is allowed, because the cleared target
 * marks the binding as spent.
 */
package com.welberex.zhunong.ui.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.AmountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class StoredValueFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, and a later unbind uses that
   * null to detect a repeat call.
   */
  private StoredValueFragment target;

  /**
   * Kept only so unbind can remove the listener; tv_buy and tv_selects have no field on the
   * fragment at all.
   */
  private View ivSelectView;

  private View tvBuyView;

  private View tvSelectsView;

  public StoredValueFragment_ViewBinding(final StoredValueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the member in that error.
    target.mRlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'mRlTitleContainer'", RelativeLayout.class);
    target.llTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'llTitleBg'", LinearLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvLeft'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvRight'", ImageView.class);
    target.storedValueRv = Utils.findRequiredViewAsType(source, R.id.stored_value_rv, "field 'storedValueRv'", RecyclerView.class);
    target.numPriceTv = Utils.findRequiredViewAsType(source, R.id.num_price_tv, "field 'numPriceTv'", TextView.class);
    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
    target.mSubView = Utils.findRequiredViewAsType(source, R.id.sub_view, "field 'mSubView'", AmountView.class);
    // One lookup serves both the mIvSelect field and the click handler; castView then checks its
    // type.
    View view = Utils.findRequiredView(source, R.id.iv_selects, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_selects, "field 'mIvSelect'", ImageView.class);
    ivSelectView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession; all three
    // clickable views call the same onViewClicked, passing the clicked view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_o = Utils.findRequiredViewAsType(source, R.id.ll_o, "field 'll_o'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.ll_th = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'll_th'", LinearLayout.class);
    target.ll_f = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'll_f'", LinearLayout.class);
    target.tvLimitedTimeMinite = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_minite, "field 'tvLimitedTimeMinite'", TextView.class);
    target.tvLimitedTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_limited_time_second, "field 'tvLimitedTimeSecond'", TextView.class);
    target.groupBookingRv = Utils.findRequiredViewAsType(source, R.id.group_booking_rv, "field 'groupBookingRv'", RecyclerView.class);
    target.llStored = Utils.findRequiredViewAsType(source, R.id.ll_stored, "field 'llStored'", LinearLayout.class);
    // Looked up only to attach the click handler, so the lookup message mentions the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selects, "method 'onViewClicked'");
    tvSelectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoredValueFragment target = this.target;
    // Guards against a second unbind: target is nulled right below, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view tree be released while the fragment object
    // lives on.
    target.mRlTitleContainer = null;
    target.llTitleBg = null;
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mLine = null;
    target.mIvRight = null;
    target.storedValueRv = null;
    target.numPriceTv = null;
    target.symbolTv = null;
    target.mSubView = null;
    target.mIvSelect = null;
    target.ll_o = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.ll_th = null;
    target.ll_f = null;
    target.tvLimitedTimeMinite = null;
    target.tvLimitedTimeSecond = null;
    target.groupBookingRv = null;
    target.llStored = null;

    // Listeners are removed before the view references are dropped, since each listener captures
    // the fragment through target.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSelectsView.setOnClickListener(null);
    tvSelectsView = null;
  }
}
