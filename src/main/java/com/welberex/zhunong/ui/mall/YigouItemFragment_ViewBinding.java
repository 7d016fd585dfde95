/*
 * Connects YigouItemFragment's fields to its layout and sends clicks on the two mode buttons to
 * onQiangGouClick and onMiaoShaClick. Each required id is looked up in the source view and cast to
 * the field's type. unbind clears the fields and removes both listeners.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class YigouItemFragment_ViewBinding implements Unbinder {
  private YigouItemFragment target;

  /**
   * Kept so unbind can remove the ll_qianggou listener; view7f09054f does the same for ll_miaosha.
   */
  private View view7f09057a;

  private View view7f09054f;

  public YigouItemFragment_ViewBinding(YigouItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_qianggou, "field 'mLLQiangGou' and method 'onQiangGouClick'");
    target.mLLQiangGou = Utils.castView(view, R.id.ll_qianggou, "field 'mLLQiangGou'", LinearLayout.class);
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQiangGouClick();
      }
    });
    // Looked up without a type check because the field is a plain View.
    target.mViewQiangGou = Utils.findRequiredView(source, R.id.view_qianggou, "field 'mViewQiangGou'");
    view = Utils.findRequiredView(source, R.id.ll_miaosha, "field 'mLLMiaoSha' and method 'onMiaoShaClick'");
    target.mLLMiaoSha = Utils.castView(view, R.id.ll_miaosha, "field 'mLLMiaoSha'", LinearLayout.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiaoShaClick();
      }
    });
    target.mViewMiaoSha = Utils.findRequiredView(source, R.id.view_miaosha, "field 'mViewMiaoSha'");
    target.mLlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'mLlLayoutTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YigouItemFragment target = this.target;
    // unbind may run only once; a second call throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLLQiangGou = null;
    target.mViewQiangGou = null;
    target.mLLMiaoSha = null;
    target.mViewMiaoSha = null;
    target.mLlLayoutTitle = null;
    target.mRecyclerView = null;

    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
  }
}
