/*
 * Shows the user's mall shopping-voucher details under the page title "商城购物券". Once the views are
 * set up it posts one request, parses the JSON reply into a StoredValueDetailBean, and puts the
 * returned title and content into the two bound text views.
 */
package com.welberex.zhunong.ui.fast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.StoredValueDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class MallCouponActivity extends BaseTitleActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;

    public static void start(Context context) {
        Intent intent = new Intent(context, MallCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_coupon;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("商城购物券");
        // Runs after super.initViews, so mTvTitle and the bound TextViews exist before the request
        // is sent or its reply arrives.
        storedValueDetail();
    }

    private void storedValueDetail() {
        // Sends act=stored_value_detail together with the member_id that SharedPreferencesUtils
        // returns for the current user.
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act", "stored_value_detail")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    // The reply object is turned into a string with String.valueOf and parsed with
                    // Gson. Both text views are filled from the same data object.
                    StoredValueDetailBean storedValueDetailBean = HttpManager.getGson().fromJson(String.valueOf(o), StoredValueDetailBean.class);
                    titleTv.setText(storedValueDetailBean.getData().getTitle());
                    messageTv.setText(storedValueDetailBean.getData().getContent());
                })
                .post();
    }

}
