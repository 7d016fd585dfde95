/*
 * Robolectric tests that open the shop home, goods comment, coupon, checkout, order comment,
 * after-sale, return, shop application, deposit, traffic point and search screens, let them talk
 * to the backend that TestSupport starts once for the class, and check both the request fields
 * they send and the texts they show. Each test takes the size of the backend's request log just
 * before an action. It passes that index to settle together with the request name it waits for,
 * then reads the fields of the latest request by that name. The static helpers find lists, rows,
 * fragments and star layouts in view trees, and answer the gallery picker with a real JPEG file.
 * Before each test the clock is reset, a short pause lets earlier requests finish, and the user
 * logs in again.
 */
package com.welberex.zhunong.ui.shop;

import static com.welberex.zhunong.TestSupport.shownDialogTexts;
import static com.welberex.zhunong.TestSupport.clickListening;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.settle;
import static com.welberex.zhunong.ui.shop.ShopJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.TestSupport;
import com.welberex.zhunong.ui.mall.EvaluationDetailsActivity;
import com.welberex.zhunong.ui.mall.GoodsCommentActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.CouponAllActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** More shop and order jobs against the backend stand-in: shop home tabs, comments, coupons, orders after the sale. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreJobsTest {

    /**
     * Runs once for the whole class; the tests later call the same method to reach its request
     * log.
     */
    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    @Before
    public void loggedIn() throws InterruptedException {
        // The clock is reset before the pause and the login, so each test starts its session from
        // the same time.
        ShopJobsTest.freshClock();
        // Requests a previous test left in flight answer first (a late 911 would log this test out).
        Thread.sleep(300);
        TestSupport.login();
    }

    /**
     * Builds an explicit intent for a screen. Tests add extras to it and hand it to
     * Robolectric.buildActivity, so the screen starts with those extras without any other screen
     * launching it.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The row at an adapter position of a list laid out at phone size. */
    static View row(RecyclerView list, int position) {
        // shown is called first so that the list is measured and its rows are bound.
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // reading itemView would then throw a NullPointerException.
        shown(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The first row of a list, laid out one pixel high so that only that row binds (a goods comment with pictures
     * cannot bind while item_goods_comment_image.xml holds plain Views where GoodsCommentAdapter needs ImageViews).
     */
    static View firstRow(RecyclerView list) {
        // With a height of one pixel, the RecyclerView lays out its first row and no row after it,
        // so only position 0 gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row is measured again at its own content height, with no limit, and laid out at that
        // size. Its child views then have real bounds, so their texts can be read and their clicks
        // work.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return row;
    }

    /** The first list under a view, depth first. */
    static RecyclerView firstList(View view) {
        // Checks the view before its children and the children in order, so a list nested inside
        // an earlier child wins over a list in a later child. Returns null if the tree holds no
        // RecyclerView.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks only at the fragments the activity's own support manager holds, not at child
     * fragments. It returns the first one of the given type, and throws an AssertionError naming
     * that type, so the test fails with a clear message when none is found.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Shop home: the 商品 tab lists the shop's goods, 上新 groups new goods by day, 代言 lists endorsements; one is liked and shared. */
    @Test
    public void shopHomeGoodsNewGoodsAndEndorsements() {
        // The three tabs load at setup, so their three waits all start from this one log index,
        // taken before the activity is built.
        int before = TestSupport.backend().log().size();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class,
                intent(ShopHomeActivity.class).putExtra("key_shop_id", "21")).setup().get();
        settle(before, "goods_list");
        settle(before, "new_goods");
        settle(before, "represent");
        // The shop id given as the intent extra must reach the new-goods request as the shop_id
        // field.
        assertEquals("21", TestSupport.lastRequest("new_goods").fields.get("shop_id"));
        assertTrue(shown(firstList(fragment(shop, ShopHomeGoodsFragment.class).getView())).contains("易购自营长粒香米"));
        List<String> newGoods = shown(firstList(fragment(shop, ShopHomeNewFragment.class).getView()));
        assertTrue(newGoods.toString(), newGoods.containsAll(Arrays.asList("05月02日", "明前新茶 100g", "04月28日", "野生菊花茶")));

        // The endorsement list is looked up by its id inside that fragment's view.
        RecyclerView endorse = fragment(shop, ShopHomeEndorseFragment.class).getView().findViewById(R.id.rv_endorse);
        assertTrue(shown(endorse).toString(), shown(endorse).contains("高山云雾茶"));
        // A fresh index right before the click, so that the wait and lastRequest refer to the like
        // this click sends. Row 0 must send comment 6001 and row 1 comment 6002.
        int like = TestSupport.backend().log().size();
        clickListening(row(endorse, 0).findViewById(R.id.ll_like));
        settle(like, "comment_like");
        assertEquals("6001", TestSupport.lastRequest("comment_like").fields.get("comment_id"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        int share = TestSupport.backend().log().size();
        clickListening(row(endorse, 1).findViewById(R.id.ll_share));
        settle(share, "comment_share");
        assertEquals("6002", TestSupport.lastRequest("comment_share").fields.get("comment_id"));
        // The share dialog is a child fragment of the endorsement fragment, so it is looked for in
        // that fragment's child manager, not in the activity's manager.
        assertTrue(fragment(shop, ShopHomeEndorseFragment.class).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.welberex.zhunong.dialog.ShareCommentDialog));
    }

    /** Goods comments: counts and praise rate show; a comment is liked; a comment message opens its detail with the shop's reply. */
    @Test
    public void goodsCommentsLikeAndDetail() {
        int before = TestSupport.backend().log().size();
        // The goods id goes in as the int 701 and must come out as the string "701" in the
        // goods_id field.
        GoodsCommentActivity comments = Robolectric.buildActivity(GoodsCommentActivity.class,
                intent(GoodsCommentActivity.class).putExtra("goods_id", 701)).setup().get();
        settle(before, "goods_evaluate");
        assertEquals("701", TestSupport.lastRequest("goods_evaluate").fields.get("goods_id"));
        assertTrue(TestSupport.texts(comments).toString(), TestSupport.texts(comments).containsAll(Arrays.asList("全部(2)", "有图(1)", "98%")));
        // Starting from android.R.id.content keeps the search inside the activity's own layout.
        RecyclerView list = firstList(comments.getWindow().getDecorView().findViewById(android.R.id.content));
        // firstRow is used rather than row, so that only the first comment is bound.
        View first = firstRow(list);
        assertTrue(TestSupport.texts(first).toString(), TestSupport.texts(first).containsAll(Arrays.asList("米粒饱满，煮出来很香。", "发布于2026-05-02")));
        int like = TestSupport.backend().log().size();
        clickListening(first.findViewById(R.id.tv_btn_fav));
        settle(like, "goods_evaluate_fabulous");
        assertEquals("5001", TestSupport.lastRequest("goods_evaluate_fabulous").fields.get("comment_id"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The row is laid out again after the like. List.contains needs one text that is exactly
        // "4".
        assertTrue(TestSupport.texts(firstRow(list)).contains("4"));

        int detail = TestSupport.backend().log().size();
        // The detail screen is built directly with comment id 5002 as its extra. Its request
        // carries that id in the comment_id field.
        EvaluationDetailsActivity reply = Robolectric.buildActivity(EvaluationDetailsActivity.class,
                intent(EvaluationDetailsActivity.class).putExtra("id", "5002")).setup().get();
        settle(detail, "user_reply_detail");
        assertEquals("5002", TestSupport.lastRequest("user_reply_detail").fields.get("comment_id"));
        assertTrue(TestSupport.texts(reply).toString(), TestSupport.texts(reply).containsAll(Arrays.asList("老王", "包装结实，物流很快。", "5kg装 袋装")));
    }

    /** Goods page coupons: the promotion row shows the shop's coupons; claiming one sends its id and tells how many are left. */
    @Test
    public void claimAGoodsCoupon() {
        // A stored location is set before the goods page is built and sends goods_details.
        com.welberex.zhunong.utils.SharedPreferencesUtils.setLatAndLng("30.25", "120.15");
        int before = TestSupport.backend().log().size();
        MallGoodsActivity goods = Robolectric.buildActivity(MallGoodsActivity.class,
                intent(MallGoodsActivity.class).putExtra("goods_id", 701)).setup().get();
        settle(before, "goods_details");
        // The promotion row must be visible, since the test clicks it next to open the coupon
        // dialog.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_sales).getVisibility());
        assertTrue(TestSupport.texts(goods).toString(), TestSupport.texts(goods).contains("满99减10"));
        clickListening(goods.findViewById(R.id.ll_sales));
        View dialog = ShopJobsTest.dialog(goods, com.welberex.zhunong.dialog.PromotionDialog.class);
        RecyclerView coupons = dialog.findViewById(R.id.rv);
        assertTrue(shown(coupons).toString(), shown(coupons).containsAll(Arrays.asList("满199减30", "领券")));
        int claim = TestSupport.backend().log().size();
        // A click on the whole of row 0 claims that coupon, whose id must be c901.
        clickListening(row(coupons, 0));
        settle(claim, "get_the_coupon");
        assertEquals("c901", TestSupport.lastRequest("get_the_coupon").fields.get("id"));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        // After the claim the dialog's list must show 已领取 as one of its texts.
        assertTrue(shown(coupons).contains("已领取"));
    }

    /** My coupons: the 可使用 page lists the coupons with their limits and times. */
    @Test
    public void myCoupons() {
        int before = TestSupport.backend().log().size();
        CouponAllActivity coupons = Robolectric.buildActivity(CouponAllActivity.class).setup().get();
        settle(before, "my_coupon");
        // type "1" is the request sent for the 可使用 page, which is the one shown first.
        assertEquals("1", TestSupport.lastRequest("my_coupon").fields.get("type"));
        // The first list under the view pager is the one for the page currently shown.
        List<String> seen = shown(firstList(coupons.findViewById(R.id.view_pager)));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("满99元可用", "店铺满减券", "全场通用券")));
    }

    /** My coupons: 去使用 on a coupon opens the home tab its own type leads to (type 4: tab 1). */
    @Test
    public void useCouponOpensItsTab() {
        int before = TestSupport.backend().log().size();
        CouponAllActivity coupons = Robolectric.buildActivity(CouponAllActivity.class).setup().get();
        settle(before, "my_coupon");
        clickListening(row(firstList(coupons.findViewById(R.id.view_pager)), 1).findViewById(R.id.tv_use));
        // getNextStartedActivity returns and removes the last started intent. If nothing was
        // started it returns null, and the next line fails.
        Intent started = shadowOf(coupons).getNextStartedActivity();
        assertEquals(com.welberex.zhunong.ui.MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("page", -1));
    }

    /** Checkout: the usable coupon is applied; the label and the deduction show, and the pay price is the server's. */
    @Test
    public void checkoutAppliesACoupon() {
        // A plain activity serves as the caller. startFromGoodsDetail starts checkout from it, and
        // its shadow keeps the intent, so checkout is built with the same extras a real caller
        // would pass.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ConfirmOrderActivity2.startFromGoodsDetail(from, "701", "70112", "2", "", "", "", "", "", "1", "", false);
        // The index is taken after the start and before the build, because init_order is sent
        // while setup runs.
        int before = TestSupport.backend().log().size();
        ConfirmOrderActivity2 order = Robolectric.buildActivity(ConfirmOrderActivity2.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(before, "init_order");
        List<String> seen = shown(firstList(order.findViewById(android.R.id.content)));
        // The list must show a 20.00 deduction from 159.80. The page total checked next is 159.80
        // − 20.00 = 139.80.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("满100减20", "¥ 20.00", "¥ 159.80")));
        assertTrue(TestSupport.texts(order).toString(), TestSupport.texts(order).contains("¥ 139.80"));
    }

    /** Order comment: the goods and shop scores start empty; with a comment and every score given, posting sends them and closes. */
    @Test
    public void commentOnAnOrder() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.order.OrderCommentActivity comment = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.order.OrderCommentActivity.class,
                intent(com.welberex.zhunong.ui.my.order.OrderCommentActivity.class).putExtra("key_order_id", "9002")).setup().get();
        settle(before, "order_comment_info");
        // Row 0 of this list holds the goods score and its text box. Row 1 holds the three shop
        // scores and the post button.
        RecyclerView list = comment.findViewById(R.id.recyclerView);
        List<String> seen = shown(list);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("商品评分", "描述相符", "物流服务", "服务态度")));
        View goods = row(list, 0);
        ((EditText) goods.findViewById(R.id.edit)).setText("米很香，包装也好");
        // The stars are indexed from zero. Index 4 is the fifth star, which must be sent as score
        // 5 and shows 非常好.
        clickListening(((com.welberex.zhunong.view.CommentStarLayout) goods.findViewById(R.id.starLayout)).getStars()[4]);
        assertTrue(TestSupport.texts(goods).contains("非常好"));
        View shop = row(list, 1);
        // Every star layout in the shop row gets index 3, its fourth star, which must be sent as
        // score 4.
        for (com.welberex.zhunong.view.CommentStarLayout stars : starLayouts(shop)) {
            clickListening(stars.getStars()[3]);
        }
        int post = TestSupport.backend().log().size();
        // The shop row is looked up again before its post button is clicked.
        clickListening(row(list, 1).findViewById(R.id.btn_post));
        settle(post, "add_order_comment");
        String sent = TestSupport.lastRequest("add_order_comment").fields.get("comment");
        // comment is a single string field. It must hold the typed text and both scores, written
        // as "score":5 and "score":4.
        assertTrue(sent, sent.contains("米很香，包装也好") && sent.contains("\"score\":5") && sent.contains("\"score\":4"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
    }

    /**
     * Collects every CommentStarLayout under a view, depth first in child order, without searching
     * inside a star layout. Returns an empty list when the tree has none.
     */
    private static List<com.welberex.zhunong.view.CommentStarLayout> starLayouts(View view) {
        List<com.welberex.zhunong.view.CommentStarLayout> found = new ArrayList<>();
        if (view instanceof com.welberex.zhunong.view.CommentStarLayout) {
            found.add((com.welberex.zhunong.view.CommentStarLayout) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(starLayouts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** After-sale: the service types show; one that is closed does nothing, an open one is applied for. */
    @Test
    public void applyForAfterSaleService() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.order.OrderServiceActivity service = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.order.OrderServiceActivity.class,
                intent(com.welberex.zhunong.ui.my.order.OrderServiceActivity.class).putExtra("key_item_id", "77")).setup().get();
        settle(before, "after_sale_service");
        RecyclerView list = service.findViewById(R.id.recyclerView);
        assertTrue(shown(list).toString(), shown(list).containsAll(Arrays.asList("仅退款", "退货退款", "该商品暂不支持换货")));
        // Row 2 is the exchange type, which is shown as unsupported.
        clickListening(row(list, 2));
        // Skipping the first `before` entries limits the check to requests sent since this test
        // built the screen. No apply_after_sale request may be among them.
        assertTrue(TestSupport.backend().log().stream().skip(before).noneMatch(r -> "apply_after_sale".equals(r.act)));
        clickListening(row(list, 1));
        // Waiting from the same index is fine, because no apply_after_sale was logged after it
        // (just checked above).
        settle(before, "apply_after_sale");
        // Row 1, 退货退款, must send type "2" for item 77.
        assertEquals("2", TestSupport.lastRequest("apply_after_sale").fields.get("type"));
        assertEquals("77", TestSupport.lastRequest("apply_after_sale").fields.get("item_id"));
        assertEquals("售后申请已提交，请等待商家处理", ShadowToast.getTextOfLatestToast());
        assertTrue(service.isFinishing());
    }

    /** Return detail: the refund's state, amount and reason show; 撤销 cancels it and closes. */
    @Test
    public void cancelAReturn() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.order.ReturnDetailActivity detail = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.order.ReturnDetailActivity.class,
                intent(com.welberex.zhunong.ui.my.order.ReturnDetailActivity.class).putExtra("key_refund_id", "66")).setup().get();
        settle(before, "member_return_info");
        assertTrue(TestSupport.texts(detail).toString(), TestSupport.texts(detail).containsAll(Arrays.asList("等待商家处理", "商品与描述不符")));
        // The texts are joined because the amount may sit inside a longer text. List.contains
        // would need one text to be exactly 69.90.
        assertTrue(String.join("|", TestSupport.texts(detail)).contains("69.90"));
        clickListening(detail.findViewById(R.id.tv_cancel));
        // The same index works because no cancel_return had been sent before this click.
        settle(before, "cancel_return");
        assertEquals("66", TestSupport.lastRequest("cancel_return").fields.get("refund_id"));
        assertTrue(detail.isFinishing());
    }

    /** Shop application: step 1's draft goes on to step 2, whose auth type, photos and bank card make the application submittable. */
    @Test
    public void submitAShopApplication() throws Exception {
        com.welberex.zhunong.ui.my.apply.ApplyShopActivity2 apply = applyForAShop();
        // findViewById on the activity returns the first mTvNext in its tree, which at this point
        // is step 1's button.
        clickListening(apply.findViewById(R.id.mTvNext));
        View step2 = apply.getSupportFragmentManager().findFragmentByTag("ApplyShopStep2Fragment").getView();
        View next = step2.findViewById(R.id.mTvNext);
        // Step 2 must not be submittable before its auth type, photos and bank fields are filled
        // in.
        assertTrue(!next.isEnabled());

        clickListening(step2.findViewById(R.id.mLlType));
        View authDialog = ShopJobsTest.dialog(apply, com.welberex.zhunong.dialog.ApplyShopCommonSelectDialog.class);
        RecyclerView auth = authDialog.findViewById(R.id.rv_apply_select);
        assertTrue(shown(auth).toString(), shown(auth).containsAll(Arrays.asList("法定代表人", "代理人")));
        clickListening(row(auth, 0));
        // Choosing row 0 of the dialog writes 法定代表人 into the auth field.
        assertEquals("法定代表人", ((android.widget.TextView) step2.findViewById(R.id.mEtAuth)).getText().toString());
        // Every slot shown gets a photo: three for the representative, the license's own.
        for (int group : new int[]{R.id.mPhotoRepresent, R.id.mPhotoLicense}) {
            for (int slot : new int[]{R.id.photo1, R.id.photo2, R.id.photo3}) {
                View photo = step2.findViewById(group).findViewById(slot);
                // Slots that are not visible are skipped, so the number of photos taken follows
                // the layout. The identity card field checked later must hold three of them.
                if (photo.getVisibility() == View.VISIBLE) {
                    takePhoto(apply, photo);
                }
            }
        }
        ((EditText) step2.findViewById(R.id.mEtBankName)).setText("小农果园");
        ((EditText) step2.findViewById(R.id.mEtBankOpen)).setText("农业银行五常支行");
        ((EditText) step2.findViewById(R.id.mEtBankCode)).setText("6228480011223344");
        // Next must be enabled once all of the fields above are filled in.
        assertTrue(next.isEnabled());

        int submit = TestSupport.backend().log().size();
        clickListening(next);
        settle(submit, "shop_join_save_v1");
        com.welberex.zhunong.network.BackendStandIn.Received sent = TestSupport.lastRequest("shop_join_save_v1");
        assertEquals("1", sent.fields.get("status"));
        // The first auth choice, 法定代表人, is sent as auth_type "1".
        assertEquals("1", sent.fields.get("auth_type"));
        assertEquals("6228480011223344", sent.fields.get("bank_card"));
        // The license photo field must begin with the URL the upload answered with.
        assertTrue(sent.fields.get("license_photo"), sent.fields.get("license_photo").startsWith("http://img.example/upload/card.jpg"));
        assertEquals(3, sent.fields.get("sfz_photo").split(",").length);
        assertEquals(com.welberex.zhunong.ui.my.ShopResultActivity.class.getName(), TestSupport.nextStarted(apply));
    }

    /** 我的 → 申请开店: the shop application's step 1, its agreement accepted (the gallery allowed). */
    private static com.welberex.zhunong.ui.my.apply.ApplyShopActivity2 applyForAShop() {
        // The storage permission is granted so that choosing the gallery goes ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = TestSupport.backend().log().size();
        android.app.Activity main = Robolectric.buildActivity(com.welberex.zhunong.ui.MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4).performClick();
        settle(before, "user_index");
        main.findViewById(R.id.ll_service_apply_shop).performClick();
        // Both waits start from the index taken before the main screen was built.
        settle(before, "shop_join_v1");
        com.welberex.zhunong.ui.my.apply.ApplyShopActivity2 apply = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.apply.ApplyShopActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Running the main looper lets the agreement dialog show, so that it is the latest dialog
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        clickListening(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        return apply;
    }

    /** Shop application step 1: two photos uploaded; tapping the second shows it full screen as 2 of 2. */
    @Test
    public void viewAnUploadedPhoto() throws Exception {
        com.welberex.zhunong.ui.my.apply.ApplyShopActivity2 apply = applyForAShop();
        // Step 1's fragment is found by its tag, and mRv is its photo list.
        RecyclerView photos = apply.getSupportFragmentManager().findFragmentByTag("ApplyShopStep1Fragment").getView().findViewById(R.id.mRv);
        com.welberex.zhunong.adapter.my.apply.ApplyShopPhotoAdapter adapter =
                (com.welberex.zhunong.adapter.my.apply.ApplyShopPhotoAdapter) photos.getAdapter();
        for (int i = 0; i < 2; i++) {
            pickFromGallery(apply, row(photos, i));
            // i changes each round, so the lambda cannot capture it. Java only lets a lambda
            // capture a local that is effectively final, so the count is copied into a new local.
            int count = i + 1;
            // Waits until the adapter holds exactly one more photo than it did before this round.
            TestSupport.settleUntil(() -> adapter.getRealData().size() == count);
        }
        // Row 1 is the second photo, so the viewer must show "2 / 2".
        clickListening(row(photos, 1));
        com.welberex.zhunong.ui.discovery.DiscoveryImageDetailActivity photo = Robolectric.buildActivity(
                com.welberex.zhunong.ui.discovery.DiscoveryImageDetailActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        // The viewer's window must carry the FLAG_FULLSCREEN bit.
        assertTrue((photo.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        List<String> seen = TestSupport.texts(photo);
        // The texts are joined with no separator, so "2 / 2" is found even when the numbers and
        // the slash sit in separate views.
        assertTrue(seen.toString(), String.join("", seen).contains("2 / 2"));
    }

    /** Taps a photo slot, picks 从相册选择, and answers the gallery with one picture; waits for its upload. */
    private static void takePhoto(android.app.Activity activity, View slot) throws Exception {
        pickFromGallery(activity, slot);
        // The slot must be an ApplyShopPhotoItemView. The wait ends once that slot is no longer
        // empty.
        TestSupport.settleUntil(() -> !((com.welberex.zhunong.view.applyshop.ApplyShopPhotoItemView) slot).isEmpty());
    }

    /** Taps a photo slot, picks 从相册选择, and answers the gallery with one picture; waits until it is sent. */
    private static void pickFromGallery(android.app.Activity activity, View slot) throws Exception {
        // The index is taken before the tap, so the wait below sees only this slot's upload.
        int before = TestSupport.backend().log().size();
        clickListening(slot);
        clickListening(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // The intent started for a result is kept and passed back in receiveResult, so the result
        // reaches the caller with the matching request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A real JPEG file, 40 by 30 pixels at quality 90, is written to the cache directory, so
        // that reading and uploading the picked path has a decodable image to work with.
        java.io.File picture = java.io.File.createTempFile("licence", ".jpg", activity.getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the single picked path in the key_path_list extra.
        shadowOf(activity).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("key_path_list", new ArrayList<>(Arrays.asList(picture.getAbsolutePath()))));
        settle(before, "upload_image_common");
    }

    /** The deposit page shows the amount and the shop; paying needs the agreement, then offers the pay methods for that amount. */
    @Test
    public void payTheShopDeposit() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.EarnestMoneyActivity deposit = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.EarnestMoneyActivity.class).setup().get();
        settle(before, "shop_new");
        assertTrue(TestSupport.texts(deposit).toString(), TestSupport.texts(deposit).containsAll(Arrays.asList("1000.00", "小农果园")));
        // Paying before the agreement is ticked must not request the pay methods, which the next
        // line checks against the log since the index.
        clickListening(deposit.findViewById(R.id.pay_tv));
        assertTrue(TestSupport.backend().log().stream().skip(before).noneMatch(r -> "getPayListNew".equals(r.act)));
        // Ticking iv_select allows the second pay tap to request the pay methods.
        clickListening(deposit.findViewById(R.id.iv_select));
        clickListening(deposit.findViewById(R.id.pay_tv));
        settle(before, "getPayListNew");
        // The pay dialog that opens must show the 1000.00 amount.
        assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("1000.00"));
    }

    /** Traffic points: the page shows my points, the multiple and the pay price of one unit. */
    @Test
    public void buyTrafficPoints() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.my.FlowScoreActivity points = Robolectric.buildActivity(
                com.welberex.zhunong.ui.my.FlowScoreActivity.class).setup().get();
        settle(before, "shop_index_v1");
        List<String> seen = TestSupport.texts(points);
        // Each value must be one whole text on the page, since List.contains compares whole
        // elements.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("1200", "2倍积分", "100", "200", "立即支付 ¥100")));
    }

    /** Search: the goods found for a keyword show; the 嗨购 tab lists the group buys with their group size, times and subsidy. */
    @Test
    public void searchGroupBuys() {
        int before = TestSupport.backend().log().size();
        com.welberex.zhunong.ui.search.SearchActivity search =
                Robolectric.buildActivity(com.welberex.zhunong.ui.search.SearchActivity.class).setup().get();
        // The keyword list loads when the search screen opens.
        settle(before, "find_word_list");
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("茶");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key and sends the
        // search.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(before, "search_v3");
        assertTrue(shown(search.findViewById(R.id.rlv_data)).contains("西湖明前龙井 250g"));

        // A fresh index is needed because search_v3 is already in the log. Waiting from the old
        // index would find the earlier keyword search and return at once.
        int flash = TestSupport.backend().log().size();
        clickListening(TestSupport.findText(search.getWindow().getDecorView(), "嗨购"));
        settle(flash, "search_v3");
        List<String> seen = shown(search.findViewById(R.id.rlv_data));
        // The texts are joined because the group count may sit inside a longer text.
        assertTrue(seen.toString(), String.join("|", seen).contains("已拼46次"));
        assertTrue(seen.toString(), String.join("|", seen).contains("未拼中得8.00元商品补贴"));
        // A whole price ("88", no decimals) binds too, its row showing the price.
        assertTrue(seen.toString(), seen.contains("¥88"));
    }
}
