/*
 * Connects the annotated fields of JiujiuSupermarketActivity to views found by id under a root
 * view, and sends taps on the activate button to the activity's onClick. The constructor fills
 * every field at once, and unbind reverses this by nulling each field and removing the one click
 * listener it set. Each lookup fails with the field name in its message if a required view is
 * missing or has the wrong type.
 */
package com.welberex.zhunong.ui.shop.balance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
* 九九超市
*/

public class JiujiuSupermarketActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the binding as already released.
   */
  private JiujiuSupermarketActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on this view.
   */
  private View tvActivateNowView;

  public JiujiuSupermarketActivity_ViewBinding(JiujiuSupermarketActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JiujiuSupermarketActivity_ViewBinding(final JiujiuSupermarketActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFfTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mFfTitle'", FrameLayout.class);
    target.mIvTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLLHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'mLLHeaderLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", AppCompatTextView.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_activate_now, "field 'mTvActivateNow' and method 'onClick'");
    target.mTvActivateNow = Utils.castView(view, R.id.tv_activate_now, "field 'mTvActivateNow'", AppCompatTextView.class);
    tvActivateNowView = view;
    // The debouncing listener filters rapid repeat taps and then calls the activity's no-argument
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    JiujiuSupermarketActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFfTitle = null;
    target.mIvTitleLeft = null;
    target.mTvTitle = null;
    target.mLLHeaderLayout = null;
    target.mImageView = null;
    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvActivateNow = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.coordinatorLayout = null;

    tvActivateNowView.setOnClickListener(null);
    tvActivateNowView = null;
  }
}
