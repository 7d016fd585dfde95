/*
 * Binds the shopping cart fragment's views into its fields and routes taps from six of them to its
 * handlers. Both select-all views go to onDeleteAllClick, and settle, delete and the title bar's
 * left and right controls have their own handlers. Views that only need a field are looked up and
 * cast in one step. Clickable views are also stored here so unbind can remove their listeners
 * after clearing every bound field on the fragment.
 */
package com.welberex.zhunong.ui.shop;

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
import com.welberex.zhunong.view.RoundTextView;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first so a repeated call is caught.
   */
  private ShopCartFragment target;

  private View ivAllSelectView;
  private View tvAllSelectView;
  private View tvSettleView;
  private View tvDeleteView;
  private View tvTitleRightView;
  private View ivLeftView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'mIvAllSelect' and method 'onDeleteAllClick'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout uses another type.
    target.mIvAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'mIvAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAllClick();
      }
    });
    // The select-all icon and its text both call onDeleteAllClick, so either one is a valid tap
    // target.
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onDeleteAllClick'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAllClick();
      }
    });
    // Field-only views skip the separate lookup: findRequiredViewAsType finds and casts in one
    // call, and no listener is kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle, "field 'mTvSettle' and method 'onSettleClick'");
    // The settle button must be a RoundTextView in the layout, not just any TextView.
    target.mTvSettle = Utils.castView(view, R.id.tv_settle, "field 'mTvSettle'", RoundTextView.class);
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onDeleteClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // The title bar views come from the same root, so the fragment's layout must include
    // tv_title_left, tv_title_center and the other title ids.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitle'", TextView.class);
    target.mRlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'mRlTitleContainer'", RelativeLayout.class);
    // mLine is bound as a plain View, so any view type works for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onLeftClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released even if the fragment itself lives
    // on.
    target.mIvAllSelect = null;
    target.mTvAllSelect = null;
    target.mRecyclerView = null;
    target.mTvTotal = null;
    target.mTvTotalPrice = null;
    target.mTvSettle = null;
    target.mTvDelete = null;
    target.mLlGoods = null;
    target.mRvRecommend = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mRlTitleContainer = null;
    target.mLine = null;
    target.mIvRight = null;
    target.mIvLeft = null;

    // Only the six clickable views had listeners, so only they are detached here.
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
