/*
 * Shows the VIP-only goods in a two-column grid beneath a header image, loaded by one server
 * request with no further pages. The title bar starts see-through with white text and fades to
 * opaque with dark text as the list scrolls, driven by the scroll listener set up in initViews.
 * Tapping a product opens MallGoodsActivity with its id, and the back button closes the screen.
 * The empty view is held back until the request finishes, so it doesn't show before data has had a
 * chance to arrive.
 */
package com.welberex.zhunong.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.home.MallVipGoodsAdapter;
import com.welberex.zhunong.bean.mall.VipGoods;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;

/**
 * 商城vip专享
 */
public class MallVipActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_back_top)
    ImageView btnBackTop;

    MallVipGoodsAdapter goodsAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MallVipActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can also be opened from a context that is not an
     * activity.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, MallVipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Keeps light status bar icons, to match the white title text shown while the page is
        // scrolled to the top.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();
        //沉浸式状态栏
        final int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // Pushes the back button and title down by the status bar height so they sit below it
        // while the page draws under the bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnBackTop.getLayoutParams();
        layoutParams.topMargin = statusBarSize;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams2.topMargin = statusBarSize;

        rv.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new MallVipGoodsAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.head_vip, rv, false);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ImageView ivTip = view.findViewById(R.id.iv_tip1);
        RelativeLayout.LayoutParams layoutParamsTip = (RelativeLayout.LayoutParams) ivTip.getLayoutParams();
        // Places the header's tip image 48dp below the status bar, under the title row.
        layoutParamsTip.topMargin = statusBarSize + ScreenUtils.dp2px(this, 48);
        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParamsBg.height = Utils.getDimensionPixelSize(R.dimen.dp_172);
        goodsAdapter.addHeaderView(view);
        goodsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_vip, rv, false));
        // Lets the empty view appear together with the header instead of replacing it.
        goodsAdapter.setHeaderAndEmpty(true);
        // Stays off until the request completes; getData turns it on.
        goodsAdapter.isUseEmpty(false);//是否使用emptyView
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(goodsAdapter);
        // Ends loading on the first load-more trigger, so the grid never pages and shows its
        // end-of-list footer instead.
        goodsAdapter.setOnLoadMoreListener(() -> {
            goodsAdapter.loadMoreEnd();
        }, rv);
        goodsAdapter.setOnItemClickListener(((adapter, view1, position) -> {
            // The goods id arrives as a string, and a non-numeric value makes parseInt throw
            // NumberFormatException.
            MallGoodsActivity.start(this, Integer.parseInt(goodsAdapter.getData().get(position).getGoodsId()));
        }));

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // From offset 0 to 122 the bar's alpha is twice the offset, so offset 50 gives
                // alpha 100 and 122 gives 244. From 123 on, the bar is fully opaque at 255 and the
                // text and back icon switch to dark.
                if (recyclerView.computeVerticalScrollOffset() < 123) {
                    // mutate keeps this alpha change from reaching other views that share the same
                    // background drawable.
                    titleLayout.getBackground().mutate().setAlpha(2 * recyclerView.computeVerticalScrollOffset());
                    tvTitle.setTextColor(Color.WHITE);
                    btnBackTop.setImageResource(R.drawable.title_back_whtie);

                } else {
                    titleLayout.getBackground().mutate().setAlpha(255);
                    tvTitle.setTextColor(0xff404040);
                    btnBackTop.setImageResource(R.drawable.title_back);

                }
            }
        });
        getData();
    }


    void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "vipGift")
                .onSuccess(response -> {
                    List<VipGoods> dataList = HttpManager.getGson().fromJson(response.getString("data"), new TypeToken<List<VipGoods>>() {
                    }.getType());
                    goodsAdapter.replaceData(dataList);
                })
                .onRequestAfter(aBoolean -> {
                    goodsAdapter.isUseEmpty(true);
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_vip;
    }

    @OnClick({R.id.btn_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_top:
                finish();
                break;
            default:
                break;
        }
    }
}
