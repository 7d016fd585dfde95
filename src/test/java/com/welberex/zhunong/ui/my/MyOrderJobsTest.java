package com.welberex.zhunong.ui.my;

import static com.welberex.zhunong.TestSupport.backend;
import static com.welberex.zhunong.TestSupport.lastRequest;
import static com.welberex.zhunong.TestSupport.settleUntilAct;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.settle;
import static com.welberex.zhunong.ui.my.MyAccountJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.my.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** §12 of the "我的" area: orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {

    @Before
    public void login() {
        TestSupport.login();
    }

    /** J46: the hub's 待收货 badge opens that order tab; confirming receipt sends confirm_receive_goods. */
    @Test
    public void orderListConfirmReceipt() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settleUntilAct(before, "user_index");
        main.findViewById(R.id.rl_order_shipped).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        settleUntilAct(before, "member_order_list");
        assertEquals("3", lastRequest("member_order_list").fields.get("status"));
        assertTrue(shown(orders).toString(), shown(orders).containsAll(java.util.Arrays.asList("助农小店", "待收货", "确认收货")));
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.btn_red).performClick();
        settle();
        before = backend().log().size();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleUntilAct(before, "confirm_receive_goods");
        assertEquals("9001", lastRequest("confirm_receive_goods").fields.get("order_id"));
    }
}
