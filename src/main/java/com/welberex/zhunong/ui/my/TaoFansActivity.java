/*
 * Lists the current user's fans in a paged RecyclerView and lets the user follow or unfollow each
 * one. taoFansRequest loads page 1 on start and the next page whenever the adapter asks for more.
 * The mPage and mPageCount values from each response decide when loading stops. Tapping a row
 * fetches that member's info card into PersonalInfoDialog, and follow changes made there come back
 * through onFollowChange. Tapping a row's child view calls the follow or unfollow endpoint
 * directly. Both paths set the item's favorite id to "1" or "0" and refresh just that row.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.TaoFansAdapter;
import com.welberex.zhunong.bean.my.TaoFans;
import com.welberex.zhunong.bean.my.TaoFansTotal;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TitleElevationHelper;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

import java.util.List;

public class TaoFansActivity extends BaseTitleActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        PersonalInfoDialog.OnFollowChangeListener {

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;

  private TaoFansAdapter mAdapter;
  /**
   * Last page number returned by the server. The next load-more request asks for mPage + 1.
   */
  private int mPage;
  /**
   * Total page count from the latest response, compared with mPage in onLoadMoreRequested.
   */
  private int mPageCount;

  public static void start(Context context) {
    Intent intent = new Intent(context, TaoFansActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_tao_fans;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    this.mTvTitle.setText(R.string.tao_fans_title);
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.mAdapter = new TaoFansAdapter();
    this.mAdapter.setLoadMoreView(new CustomLoadMoreView());
    View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_stream_goods_empty, this.mRecyclerView, false);
    ImageView iv = emptyView.findViewById(R.id.iv);
    iv.setImageResource(R.drawable.hblive_empty_img);
    ETextView tv = emptyView.findViewById(R.id.tv);
    tv.setCustomText(Utils.getString(R.string.tao_fans_empty_text));
    this.mAdapter.setEmptyView(emptyView);
    // The empty view stays off until the first refresh returns, so it is not shown while loading.
    // The refresh success turns it on.
    this.mAdapter.isUseEmpty(false);
    this.mRecyclerView.setAdapter(this.mAdapter);
    this.mRecyclerView.addOnScrollListener(new TitleElevationHelper(new View[]{this.mTitleView}));
    this.mAdapter.setOnLoadMoreListener(this, this.mRecyclerView);
    // The position indexes the adapter data to get the member id for the info card request.
    this.mAdapter.setOnItemClickListener((adapter, view, position) ->
            personalInfoRequest(mAdapter.getData().get(position).getId()));
    this.mAdapter.setOnItemChildClickListener((adapter, view, position) ->
            followOrCancel(position));
    taoFansRequest(true);
  }

  /**
   * Refresh always asks for page "1". Load-more asks for mPage + 1, so with mPage 2 it sends "3".
   */
  private void taoFansRequest(final boolean isRefresh) {
    HttpManagerBuilder builder = HttpManager.builder()
            .url("/tx_user.api.php")
            .dataUserKeyParam("act", "my_fans")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("page", isRefresh ? "1" : String.valueOf(mPage + 1))
            .onSuccess(new SuccessBeanCallback<TaoFansTotal>() {
              @Override
              public void onSuccess(TaoFansTotal taoFansTotal, String msg) {
                // Page counters come from the response rather than being counted here, so they
                // follow what the server says it sent.
                mPage = taoFansTotal.getPage();
                mPageCount = taoFansTotal.getPageCount();
                // A refresh replaces the list. Load-more ends the footer's loading state and then
                // appends.
                if (isRefresh) {
                  mAdapter.isUseEmpty(true);
                  mAdapter.replaceData(taoFansTotal.getList());
                } else {
                  mAdapter.loadMoreComplete();
                  mAdapter.addData(taoFansTotal.getList());
                }
              }
            });
    // A refresh runs with loader(this). Load-more instead uses a tag plus failure and no-network
    // handlers that put the footer into its failed state.
    if (isRefresh) {
      builder.loader(this);
    } else {
      builder.tag(this);
      builder.onFailure((code, message) -> mAdapter.loadMoreFail());
      builder.onNetworkUnavailable(() -> mAdapter.loadMoreFail());
    }
    builder.post();
  }

  @Override
  public void onLoadMoreRequested() {
    // For example, with mPage 2 and mPageCount 3 page 3 is requested. With mPage 3 and mPageCount
    // 3 loadMoreEnd stops further requests.
    if (mPage < mPageCount) {
      taoFansRequest(false);
    } else {
      mAdapter.loadMoreEnd();
    }
  }

  private void personalInfoRequest(String clickedMemberId) {
    HttpManager.builder()
            .loader(this)
            .url("/live.api.php")
            .dataUserKeyParam("act", "info_card")
            .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
            .dataUserKeyParam("clicked_member_id", clickedMemberId)
            .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
              @Override
              public void onSuccess(PersonalInfo personalInfo, String msg) {
                // The activity registers as the follow listener, so follow toggles in the dialog
                // update this list.
                new PersonalInfoDialog.Builder()
                        .setPersonalInfo(personalInfo)
                        .setOnFollowChangeListener(TaoFansActivity.this)
                        .build()
                        .showDialog(getSupportFragmentManager());
              }
            })
            .post();
  }

  @Override
  public void onFollowChange(String clickedMemberId, boolean isFollow) {
    // Linear search by member id. Only the first match is updated, and an id not in the list
    // changes nothing.
    List<TaoFans> data = mAdapter.getData();
    for (int i = 0, size = data.size(); i < size; i++) {
      TaoFans item = data.get(i);
      if (item.getId().equals(clickedMemberId)) {
        item.setFavoriteId(isFollow ? "1" : "0");
        // A non-null payload lets the adapter rebind that row partially instead of fully.
        mAdapter.notifyItemChanged(i, new Bundle());
        break;
      }
    }
  }

  private void followOrCancel(int position) {
    TaoFans item = mAdapter.getData().get(position);
    // Only "0" triggers a follow. Any other favorite id, including null, is treated as followed
    // and sends an unfollow.
    if ("0".equals(item.getFavoriteId())) {
      HttpManager.builder()
              .loader(this)
              .url("/live.api.php")
              .dataUserKeyParam("act", "add_fav_member")
              .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
              .dataUserKeyParam("fav_member_id", item.getId())
              .onSuccess(result -> {
                ToastUtils.showShortImageToast(R.drawable.follow_success_img, "关注成功");
                // Local state changes only after success. Failure or no network only shows a toast
                // and leaves the item as it was.
                item.setFavoriteId("1");
                mAdapter.notifyItemChanged(position, new Bundle());
              })
              .onFailure((code, message) ->
                      ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "关注失败"))
              .onNetworkUnavailable(() ->
                      ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "关注失败"))
              .post();
    } else {
      HttpManager.builder()
              .loader(this)
              .url("/live.api.php")
              .dataUserKeyParam("act", "cancel_fav_member")
              .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
              .dataUserKeyParam("fav_member_id", item.getId())
              .onSuccess(result -> {
                ToastUtils.showShortImageToast(R.drawable.follow_success_img, "取消关注");
                // Marks the item as not followed after a successful unfollow, so the next tap on
                // this row sends a follow.
                item.setFavoriteId("0");
                mAdapter.notifyItemChanged(position, new Bundle());
              })
              .onFailure((code, message) ->
                      ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "取消关注失败"))
              .onNetworkUnavailable(() ->
                      ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "取消关注失败"))
              .post();
    }
  }
}
