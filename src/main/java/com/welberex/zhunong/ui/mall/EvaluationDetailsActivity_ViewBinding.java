/*
 * Looks up the twelve views of the review details screen by id and stores each one on the
 * activity's matching field. It attaches no listeners, so unbind only clears those fields, after
 * checking that it has not already run.
 */
package com.welberex.zhunong.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CommentStarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
  private EvaluationDetailsActivity target;

  /**
   * Binds against the window's decor view, so call this only after the activity's content view has
   * been set.
   */
  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to be present and the view to be of the stated class. A missing or
   * mismatched view fails here at bind time, not later when the field is used.
   */
  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tContent'", TextView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'starLayout'", CommentStarLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_o = Utils.findRequiredViewAsType(source, R.id.ll_o, "field 'll_o'", LinearLayout.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then set to null, so a second unbind reaches the null
    // check and throws.
    EvaluationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tContent = null;
    target.starLayout = null;
    target.tvSize = null;
    target.tvTimes = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.rv = null;
    target.ll_o = null;
    target.replyTv = null;
  }
}
