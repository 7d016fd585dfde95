/*
 * Binds the recommended-goods dialog's image, name and two price views to its fields and attaches
 * debounced click listeners that call onDetailClick and onCloseClick. The two clickable views are
 * held in fields solely so unbind can clear their listeners. unbind nulls the dialog's view fields
 * and these references, and throws if called a second time.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.ETextView;

public class HomeRecommendGoodsDialog_ViewBinding implements Unbinder {
  private HomeRecommendGoodsDialog target;

  private View view7f090a17;

  private View view7f0903a3;

  public HomeRecommendGoodsDialog_ViewBinding(HomeRecommendGoodsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time rather than leaving a null field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", ETextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onDetailClick'");
    view7f090a17 = view;
    // The anonymous listener captures the dialog, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297187, "method 'onCloseClick'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecommendGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;

    view7f090a17.setOnClickListener(null);
    view7f090a17 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
