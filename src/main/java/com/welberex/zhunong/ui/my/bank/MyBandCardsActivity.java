/*
 * Hub screen for the user's bank cards. It sets the title on top of BaseTitleActivity's setup and
 * sends each of two rows to its own screen: one row opens MyBandCardActivity and the other opens
 * UnionpayActivity. The click wiring lives in the matching _ViewBinding class, which calls
 * onViewClicked for both rows.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class MyBandCardsActivity extends BaseTitleActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBandCardsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_band_cards;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("我的银行卡");
    }

    @OnClick({R.id.helibao_rl, R.id.yinlian_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.helibao_rl:
               MyBandCardActivity.start(this);
                break;
            case R.id.yinlian_rl:
                UnionpayActivity.start(this);
                break;
            default:
                break;
        }
    }
}
