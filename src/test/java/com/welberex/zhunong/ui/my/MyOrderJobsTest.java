/*
 * Robolectric tests of the order screens in the 我的 area. Most tests open the main screen, tap its
 * fifth tab so user_index loads, follow an order entry, and check which screen that entry tries to
 * start. That screen is then built from the same intent, because Robolectric does not launch it.
 * Each step reads the backend log size before it acts, so settleUntilAct waits for the request
 * caused by that step, and the test then checks the request's fields. afterSaleListPages logs in
 * as a second account whose after-sale list spans two pages.
 */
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
import com.welberex.zhunong.ui.my.flash.FlashOrderActivity;
import com.welberex.zhunong.ui.my.flash.FlashOrderInfoActivity;
import com.welberex.zhunong.ui.my.order.OrderActivity;
import com.welberex.zhunong.ui.my.order.OrderReturnActivity;
import com.welberex.zhunong.ui.my.order.OrderSelfDetailActivity;
import com.welberex.zhunong.ui.my.order.ReturnDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** §12 of the "我的" area: orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {

    /**
     * Every test starts logged in as the default account; afterSaleListPages switches accounts
     * afterwards.
     */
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
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is read once
        // and reused to build OrderActivity with the badge's extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        settleUntilAct(before, "member_order_list");
        // The 待收货 entry must ask member_order_list for status 3.
        assertEquals("3", lastRequest("member_order_list").fields.get("status"));
        assertTrue(shown(orders).toString(), shown(orders).containsAll(Arrays.asList("助农小店", "待收货", "确认收货")));
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // btn_red in the first row is that order's 确认收货 button. Its tap opens an AlertDialog, and
        // the dialog's positive button sends the request.
        list.getChildAt(0).findViewById(R.id.btn_red).performClick();
        settle();
        before = backend().log().size();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleUntilAct(before, "confirm_receive_goods");
        // 9001 is the id of the first listed order.
        assertEquals("9001", lastRequest("confirm_receive_goods").fields.get("order_id"));
    }
    /** J49: the hub's 拼团 entry lists my group-buy (stored-value) orders; an order opens its detail. */
    @Test
    public void groupBuyOrders() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settleUntilAct(before, "user_index");
        // With user_index answered, the 拼团 entry must try to start the group-buy order list.
        main.findViewById(R.id.group_booking_tv).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FlashOrderActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        FlashOrderActivity orders = Robolectric.buildActivity(FlashOrderActivity.class, next).setup().get();
        settleUntilAct(before, "group_order_lists");
        // The list must ask for group_status 1, and its rows show 储值中 orders.
        assertEquals("1", lastRequest("group_order_lists").fields.get("group_status"));
        assertTrue(shown(orders).toString(), shown(orders).containsAll(Arrays.asList("高山苹果", "储值中", "5斤装")));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Tapping the first row must start that order's detail screen.
        list.getChildAt(0).performClick();
        settle();
        assertEquals(FlashOrderInfoActivity.class.getName(), TestSupport.nextStarted(orders));
    }
    /** J48: the hub's 退换/售后 lists my after-sale requests; one opens its detail. */
    @Test
    public void afterSaleList() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = backend().log().size();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settleUntilAct(before, "user_index");
        // The 退换/售后 entry must try to start the after-sale list.
        main.findViewById(R.id.rl_order_service).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderReturnActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        OrderReturnActivity returns = Robolectric.buildActivity(OrderReturnActivity.class, next).setup().get();
        settleUntilAct(before, "member_return_list");
        // The first request is shown with its product, state and spec.
        assertTrue(shown(returns).toString(), shown(returns).containsAll(Arrays.asList("有机大米", "退款中", "5kg")));
        RecyclerView list = returns.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        settle();
        assertEquals(ReturnDetailActivity.class.getName(), TestSupport.nextStarted(returns));
    }
    /** J47: an unpaid order's detail shows its state; 取消订单 → confirm → cancel_order, then it reloads. */
    @Test
    public void orderDetailCancel() {
        Activity host = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The detail is started through its startForResult helper from a built OrderActivity, cast
        // to BaseActivity, with order 9002 and the other two arguments as shown.
        OrderSelfDetailActivity.startForResult((com.welberex.zhunong.ui.base.BaseActivity) host, "9002", "2", false);
        int before = backend().log().size();
        OrderSelfDetailActivity detail = Robolectric.buildActivity(OrderSelfDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settleUntilAct(before, "member_order_info");
        assertEquals("9002", lastRequest("member_order_info").fields.get("order_id"));
        assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList("等待买家付款", "助农小店")));
        // On this unpaid order, btn_gray is 取消订单. Its tap opens a confirm dialog, and that
        // dialog's 确定 text is clicked below.
        detail.findViewById(R.id.btn_gray).performClick();
        settle();
        before = backend().log().size();
        MyAccountJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settleUntilAct(before, "cancel_order");
        assertEquals("9002", lastRequest("cancel_order").fields.get("order_id"));
        // The mark was taken after the first load, so this wait can only match a member_order_info
        // sent after the cancel: the detail must reload.
        settleUntilAct(before, "member_order_info");
    }

    /**
     * After-sale requests over two pages (13900000033): back from a detail whose request was withdrawn, the list
     * reloads the one page loaded so far; scrolling to the end then asks for the last page.
     */
    @Test
    public void afterSaleListPages() {
        // This account's after-sale list needs more than one page of ten.
        TestSupport.login("13900000033");
        int before = backend().log().size();
        OrderReturnActivity returns = Robolectric.buildActivity(OrderReturnActivity.class).setup().get();
        settleUntilAct(before, "member_return_list");
        RecyclerView list = returns.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        settle();
        Intent detail = shadowOf(returns).getNextStartedActivity();
        assertEquals(ReturnDetailActivity.class.getName(), detail.getComponent().getClassName());
        before = backend().log().size();
        // The detail screen is never built. receiveResult hands RESULT_OK back to the list as if
        // the detail had finished, and this must make the list reload.
        shadowOf(returns).receiveResult(detail, Activity.RESULT_OK, null);
        settleUntilAct(before, "member_return_list");
        // With one page loaded, the reload asks for pagesize 10.
        assertEquals("10", lastRequest("member_return_list").fields.get("pagesize"));
        before = backend().log().size();
        // Scrolling to the last loaded row must make the list ask member_return_list for the next
        // page, page 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settleUntilAct(before, "member_return_list");
        assertEquals("2", lastRequest("member_return_list").fields.get("page"));
    }
}
