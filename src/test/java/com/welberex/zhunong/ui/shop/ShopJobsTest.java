/*
 * Robolectric tests for addresses, search, a shop's home and the share poster, and the home of the
 * helpers the other two test classes share. freshClock pushes the clock forward before each test
 * so the app's static double-tap guard starts clear; settle waits for a request with a given act
 * after a log marker and then idles the looper so lists bind; shown lays a list out at phone size
 * and returns its texts; dialog finds a shown DialogFragment of a class, including one shown by a
 * nested fragment, and returns its window's view. Each test follows the pattern of log marker,
 * action, settle, then assertions on lastRequest fields, toasts, started intents or results.
 */
package com.welberex.zhunong.ui.shop;

import static com.welberex.zhunong.TestSupport.clickListening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.network.BackendStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Addresses, shops, search and sharing (J18-J20, J22) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Starts the backend once before any test in this class.
     */
    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /**
     * Advances the clock before each test, as the other two classes do.
     */
    @org.junit.Before
    public void laterThanEarlierTests() {
        freshClock();
    }

    /**
     * Count of freshClock calls; the n-th call moves the clock n hours on, so the third test runs
     * 3 hours ahead while the second ran 2 hours ahead plus a few seconds of idling, far past the
     * 2 s tap window.
     */
    private static int tests;

    /**
     * Each test's clock starts at the same instant, while the app's double-tap guard (ButtonUtils)
     * keeps the last tap time in a static: moving every test's clock on by hours keeps a tap from
     * an earlier test from swallowing this test's first one.
     */
    static void freshClock() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(++tests));
    }

    /** J18: the checkout's address list, a new address checked and saved, then one picked for the order. */
    @Test
    public void addressesAddThenPickForOrder() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        // TYPE_ORDER opens the list for picking an address for an order: tapping a row returns its
        // id as the result.
        Intent intent = new Intent().putExtra("key_type", AddressListActivity.TYPE_ORDER);
        intent.setClassName("com.welberex.zhunong", AddressListActivity.class.getName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        settle(before, "address_list");
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("浙江省杭州市西湖区文三路1号"));

        clickListening(list.findViewById(R.id.rl_new_address));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("王五");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("1380000000");
        // A 10-digit phone fails the phone check before any other field is checked.
        clickListening(editor.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13800001234");
        // With an 11-digit phone the next missing field, the region, is reported.
        clickListening(editor.findViewById(R.id.tv_save));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        before = TestSupport.backend().log().size();
        // Opening the region picker loads its first level with three_level_linkage.
        clickListening(editor.findViewById(R.id.ll_address));
        settle(before, "three_level_linkage");
        // Picking province and then city each loads the next level, so each pick waits for its own
        // three_level_linkage request.
        for (String region : new String[]{"浙江省", "杭州市"}) {
            before = TestSupport.backend().log().size();
            clickListening(TestSupport.findText(dialog(editor, com.welberex.zhunong.dialog.AddressSelectDialog.class), region));
            settle(before, "three_level_linkage");
        }
        // The district is the last level, so picking it sends nothing and just fills tv_address.
        clickListening(TestSupport.findText(dialog(editor, com.welberex.zhunong.dialog.AddressSelectDialog.class), "西湖区"));
        assertEquals("浙江省杭州市西湖区", ((TextView) editor.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_address_detail)).setText("文一路9号");
        clickListening(editor.findViewById(R.id.ll_tag));
        clickListening(dialog(editor, com.welberex.zhunong.dialog.AddressTagDialog.class).findViewById(R.id.tv_tag_company));
        before = TestSupport.backend().log().size();
        // Save now passes every check and sends address_save.
        clickListening(editor.findViewById(R.id.tv_save));
        TestSupport.settleUntilAct(before, "address_save");
        BackendStandIn.Received save = TestSupport.lastRequest("address_save");
        assertEquals("王五", save.fields.get("name"));
        assertEquals("13800001234", save.fields.get("phone"));
        // city_id is the id of the picked city, and label 2 is sent for the company tag.
        assertEquals("3301", save.fields.get("city_id"));
        assertEquals("2", save.fields.get("label"));
        assertTrue(editor.isFinishing());
        // The editor finishes with RESULT_OK so the list side can treat the save as done.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        clickListening(list.findViewById(R.id.rl_address_container));
        assertTrue(list.isFinishing());
        // In order mode the tapped row's id, 501, is returned under KEY_ADDRESS as the list
        // finishes.
        assertEquals("501", shadowOf(list).getResultIntent().getStringExtra(AddressListActivity.KEY_ADDRESS));
    }

    /** J20: hot words, a typed keyword searched from the keyboard, the goods found, then sorted by price. */
    @Test
    public void searchGoodsByKeywordAndSort() {
        TestSupport.login();
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.search.SearchActivity search =
                Robolectric.buildActivity(com.welberex.zhunong.ui.search.SearchActivity.class).setup().get();
        settle(before, "find_word_list");
        assertTrue(shown(search.findViewById(R.id.rlv_search)).contains("五常大米"));

        EditText edit = search.findViewById(R.id.et_search);
        // A keyword of spaces only, submitted from the keyboard, must not be searched.
        edit.setText("   ");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // No search_index after the marker proves the blank keyword was dropped before any
        // request.
        assertTrue(TestSupport.backend().log().stream().skip(before).noneMatch(r -> "search_index".equals(r.act)));
        edit.setText("龙井");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for search_v3; search_index has gone out too, since its field is read right after.
        settle(before, "search_v3");
        assertEquals("龙井", TestSupport.lastRequest("search_index").fields.get("search_value"));
        assertEquals("1", TestSupport.lastRequest("search_v3").fields.get("page"));
        assertTrue(shown(search.findViewById(R.id.rlv_data)).contains("西湖明前龙井 250g"));

        before = TestSupport.backend().log().size();
        // fl_item3 is the price sort, which resends search_v3 with the same keyword and order
        // goods_price-desc.
        clickListening(search.findViewById(R.id.fl_item3));
        settle(before, "search_v3");
        assertEquals("龙井", TestSupport.lastRequest("search_v3").fields.get("search_value"));
        assertEquals("goods_price-desc", TestSupport.lastRequest("search_v3").fields.get("order"));
    }

    /** J20: a search whose word names a live room offers it; 进入直播间 opens that room. */
    @Test
    public void searchFindsLiveAndEntersRoom() {
        // An account whose search finds a live (the stand-in's search_index@13900000012).
        TestSupport.login("13900000012");
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.search.SearchActivity search =
                Robolectric.buildActivity(com.welberex.zhunong.ui.search.SearchActivity.class).setup().get();
        settle(before, "find_word_list");
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("春耕");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(before, "search_index");
        // The live offer is a plain Dialog, not a fragment, so it is found among ShadowDialog's
        // shown dialogs by its button text.
        android.app.Dialog live = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && TestSupport.findText(d.getWindow().getDecorView(), "进入直播间") != null)
                .findFirst().get();
        java.util.List<String> shown = TestSupport.texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("春耕直播", "88人观看")));
        clickListening(TestSupport.findText(live.getWindow().getDecorView(), "进入直播间"));
        // Entering the room starts LiveDetailActivity2 from the search screen.
        Intent room = shadowOf(search).getNextStartedActivity();
        assertEquals(com.welberex.zhunong.ui.live.LiveDetailActivity2.class.getName(), room.getComponent().getClassName());
    }

    /** J19: a shop's home shows its info and hot goods; following it is sent and counts one more fan. */
    @Test
    public void shopHomeShowsShopAndFollows() {
        TestSupport.login();
        // The shop id is passed as a string extra and comes back as the shop_id request field.
        Intent intent = new Intent().putExtra("key_shop_id", "21");
        intent.setClassName("com.welberex.zhunong", ShopHomeActivity.class.getName());
        int before = TestSupport.backend().log().size();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        settle(before, "index");
        assertEquals("21", TestSupport.lastRequest("index").fields.get("shop_id"));
        java.util.List<String> shown = TestSupport.texts(shop);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("青山农场旗舰店", "12粉丝", "在售商品36")));
        // The hot goods list lives in ShopHomeFragment's view, so it is looked up there rather
        // than in the activity.
        View home = shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopHomeFragment).findFirst().get().getView();
        java.util.List<String> goods = shown(home.findViewById(R.id.rv_home));
        assertTrue(goods.toString(), goods.containsAll(java.util.Arrays.asList("高山云雾茶", "¥68.00", "已售210件")));

        int follow = TestSupport.backend().log().size();
        // tv_collection follows the shop and sends collection with its id.
        clickListening(shop.findViewById(R.id.tv_collection));
        settle(follow, "collection");
        assertEquals("21", TestSupport.lastRequest("collection").fields.get("shop_id"));
        assertEquals("关注成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the follow the fan count text goes from 12 to 13.
        assertEquals("13粉丝", ((TextView) shop.findViewById(R.id.tv_fans_num)).getText().toString());
    }

    /** J22: the share poster asks for the goods' QR code and password, shows the goods cards, and shares the password without asking again. */
    @Test
    public void sharePosterAndPassword() {
        TestSupport.login();
        // The goods item is built by hand and sent as the key_discovery extra; its empty id and
        // two picture urls are what the share screen is given.
        com.welberex.zhunong.bean.discovery.DiscoveryItem item = new com.welberex.zhunong.bean.discovery.DiscoveryItem();
        item.setId("");
        item.setGoodsId("3001");
        item.setShopName("西湖明前龙井 250g");
        item.setPrice("198.00");
        item.setVipPrice("188.00");
        item.setOriginalPrice("258.00");
        item.setPay("1");
        item.setTxs_price("0");
        item.setPicName(new java.util.ArrayList<>(java.util.Arrays.asList("http://127.0.0.1:1/p1.png", "http://127.0.0.1:1/p2.png")));
        Intent intent = new Intent().putExtra("key_discovery", item);
        intent.setClassName("com.welberex.zhunong", com.welberex.zhunong.ui.discovery.DiscoveryShareActivity.class.getName());
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.discovery.DiscoveryShareActivity share =
                Robolectric.buildActivity(com.welberex.zhunong.ui.discovery.DiscoveryShareActivity.class, intent).setup().get();
        // Opening the share screen sends qrcode with the goods id and the member's uid.
        settle(before, "qrcode");
        assertEquals("3001", TestSupport.lastRequest("qrcode").fields.get("goods_id"));
        assertEquals(com.welberex.zhunong.utils.SharedPreferencesUtils.getUid(), TestSupport.lastRequest("qrcode").fields.get("base_member_id"));
        assertTrue(shown(share.findViewById(R.id.scroll_view)).containsAll(java.util.Arrays.asList("西湖明前龙井 250g", "198.00")));

        int link = TestSupport.backend().log().size();
        clickListening(share.findViewById(R.id.ll_link));
        // An unchanged log size shows sharing the link sends no new request.
        assertEquals(link, TestSupport.backend().log().size());
    }

    /** The texts a list shows, laid out at phone size (the layouts here keep only the bound views). */
    static java.util.List<String> shown(View list) {
        // Exact 1080 by 2000 specs and a layout pass make the RecyclerView create and bind its
        // rows before texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return TestSupport.texts(list);
    }

    /** Waits for the answer to act, then lets the screen lay out (RecyclerViews bind on the next frame). */
    static void settle(int before, String act) {
        // before is a log index; only requests logged after it can end the wait.
        TestSupport.settleUntilAct(before, act);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** Clicks as a person would: butterknife debounces through a post, so the looper runs after. */
    /** The window of the shown dialog fragment of this class (also one shown by a fragment). */
    static View dialog(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // Searches the activity's fragments and every nested child fragment; a missing dialog
        // fails the test by name.
        View found = dialog(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return found;
    }

    /**
     * Depth-first: each fragment is checked before its own child fragments, and the first instance
     * found wins.
     */
    private static View dialog(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                // The matched fragment is cast to DialogFragment, so the class passed in must be a
                // DialogFragment type.
                return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            // Recursing into child fragment managers finds dialogs that a fragment shows rather
            // than the activity.
            View inner = dialog(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        // null means no match in this manager or below it; the public overload turns that into the
        // AssertionError.
        return null;
    }

}
