package com.welberex.zhunong.ui.mall;

import static com.welberex.zhunong.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.home.ClassifiedGoodsActivity;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.home.FLSpecialGoodsActivity;
import com.welberex.zhunong.ui.home.HbShopActivity;
import com.welberex.zhunong.ui.home.SkillActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The mall browsing jobs (J7-J12) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MallJobsTest {

    @Before
    public void setUp() {
        login();
    }

    /** J7: the red-packet zone lists the zone's goods and a tap opens the goods page. */
    @Test
    public void themedZoneShowsGoodsAndOpensOne() {
        int before = backend().log().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FLSpecialGoodsActivity.class).putExtra("type", "1");
        FLSpecialGoodsActivity activity = Robolectric.buildActivity(FLSpecialGoodsActivity.class, intent).setup().get();
        settleUntilAct(before, "get_index_v2");
        settleUntilAct(before, "get_banner");
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains("红包专区"));
        assertTrue(shown.toString(), shown.contains("红包专区赣南脐橙5斤"));
        assertTrue(shown.toString(), shown.contains("可用5商城购物券"));
        assertEquals("1", lastRequest("get_index_v2").fields.get("type"));
        assertEquals("1", lastRequest("get_banner").fields.get("type"));
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.getChildAt(0).performClick();
        assertEquals(MallGoodsActivity.class.getName(), nextStarted(activity));
    }

    /** J8: a category shows one tab per subcategory, each listing its goods. */
    @Test
    public void categoryShowsSubcategoryTabsWithGoods() {
        int before = backend().log().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifiedGoodsActivity.class)
                .putExtra("id", "2").putExtra("title", "生鲜果蔬");
        ClassifiedGoodsActivity activity = Robolectric.buildActivity(ClassifiedGoodsActivity.class, intent).setup().get();
        settleUntilAct(before, "get_cates_goods");
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("生鲜果蔬", "新鲜水果", "粮油米面", "分类好物海南香蕉")));
        assertEquals("2", lastRequest("get_index_v3").fields.get("cateid"));
        assertTrue(backend().log().stream().skip(before).anyMatch(r -> "get_cates_goods".equals(r.act)
                && "21".equals(r.fields.get("cateid")) && "2".equals(r.fields.get("level"))));
    }

    /** J9: the flash sale lists running and coming goods; a coming one takes a reminder. */
    @Test
    public void flashSaleListsGoodsAndSetsReminder() {
        int before = backend().log().size();
        SkillActivity activity = Robolectric.buildActivity(SkillActivity.class).setup().get();
        settleUntilAct(before, "get_skill_goods");
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("正在抢购", "即将开抢",
                "秒杀五常稻花香大米", "仅剩30件", "立即抢", "秒杀阳澄湖大闸蟹", "提醒我")));
        assertEquals("1", lastRequest("get_skill_goods").fields.get("type"));
        RecyclerView rv = activity.findViewById(R.id.be_being_rv);
        before = backend().log().size();
        rv.getChildAt(1).findViewById(R.id.skill_attention_ll).performClick();
        settleUntilAct(before, "remind");
        assertEquals("302", lastRequest("remind").fields.get("goods_id"));
        assertEquals("8", lastRequest("remind").fields.get("seckill_id"));
        assertEquals("1", lastRequest("remind").fields.get("remind_status"));
        assertTrue(toastTexts().contains("设置提醒成功"));
        rv.getChildAt(0).findViewById(R.id.skill_attention_ll).performClick();
        assertEquals(MallGoodsActivity.class.getName(), nextStarted(activity));
    }

    /** J9: a pull to refresh of the flash sale that fails offline closes its header again. */
    @Test
    public void flashSaleRefreshOffline() {
        int before = backend().log().size();
        SkillActivity activity = Robolectric.buildActivity(SkillActivity.class).setup().get();
        settleUntilAct(before, "get_skill_goods");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View refresh = activity.findViewById(R.id.refreshLayout);
        drag(refresh, 10, 60, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Collections.singletonList("下拉可以刷新"), texts(activity.findViewById(R.id.refresh_header)));
    }

    /** J10: the shop street shows categories, the woman zone and shops with their goods; a category tab reloads it. */
    @Test
    public void shopStreetShowsShopsAndSwitchesCategory() {
        int before = backend().log().size();
        HbShopActivity activity = Robolectric.buildActivity(HbShopActivity.class).setup().get();
        settleUntilAct(before, "index");
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推荐", "生鲜", "农家特产",
                "女神玫瑰花茶", "¥68.00", "海贝生鲜旗舰店", "12粉丝 | 5件宝贝", "店铺好物赣南脐橙")));
        assertEquals("0", lastRequest("index").fields.get("category_id"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        rv.getChildAt(1).findViewById(R.id.ll_goods1).performClick();
        assertEquals(MallGoodsActivity.class.getName(), nextStarted(activity));
        before = backend().log().size();
        findByText(activity.findViewById(R.id.magic_indicator), "生鲜").performClick();
        settleUntilAct(before, "index");
        assertEquals("5", lastRequest("index").fields.get("category_id"));
        assertFalse(texts(activity).contains("女神玫瑰花茶"));
    }

    /** J11: Main tab 2 opens the 易购 mall with the balance, one tab per class and its goods. */
    @Test
    public void yiGouTabShowsBalanceClassesAndGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleUntil(() -> true);
        int before = backend().log().size();
        ((android.view.ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.PAGE_MALL).performClick();
        settleUntilAct(before, "goods_list");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("¥88.50", "全部", "米面粮油",
                "易购自营长粒香米", "已售66件", "购买送3元宝")));
        assertEquals("9", lastRequest("shop_class").fields.get("shop_id"));
        int from = before;
        assertTrue(backend().log().stream().skip(from).anyMatch(r -> "goods_list".equals(r.act)
                && "0".equals(r.fields.get("level1")) && "9".equals(r.fields.get("shop_id"))));
        findByText(main.findViewById(R.id.view_pager), "易购自营长粒香米").performClick();
        assertEquals(MallGoodsActivity.class.getName(), nextStarted(main));
    }

    /** J12: the category tree opens on the given class; another class shows its children and a leaf opens its shops. */
    @Test
    public void categoryTreeOpensLeafShops() {
        int before = backend().log().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSortListActivity.class).putExtra("sort_id", "2");
        MallSortListActivity activity = Robolectric.buildActivity(MallSortListActivity.class, intent).setup().get();
        settleUntilAct(before, "category2");
        View grid = activity.findViewById(R.id.rv_sort);
        assertTrue(texts(activity).toString(), texts(activity.findViewById(R.id.rv)).containsAll(java.util.Arrays.asList("食品生鲜", "家居日用")));
        assertEquals(java.util.Arrays.asList("纸巾"), texts(grid));
        findByText(activity.findViewById(R.id.rv), "食品生鲜").performClick();
        settleUntil(() -> texts(grid).contains("苹果"));
        assertEquals(java.util.Arrays.asList("水果", "苹果"), texts(grid));
        findByText(grid, "苹果").performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), next.getComponent().getClassName());
        before = backend().log().size();
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, next).setup().get();
        settleUntilAct(before, "index");
        assertEquals("1011", lastRequest("index").fields.get("category_id"));
        assertTrue(texts(mall).toString(), texts(mall).contains("海贝生鲜旗舰店"));
    }

    /** J10: the shop-category page: a shop still shown while another category loads opens that shop. */
    @Test
    public void shopCategoryOpensShownShopWhileLoading() {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class).putExtra("html", "");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class, host).setup().get();
        int before = backend().log().size();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.welberex.zhunong.ui.live.hb.HbShopFragment.newInstance()).commitNow();
        settleUntilAct(before, "index");
        RecyclerView shops = activity.findViewById(R.id.rv_shop_sort);
        assertTrue(texts(shops).toString(), texts(shops).contains("海贝生鲜旗舰店"));
        // 生鲜 is picked and the shop tapped before its answer is in.
        before = backend().log().size();
        ((RecyclerView) activity.findViewById(R.id.rv_shop_left)).getChildAt(1).performClick();
        shops.getChildAt(0).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welberex.zhunong.ui.shop.ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("key_shop_id"));
        settleUntilAct(before, "index");
        assertEquals("5", lastRequest("index").fields.get("category_id"));
    }

    /** The fast booking page: a pull to refresh that fails offline ends, so a pull back online reloads the goods. */
    @Test
    public void fastBookingRefreshAfterOffline() {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class).putExtra("html", "");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class, host).setup().get();
        int before = backend().log().size();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.welberex.zhunong.ui.fast.FastBookingFragment.newInstance()).commitNow();
        settleUntilAct(before, "get_index_goods");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        View refresh = activity.findViewById(R.id.refreshLayout);
        for (NetworkInfo network : new NetworkInfo[]{null, online}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            before = backend().log().size();
            // Pulled on the goods list: the banner above it asks its parents to leave its touches alone.
            drag(refresh, 800, 850, 1400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        settleUntilAct(before, "get_index_goods");
        assertEquals("1", lastRequest("get_index_goods").fields.get("page"));
    }

    /** The mall home: back from a goods page after three pages, the rows shown reload as one and paging goes on at page 4. */
    @Test
    public void mallHomeBackFromGoodsKeepsPaging() {
        // An account whose shop list (the stand-in's index@13900000040) runs to five pages.
        login("13900000040");
        Intent host = new Intent(RuntimeEnvironment.getApplication(), com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class).putExtra("html", "");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(com.welberex.zhunong.ui.live.hb.WebHtmlActivity.class, host).setup().get();
        int before = backend().log().size();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MallHomeFragment()).commitNow();
        settleUntilAct(before, "index");
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        assertEquals("2", nextPageAsked(rv));
        assertEquals("3", nextPageAsked(rv));
        View goodsSlot = null;
        for (int i = 0; goodsSlot == null; i++) {
            goodsSlot = rv.getChildAt(i).findViewById(R.id.ll_goods1);
        }
        goodsSlot.performClick();
        Intent goods = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MallGoodsActivity.class.getName(), goods.getComponent().getClassName());
        before = backend().log().size();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(goods, android.app.Activity.RESULT_CANCELED, null);
        settleUntilAct(before, "index");
        assertEquals("1", lastRequest("index").fields.get("page"));
        assertEquals("30", lastRequest("index").fields.get("page_size"));
        assertEquals("4", nextPageAsked(rv));
    }

    /** Scrolls the shop list to its end and answers the page that the load-more asked for. */
    private static String nextPageAsked(RecyclerView rv) {
        int before = backend().log().size();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settleUntilAct(before, "index");
        return lastRequest("index").fields.get("page");
    }

    /** J10: back from a goods page after three pages of the shop street, the next load-more asks for page 4. */
    @Test
    public void shopStreetBackFromGoodsKeepsPaging() {
        // An account whose shop list (the stand-in's index@13900000040) runs to five pages.
        login("13900000040");
        int before = backend().log().size();
        HbShopActivity activity = Robolectric.buildActivity(HbShopActivity.class).setup().get();
        settleUntilAct(before, "index");
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        assertEquals("2", nextPageAsked(rv));
        assertEquals("3", nextPageAsked(rv));
        before = backend().log().size();
        activity.onActivityResult(MallGoodsActivity.REQUEST_CODE_MALL, android.app.Activity.RESULT_CANCELED, null);
        settleUntilAct(before, "index");
        assertEquals("30", lastRequest("index").fields.get("page_size"));
        assertEquals("4", nextPageAsked(rv));
    }

    /** J13: goods paid in yuanbao whose sizes have their own price: the sheet shows the size's price and checks the balance against it. */
    @Test
    public void yuanbaoGoodsSheetUsesSizePrice() {
        // An account whose goods page (the stand-in's goods_details@13900000040) is paid in yuanbao.
        login("13900000040");
        // The person allowed location when Android asked.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int before = backend().log().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodsActivity.class).putExtra("goods_id", 702);
        MallGoodsActivity activity = Robolectric.buildActivity(MallGoodsActivity.class, intent).setup().get();
        settleUntilAct(before, "goods_details");
        click(activity.findViewById(R.id.tv_buy_now));
        android.widget.PopupWindow sheet = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = sheet.getContentView();
        assertEquals("80", ((android.widget.TextView) content.findViewById(R.id.tv_price_yuanbao)).getText().toString());
        click(content.findViewById(R.id.btn_enter));
        assertTrue(toastTexts().toString(), toastTexts().contains("可用积分不足"));
        assertTrue(sheet.isShowing());
    }

    /** The clickable ancestor of the visible TextView showing `text` under `root`. */
    static View findByText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the latest toast, plain or with the app's own view. */
    static List<String> toastTexts() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        List<String> shown = new java.util.ArrayList<>();
        if (toast != null && toast.getView() != null) {
            shown.addAll(texts(toast.getView()));
        } else if (toast != null) {
            shown.add(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }
}
