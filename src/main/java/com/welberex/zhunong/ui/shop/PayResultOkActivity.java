/*
 * Shows the payment-success screen. start packs the order id, room id and order type into the
 * intent, initData reads them back, and initViews shows buttons depending on whether a room id is
 * present. The order buttons route by type to a flash-order list or an order detail and then close
 * this screen. The back button stores "Pay" in shared preferences and opens the live room. A
 * MainDialogEvent raises the logged-in-elsewhere notice only while that "Pay" marker is stored.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.my.flash.NewFlashOrderActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.RoundTextView;

import org.greenrobot.eventbus.Subscribe;

public class PayResultOkActivity extends BaseTitleActivity {

    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.btn_back)
    RoundTextView btnBack;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String mRoomId;
    private String mOrderId;
    private final static String KEY_ROOM_ID = "key_room_id";
    private final static String KEY_ORDER_ID = "key_order_id";
    private final static String KEY_ORDER_TYPE = "key_order_type";
    /**
     * Defaults to "0", but initData overwrites it with the extra, which is null if the caller
     * passed none. "100" only changes labels, and only "0", "1" and "2" lead to another screen in
     * goToOrder.
     */
    private String type = "0";
    public static void start(Context context, String orderId,String roomId,String type) {
            Intent intent = new Intent(context, PayResultOkActivity.class);
            intent.putExtra(KEY_ORDER_ID, orderId);
            intent.putExtra(KEY_ROOM_ID, roomId);
            intent.putExtra(KEY_ORDER_TYPE, type);
            context.startActivity(intent);
    }
    @Subscribe
    public void showLiveDialog(MainDialogEvent event){
        // The dialog appears only when the stored marker equals "Pay", the value goToLive writes
        // before opening the live room.
        if(TextUtils.equals("Pay",SharedPreferencesUtils.getIsMain())){
            new NormalSelectDialog.Builder().setCancelable(false).setCanceledOnTouchOutside(false).setSingle("该账号已在其他地点登录").setOnDoneClickListener("确定", null).build().showDialog(this);
        }
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        mOrderId=extras.getString(KEY_ORDER_ID);
        mRoomId=extras.getString(KEY_ROOM_ID);
        type=extras.getString(KEY_ORDER_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_ok;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("支付成功");
        // Type "100" relabels the tip and the order button, while the visibility below still
        // depends only on the room id.
        if(TextUtils.equals("100",type)){
            tvTip.setText("支付成功啦~");
            btnOrder.setText("确定");
        }
        // Without a room id only the single order button shows. With one, the back button and the
        // order text link show instead.
        if(TextUtils.isEmpty(mRoomId)){
            btnOrder.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            tvOrder.setVisibility(View.GONE);
        }else {
            btnOrder.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.VISIBLE);
        }
        btnOrder.setOnClickListener(view -> goToOrder());
        tvOrder.setOnClickListener(view -> goToOrder());
        btnBack.setOnClickListener(view -> goToLive());

    }

    /**
     * Type "1" or "2" opens the flash-order list with that type as its second argument, and "0"
     * opens the order detail for mOrderId. Any other type, such as "100" or null, opens nothing
     * and just closes this screen.
     */
    void goToOrder(){
        if(TextUtils.equals("1",type)){
            NewFlashOrderActivity.startActivity(this, 1,"1");
        }else if(TextUtils.equals("2",type)){
            NewFlashOrderActivity.startActivity(this, 1,"2");
        } else if (TextUtils.equals("0",type)){
            OrderSelfDetailActivity.startForResult(PayResultOkActivity.this,mOrderId, "2",false);
        }
        finish();
    }


    void goToLive(){
        // Stored before starting the live room, so the marker checked in showLiveDialog is in
        // place.
        SharedPreferencesUtils.setIsMain("Pay");
        LiveDetailActivity2.start(this, mRoomId);
        finish();
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
