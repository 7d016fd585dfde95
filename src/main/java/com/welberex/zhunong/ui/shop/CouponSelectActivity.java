/*
 * Shows the coupons passed in by the caller and returns the id of the one the user taps. A coupon
 * is returned only if it can be used. The list travels as a Serializable extra from startForResult
 * to initData and is then shared by the adapter and the click handler.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.CouponAdapter;
import com.welberex.zhunong.bean.shop.Coupon;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 优惠券选择
 */
public class CouponSelectActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;

  /**
   * The same list backs the adapter, so a click position indexes straight into it.
   */
  private ArrayList<Coupon> mCouponList;

  private static final String KEY_COUPON = "key_coupon";
  public static final String KEY_COUPON_ID = "key_coupon_id";

  public static void startForResult(BaseActivity activity, ArrayList<Coupon> couponList, int requestCode) {
    Intent intent = new Intent(activity, CouponSelectActivity.class);
    // ArrayList is Serializable, which is why initData can read it back with getSerializable.
    intent.putExtra(KEY_COUPON, couponList);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_coupon_select;
  }

  @Override
  protected int getTitleStyle() {
    return TITLE_STYLE_NO_LINE;
  }

  @Override
  protected void initData(Bundle extras, Bundle savedInstanceState) {
    // The cast is unchecked. The list is null if the extra was not supplied.
    mCouponList = (ArrayList<Coupon>) extras.getSerializable(KEY_COUPON);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTvTitle.setText("选择优惠券");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    CouponAdapter couponAdapter = new CouponAdapter(mCouponList);
    couponAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(couponAdapter);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    // The position matches the list index because the adapter is built on this list with no header
    // views added here.
    Coupon item = mCouponList.get(position);
    // For an unusable coupon the screen stays open with a toast and sets no result. Backing out
    // then gives the caller RESULT_CANCELED.
    if (item.canUse()) {
      intent.putExtra(KEY_COUPON_ID, item.getCouponId());
      setResult(RESULT_OK, intent);
      finish();
    } else {
      ToastUtils.showShortToast("不可用");
    }
  }
}
