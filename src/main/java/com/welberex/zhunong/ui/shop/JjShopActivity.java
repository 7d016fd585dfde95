/*
 * Shows a paged list of shop goods below a header whose image leads to the task centre for
 * logged-in users. The title bar starts transparent and turns opaque as the list scrolls. getData
 * fetches the current page; the first response replaces the list and later ones are appended.
 * onLoadMoreRequested uses the size of the last page to decide whether another page exists.
 * Tapping buy opens the goods screen for that id.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShopHomeGoodsNewAdapter;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JjShopActivity extends BaseActivity implements ShopHomeGoodsNewAdapter.OnBuyListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.fl_title)
  FrameLayout flTitle;
  @BindView(R.id.iv_title_left)
  ImageView ivTitleLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rlv)
  RecyclerView rlv;

  /**
   * The list the adapter is built on. It is cleared and refilled in place on the first load.
   */
  private List<GoodsBean> info = new ArrayList<>();
  private ShopHomeGoodsNewAdapter mAdapter;

  /**
   * Starts at 1 and is incremented before each load-more request.
   */
  private int page = 1;//分页
 /**
  * Holds the size of the most recently received page, not a grand total.
  */
 protected int mTotal = 0;//每页总数

  //标志位
  private boolean mIsError = false;//是否上拉加载异常
  /**
   * Stays false until the first response. It decides whether a response replaces or extends the
   * list.
   */
  private boolean mIsLoadMore = false;//是否加载更多

  public static void start(Context context) {
    Intent intent = new Intent(context, JjShopActivity.class);
    context.startActivity(intent);
  }

  @OnClick({R.id.iv_title_left})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left:
        finish();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_jjshop;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .init();

    // Pads the title bar by the status bar height and sets its height to that plus 42dp, so the
    // title sits just below the status bar.
    int statusBarHeight = ScreenUtils.getStatusBarSize(this);
    flTitle.setPadding(0, statusBarHeight, 0, 0);
    flTitle.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(this, 42);
    // mutate keeps the alpha change from affecting other users of the same background drawable.
    flTitle.getBackground().mutate().setAlpha(0);
    rlv.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new ShopHomeGoodsNewAdapter(info);
    mAdapter.setOnLoadMoreListener(this, rlv);
    rlv.setAdapter(mAdapter);
    mAdapter.setOnRabListener(this);
    rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The scroll offset falls into three bands. At 0 the bar is transparent. From 1 to 122 the
        // alpha is the offset times two, so an offset of 60 gives 120 and 122 gives 244. At 123 or
        // more the bar is fully opaque, with dark title text and a dark back icon.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
          ImmersionBar.with(JjShopActivity.this)
                  .statusBarDarkFont(false)
                  .init();
          flTitle.getBackground().mutate().setAlpha(recyclerView.computeVerticalScrollOffset() * 2);
          tvTitle.setTextColor(0xFFFFFFFF);
          ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
        } else if (recyclerView.computeVerticalScrollOffset() < 123) {
          ImmersionBar.with(JjShopActivity.this)
                  .statusBarDarkFont(true,0.2f)
                  .init();
          flTitle.getBackground().mutate().setAlpha(recyclerView.computeVerticalScrollOffset() * 2);
          tvTitle.setTextColor(0xFFFFFFFF);
          ivTitleLeft.setImageResource(R.drawable.title_back_whtie);
        } else {
          flTitle.getBackground().mutate().setAlpha(255);
          tvTitle.setTextColor(0xFF404040);
          ivTitleLeft.setImageResource(R.drawable.title_back);
        }


      }
    });
    addHeadView();

    getData();
  }

  /**
   * 添加头部
   */
  private void addHeadView() {
    // Inflated with rlv as parent only for layout params. The adapter, not rlv, attaches it as a
    // header.
    View headView = LayoutInflater.from(this).inflate(R.layout.head_jjshop, rlv, false);
    mAdapter.addHeaderView(headView);

    ImageView imageView = headView.findViewById(R.id.go_task_image);
    imageView.setOnClickListener(v ->{
      if (login()) {
        TasksCentersActivity.start(this);
      }
    });
  }
  /**
   * Returns true only when logged in. Otherwise it starts LoginActivity for a result and returns
   * false, so the caller skips its navigation.
   */
  private boolean login() {
    if (SharedPreferencesUtils.isLogin()) {
      return true;
    } else {
      LoginActivity.startForResult(this);
      return false;
    }
  }

  void getData() {
    HttpManager.builder()
            .loader(this)
            .url("/shop.api.php")
            .dataDeviceKeyParam("act", "goods_list")
            .dataDeviceKeyParam("shop_id", "9")
            .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataDeviceKeyParam("page", String.valueOf(page))
            .dataDeviceKeyParam("sort", "desc")
            .onSuccess(response -> {
              // The goods are the JSON string under data.list, parsed by Gson into GoodsBean
              // objects.
              JSONObject data = response.getJSONObject("data");
              String listStr = data.getString("list");
              List<GoodsBean> list = HttpManager.getGson().fromJson(listStr, new TypeToken<List<GoodsBean>>() {
              }.getType());
              mTotal = list.size();
              // The first response flips mIsLoadMore and replaces the list. Later responses are
              // appended, and the adapter's load-more state is marked complete.
              if (!mIsLoadMore) {
                mIsLoadMore = true;
                info.clear();
                info.addAll(list);
                mAdapter.setNewData(info);
              } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
              }
              // Load-more is enabled only after a response has arrived, so the first page is never
              // followed by an early load-more.
              mAdapter.setEnableLoadMore(true);
            })
            .post();
  }


  @Override
  public void onBuyClick(String goodsId ) {
    // goodsId must be numeric; otherwise Integer.parseInt throws NumberFormatException.
    MallGoodsActivity.startForResult(this, Integer.parseInt(goodsId));
  }
  @Override
  public void onLoadMoreRequested() {
    // The check runs through AppUtils.runOnUIDelayed with a delay argument of 650.
    AppUtils.runOnUIDelayed(() -> {
      // Any page that does not hold exactly 10 items is treated as the last. For example, if page
      // 3 returns 4 items, mTotal is 4 and loading ends. A full page of 10 requests the next page,
      // and an empty next page then ends loading.
      if (10 != mTotal) {
        mAdapter.loadMoreEnd();
      } else if (!mIsError) {
        page++;
        getData();
      } else {
        mIsError = true;
        mAdapter.loadMoreFail();
      }
    }, 650);
  }

  /**
   * Resets paging so the next getData loads page 1 and replaces the list. It can optionally scroll
   * back to the top.
   */
  private void initializeDate(boolean moveToTop) {
    page = 1;
    mTotal = 0;
    mIsError = false;
    mIsLoadMore = false;
    if (moveToTop) {
      rlv.scrollToPosition(0);
    }
  }


}
