/*
 * Binds SecretGoodsDialog's avatar, nickname, product image, name and both price views, and
 * attaches debounced listeners to the detail text and close icon. These call onDetailClick and
 * onCloseClick. The two clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind clears every bound field on the dialog and throws if it is called a second
 * time.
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
import com.welberex.zhunong.view.MaxWidthTextView;

public class SecretGoodsDialog_ViewBinding implements Unbinder {
  private SecretGoodsDialog target;

  private View view7f0807f4;

  private View view7f080552;

  public SecretGoodsDialog_ViewBinding(final SecretGoodsDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or one of the wrong type, throws here with the quoted field
    // name in the message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", MaxWidthTextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", ETextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    // The detail text has no field in the dialog, so the view is looked up only to attach its
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onDetailClick'");
    view7f0807f4 = view;
    // The debounced listener lets a quick double tap open the detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick();
      }
    });
    // The close icon is also looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view7f080552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SecretGoodsDialog target = this.target;
    // A repeat call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvNickName = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;

    // Detaching the listeners stops the views from keeping the dialog reachable.
    view7f0807f4.setOnClickListener(null);
    view7f0807f4 = null;
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
  }
}
