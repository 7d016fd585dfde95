/*
 * Copies 25 views from an inflated layout into FlashOrderInfoActivity's fields and later clears
 * them, as a ButterKnife Unbinder. The two-argument constructor does every lookup in one pass,
 * each by resource id with the widget type the field expects. unbind releases the activity and
 * every field the constructor set. The fields are only usable between construction and unbind, and
 * unbind may run only once.
 */
package com.welberex.zhunong.ui.my.flash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlashOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; unbind sets it to null, which also marks the binding
   * as spent.
   */
  private FlashOrderInfoActivity target;

  public FlashOrderInfoActivity_ViewBinding(FlashOrderInfoActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched; a view anywhere under it with a matching id is assigned.
   */
  public FlashOrderInfoActivity_ViewBinding(FlashOrderInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the quoted string names the field in that error. The classes passed here must
    // match the field declarations in the activity.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The layout must hold a CircleImageView under this id, and a RoundedImageView under iv_pg_pic
    // below; a plain ImageView under either id fails the type check.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_time_title, "field 'tvEndTimeTitle'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.llFlashBg = Utils.findRequiredViewAsType(source, R.id.ll_flash_bg, "field 'llFlashBg'", LinearLayout.class);
    target.llFlashPgBg = Utils.findRequiredViewAsType(source, R.id.ll_flash_pg_bg, "field 'llFlashPgBg'", LinearLayout.class);
    target.rlFlashCzBg = Utils.findRequiredViewAsType(source, R.id.rl_flash_cz_bg, "field 'rlFlashCzBg'", RelativeLayout.class);
    target.ivPgPic = Utils.findRequiredViewAsType(source, R.id.iv_pg_pic, "field 'ivPgPic'", RoundedImageView.class);
    target.tvPgPicPrice = Utils.findRequiredViewAsType(source, R.id.tv_pg_pic_price, "field 'tvPgPicPrice'", TextView.class);
    target.tvPgName = Utils.findRequiredViewAsType(source, R.id.tv_pg_name, "field 'tvPgName'", TextView.class);
    target.tvPgSpecs = Utils.findRequiredViewAsType(source, R.id.tv_pg_specs, "field 'tvPgSpecs'", TextView.class);
    target.tvPgPrice = Utils.findRequiredViewAsType(source, R.id.tv_pg_price, "field 'tvPgPrice'", TextView.class);
    target.tvPgMun = Utils.findRequiredViewAsType(source, R.id.tv_pg_mun, "field 'tvPgMun'", TextView.class);
    target.tvPgAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_pg_all_price, "field 'tvPgAllPrice'", TextView.class);
    target.tvPgAllPriceQian = Utils.findRequiredViewAsType(source, R.id.tv_pg_all_price_qian, "field 'tvPgAllPriceQian'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashOrderInfoActivity target = this.target;
    // A second unbind call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of these fields
    // after this point sees null.
    target.iv_title_left = null;
    target.titlelyout = null;
    target.tv_title = null;
    target.ivPic = null;
    target.ivImg = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.tvPrice = null;
    target.tvInfo = null;
    target.tvSubsidy = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEndTimeTitle = null;
    target.llEndTime = null;
    target.llFlashBg = null;
    target.llFlashPgBg = null;
    target.rlFlashCzBg = null;
    target.ivPgPic = null;
    target.tvPgPicPrice = null;
    target.tvPgName = null;
    target.tvPgSpecs = null;
    target.tvPgPrice = null;
    target.tvPgMun = null;
    target.tvPgAllPrice = null;
    target.tvPgAllPriceQian = null;
  }
}
