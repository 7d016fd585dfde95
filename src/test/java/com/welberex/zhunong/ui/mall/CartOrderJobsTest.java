/*
 * Exercises the goods page, its spec sheet, the cart with its edit mode, and order confirmation
 * under Robolectric on a 400dp by 1600dp screen. Each test logs in and grants location
 * permissions, then drives screens with the click helper at the end. That helper fails on a
 * missing view and drains the main looper after each tap. Results are checked both on screen and
 * in the named requests awaited in the backend log after a recorded mark.
 */
package com.welberex.zhunong.ui.mall;

import static com.welberex.zhunong.TestSupport.*;
import static com.welberex.zhunong.ui.mall.MallJobsTest.findByText;
import static com.welberex.zhunong.ui.mall.MallJobsTest.toastTexts;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.BackendStandIn;
import com.welberex.zhunong.ui.shop.ConfirmOrderActivity2;
import com.welberex.zhunong.ui.shop.ShopCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Goods detail, cart and order confirmation (J13-J16) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartOrderJobsTest {

    @Before
    public void setUp() {
        // Logs in with the default account; the empty-cart test logs in again with another phone.
        login();
        // The person allowed location when Android asked.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** J13 + J14: the goods page shows the goods; a spec chosen in the sheet goes into the cart. */
    @Test
    public void goodsDetailChooseSpecAddToCart() {
        int before = backend().log().size();
        // goods_id is put as an int extra, yet the request below carries it as the string "701".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodsActivity.class).putExtra("goods_id", 701);
        MallGoodsActivity activity = Robolectric.buildActivity(MallGoodsActivity.class, intent).setup().get();
        settleUntilAct(before, "goods_details");
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("五常有机稻花香大米5kg", "¥69.90",
                "已售320件", "海贝生鲜旗舰店", "邮寄至黑龙江省哈尔滨市五常市", "48小时内发货")));
        assertEquals("701", lastRequest("goods_details").fields.get("goods_id"));

        click(activity.findViewById(R.id.tv_add_cart));
        // The spec sheet is a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow sheet = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        View content = sheet.getContentView();
        assertTrue(texts(content).toString(), texts(content).containsAll(java.util.Arrays.asList("5kg装", "袋装", "礼盒装")));
        click(findByText(content.findViewById(R.id.rl_size), "礼盒装"));
        // btn_add raises the count from 1 to 2, the num sent with cart_edit.
        click(content.findViewById(R.id.btn_add));
        assertEquals("2", ((android.widget.TextView) content.findViewById(R.id.text_num)).getText().toString());
        before = backend().log().size();
        click(content.findViewById(R.id.btn_enter));
        settleUntilAct(before, "cart_edit");
        BackendStandIn.Received added = lastRequest("cart_edit");
        // The specs chosen here resolve to link id 70112; the cart's existing row uses 70111.
        assertEquals("70112", added.fields.get("link_id"));
        assertEquals("2", added.fields.get("num"));
        assertEquals("1", added.fields.get("type"));
        assertTrue(toastTexts().toString(), toastTexts().contains("已加入购物车"));
        // After adding, the goods page shows the chosen specs joined with "、".
        assertEquals("5kg装、礼盒装", ((android.widget.TextView) activity.findViewById(R.id.tv_goods_color)).getText().toString());

        // Buying now takes the same sheet on to the order confirmation.
        click(activity.findViewById(R.id.tv_buy_now));
        // Buy now opens the sheet again with the same specs, so 70112 reaches the order screen as
        // key_link_id.
        sheet = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        before = backend().log().size();
        click(sheet.getContentView().findViewById(R.id.btn_enter));
        settleUntilAct(before, "getPayListNew");
        Intent order = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals("70112", order.getStringExtra("key_link_id"));
    }

    /** J15: the cart lists its goods and total; ± changes a row, settling goes to the order, an empty pick is refused. */
    @Test
    public void cartShowsGoodsChangesAndSettles() {
        int before = backend().log().size();
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settleUntilAct(before, "cart_list");
        List<String> shown = texts(activity);
        // The row has 69.90 × 2 = 139.80 and settling counts 2 items.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("五常有机稻花香大米5kg", "5kg装 袋装",
                "¥69.90", "2", "¥139.80", "去结算(2)")));
        before = backend().log().size();
        click(activity.findViewById(R.id.tv_cart_add));
        settleUntilAct(before, "cart_edit");
        // tv_cart_add resolves to the first row, link 70111, and type "1" is sent with it.
        assertEquals("70111", lastRequest("cart_edit").fields.get("link_id"));
        assertEquals("1", lastRequest("cart_edit").fields.get("type"));

        before = backend().log().size();
        click(activity.findViewById(R.id.tv_settle));
        settleUntilAct(before, "getPayListNew");
        assertEquals("701", lastRequest("getPayListNew").fields.get("goods_ids"));
        Intent order = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), order.getComponent().getClassName());

        before = backend().log().size();
        // Unticking the row sends cart_checked with checked "0"; settling then counts 0 and is
        // refused with a toast.
        click(activity.findViewById(R.id.iv_cart_select));
        settleUntilAct(before, "cart_checked");
        assertEquals("801", lastRequest("cart_checked").fields.get("cart_id"));
        assertEquals("0", lastRequest("cart_checked").fields.get("checked"));
        assertTrue(texts(activity).contains("去结算(0)"));
        click(activity.findViewById(R.id.tv_settle));
        assertTrue(toastTexts().toString(), toastTexts().contains("请先选择商品"));
    }

    /** J15: in edit mode nothing chosen is refused; the chosen goods are deleted after confirming. */
    @Test
    public void cartEditModeDeletesChosenGoods() {
        int before = backend().log().size();
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settleUntilAct(before, "cart_list");
        // The title's right button switches to edit mode, showing 完成, 全选 and 删除.
        click(activity.findViewById(R.id.tv_title_right));
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList("完成", "全选", "删除")));
        click(activity.findViewById(R.id.tv_delete));
        assertTrue(toastTexts().toString(), toastTexts().contains("请选择要删除的宝贝"));
        // Ticking the row first makes delete ask to confirm 1 item instead of refusing.
        click(activity.findViewById(R.id.iv_cart_select));
        click(activity.findViewById(R.id.tv_delete));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("确认将这1个宝贝删除？"));
        before = backend().log().size();
        click(findByText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        settleUntilAct(before, "cart_del");
        assertEquals("801", lastRequest("cart_del").fields.get("cart_id"));
        // Uses the same mark, because after the deletion the cart list is requested again.
        settleUntilAct(before, "cart_list");
    }

    /** J16: the order page shows address, goods and price; submitting creates the order and goes on to paying. */
    @Test
    public void confirmOrderShowsAndCreatesOrder() {
        android.app.Activity goods = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Starts the order screen as the goods page would, for goods 701, link 70112 and count 2.
        ConfirmOrderActivity2.startFromGoodsDetail(goods, "701", "70112", "2", "", "", "", "", "", "1", "", false);
        Intent intent = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity();
        int before = backend().log().size();
        ConfirmOrderActivity2 activity = Robolectric.buildActivity(ConfirmOrderActivity2.class, intent).setup().get();
        settleUntilAct(before, "init_order");
        BackendStandIn.Received init = lastRequest("init_order");
        assertEquals("701", init.fields.get("goods_id"));
        assertEquals("70112", init.fields.get("link_id"));
        assertEquals("2", init.fields.get("num"));
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("张三", "13800000000",
                "五常有机稻花香大米5kg", "海贝生鲜旗舰店")));
        before = backend().log().size();
        click(activity.findViewById(R.id.tv_btn_buy));
        settleUntilAct(before, "create_order");
        BackendStandIn.Received created = lastRequest("create_order");
        // Address 901 is the one the order screen holds from its init, so it is sent without any
        // choice being made.
        assertEquals("901", created.fields.get("address_id"));
        assertEquals("70112", created.fields.get("link_id"));
        settleUntilAct(before, "getPayListNew");
        assertEquals("701", lastRequest("getPayListNew").fields.get("goods_ids"));
        // The pay dialog shows 139.80, which is 69.90 × 2, and a 30:00 timer.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(java.util.Arrays.asList("139.80", "30:00")));
    }

    /** An empty cart shows the recommended goods, a decimal add-on amount with them (not a crash). */
    @Test
    public void emptyCartShowsRecommendationsWithDecimalAddOn() {
        // Logs in with a second phone whose cart is empty.
        login("13900000030");
        int before = backend().log().size();
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settleUntilAct(before, "cart_list");
        View grid = activity.findViewById(R.id.rv_recommend);
        settleUntil(() -> texts(grid).contains("高山土豆"));
        // The add-on amount 1.5 must show with its decimal.
        assertTrue(texts(grid).toString(), texts(grid).contains("+ 1.5"));
    }

    /** J16: after an address change reloads the order, the pay channels are asked for the goods once. */
    @Test
    public void confirmOrderReloadedAfterAddressChange() {
        android.app.Activity goods = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ConfirmOrderActivity2.startFromGoodsDetail(goods, "701", "70112", "2", "", "", "", "", "", "1", "", false);
        int before = backend().log().size();
        ConfirmOrderActivity2 activity = Robolectric.buildActivity(ConfirmOrderActivity2.class,
                org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity()).setup().get();
        settleUntilAct(before, "init_order");
        // Tapping the address row starts the address picker, whose Intent is taken next.
        click(activity.findViewById(R.id.rl_root));
        Intent address = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        before = backend().log().size();
        // Returning address 901 makes the screen send init_order again; the fresh mark lets the
        // wait see that reload.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(address, android.app.Activity.RESULT_OK, new Intent().putExtra("key_address", "901"));
        settleUntilAct(before, "init_order");
        click(activity.findViewById(R.id.tv_btn_buy));
        // Pay channels are awaited from the reload's mark, and they are still asked for goods 701.
        settleUntilAct(before, "getPayListNew");
        assertEquals("701", lastRequest("getPayListNew").fields.get("goods_ids"));
    }

    /** Clicks as a person would: butterknife debounces through a post, so the looper runs after. */
    static void click(View view) {
        // A missing id fails here by assertion, not later with a NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Running the main looper after each tap carries out the posted click work before the next
        // step reads the screen.
        ShadowLooper.idleMainLooper();
    }
}
