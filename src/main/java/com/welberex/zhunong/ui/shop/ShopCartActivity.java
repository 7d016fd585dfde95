/*
 * Opens the shopping-cart screen, which only hosts a cart fragment in its container.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;

/**
 * 购物车列表
 */
public class ShopCartActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopCartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, ShopCartFragment.newInstance(true))
                    .commitAllowingStateLoss();
        }
    }
}
