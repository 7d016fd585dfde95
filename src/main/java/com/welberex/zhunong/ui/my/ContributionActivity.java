/*
 * Shows a ranked contribution list: the first three entries fill a fixed podium of avatar, name
 * and count, and the rest go into a paged RecyclerView. initViews sets up the title bar and
 * adapter, then calls getData(false). On success that request either replaces mDataList and
 * redraws through changeViewWithData, or appends a later page to the adapter. mPage and mPageCount
 * are updated from each response and decide whether load-more fetches again or ends. Tapping a
 * podium slot or a list row fetches that member's card through getInfo and shows it in a
 * PersonalInfoDialog.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.ContributionAdapter;
import com.welberex.zhunong.bean.my.ContributionItem;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献榜
 */
public class ContributionActivity extends BaseActivity {

  @BindView(R.id.iv_title_left)
  ImageView ivTitleLeft;
  @BindView(R.id.mRlTitle)
  RelativeLayout mRlTitle;
  @BindView(R.id.iv_head1)
  CircleImageView ivHead1;
  @BindView(R.id.tv_name1)
  TextView tvName1;
  @BindView(R.id.tv_shell1)
  TextDrawable tvShell1;
  @BindView(R.id.iv_head2)
  CircleImageView ivHead2;
  @BindView(R.id.tv_name2)
  TextView tvName2;
  @BindView(R.id.tv_shell2)
  TextDrawable tvShell2;
  @BindView(R.id.iv_head3)
  CircleImageView ivHead3;
  @BindView(R.id.tv_name3)
  TextView tvName3;
  @BindView(R.id.tv_shell3)
  TextDrawable tvShell3;
  @BindView(R.id.rv)
  RecyclerView rv;

  private ContributionAdapter mAdapter;

  /**
   * Next page to request; reset to 1 by a fresh load and set to the server's reported page plus
   * one after every successful response.
   */
  private int mPage = 1;
  /**
   * Total pages reported by the server; starting at 1 means mPage <= mPageCount holds until a
   * response arrives.
   */
  private int mPageCount = 1;
  /**
   * Holds only the first page's entries, whose indexes 0 to 2 back the podium and its clicks;
   * later pages go straight into the adapter and are never added here.
   */
  private List<ContributionItem> mDataList = new ArrayList<>();

  public static void start(Context context) {
    Intent intent = new Intent(context, ContributionActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_contribution;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();

    //给标题增加marginTop
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle
        .getLayoutParams();
    // The title is pushed down by the status bar's height so it is not drawn underneath the bar.
    params.topMargin = ScreenUtils.getStatusBarSize(this);
    mRlTitle.setLayoutParams(params);

    tvShell1.setTypeface(TypefaceUtil.getTypeface());
    tvShell2.setTypeface(TypefaceUtil.getTypeface());
    tvShell3.setTypeface(TypefaceUtil.getTypeface());

    rv.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new ContributionAdapter();
    mAdapter.setLoadMoreView(new CustomLoadMoreView());
    // Inflated with no parent and kept switched off, so the empty text does not flash before the
    // first response; changeViewWithData turns it on.
    View view = LayoutInflater.from(this).inflate(R.layout.empty_text, null);
    mAdapter.setEmptyView(view);
    mAdapter.isUseEmpty(false);
    rv.setAdapter(mAdapter);

    // Positions index the adapter's data, which excludes the top three, so row 0 is the
    // fourth-ranked member.
    mAdapter.setOnItemClickListener((adapter, view1, position) ->

        getInfo(mAdapter.getData().get(position).getMemberId())
    );
    // Keeps fetching while pages remain: after page 1 of page_count 3, mPage is 2, so pages 2 and
    // 3 load; after page 3, mPage becomes 4 and loadMoreEnd stops further requests.
    mAdapter.setOnLoadMoreListener(() -> {
      if (mPage <= mPageCount)
        getData(true);
      else
        mAdapter.loadMoreEnd();
    }, rv);

    getData(false);
  }

  /**
   * Posts the contribution list request for the current user and mPage; isLoadMore picks between
   * appending to the list and rebuilding the podium plus list.
   */
  private void getData(boolean isLoadMore) {

    // A fresh load always restarts from the first page, whatever an earlier load-more left in
    // mPage.
    if (!isLoadMore)
      mPage = 1;

    HttpManager.builder().loader(this).url("/tx_user.api.php")
        .dataUserKeyParam("act", "contribute_list")
        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
        .dataUserKeyParam("page", String.valueOf(mPage))
        .onSuccess(jsonObject -> {
          if (isLoadMore) {
            List<ContributionItem> list = HttpManager.getGson()
                .fromJson(jsonObject.getJSONObject("data").getString("contribute_list"),
                    new TypeToken<List<ContributionItem>>() {
                    }
                        .getType());
            // loadMoreComplete clears the adapter's loading state before the rows are added, which
            // also keeps onRequestAfter from marking this request as failed.
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
          } else {
            // A fresh load replaces mDataList wholesale rather than adding to it, so the podium
            // always reflects the latest first page.
            mDataList = HttpManager.getGson()
                .fromJson(jsonObject.getJSONObject("data").getString("contribute_list"),
                    new TypeToken<List<ContributionItem>>() {
                    }
                        .getType());
            changeViewWithData();
          }

          // Both values come from the response rather than a local counter; a fresh load of page 1
          // sets mPage to 2.
          mPage = jsonObject.getJSONObject("data").getInt("page") + 1;
          mPageCount = jsonObject.getJSONObject("data").getInt("page_count");
        })
        .onRequestAfter(result -> {
          // A load-more that did not complete is still marked loading; let it be retried.
          if (isLoadMore && mAdapter.isLoading())
            mAdapter.loadMoreFail();
        })
        .post();
  }

  /**
   * Fills the three podium slots from the first three entries, and a slot with no entry shows the
   * no-rank text with its count hidden. For example, with two entries, slots 1 and 2 show avatars,
   * names and counts, while slot 3 shows no_rank. INVISIBLE keeps the hidden count's space in the
   * layout.
   */
  private void changeViewWithData() {
    if (mDataList.size() > 0) {
      tvShell1.setVisibility(View.VISIBLE);
      ContributionItem item1 = mDataList.get(0);
      Glide.with(this).load(item1.getHeadImage()).placeholder(R.drawable.default_img80)
          .error(R.drawable.default_img80).into(ivHead1);
      tvName1.setText(item1.getNickName());
      tvShell1.setText(item1.getDiamondNumSum());
    } else {
      tvShell1.setVisibility(View.INVISIBLE);
      tvName1.setText(R.string.no_rank);
    }
    if (mDataList.size() > 1) {
      ContributionItem item2 = mDataList.get(1);
      tvShell2.setVisibility(View.VISIBLE);
      Glide.with(this).load(item2.getHeadImage()).placeholder(R.drawable.default_img80)
          .error(R.drawable.default_img80).into(ivHead2);
      tvName2.setText(item2.getNickName());
      tvShell2.setText(item2.getDiamondNumSum());
    } else {
      tvShell2.setVisibility(View.INVISIBLE);
      tvName2.setText(R.string.no_rank);
    }
    if (mDataList.size() > 2) {
      ContributionItem item3 = mDataList.get(2);
      tvShell3.setVisibility(View.VISIBLE);
      Glide.with(this).load(item3.getHeadImage()).placeholder(R.drawable.default_img80)
          .error(R.drawable.default_img80).into(ivHead3);
      tvName3.setText(item3.getNickName());
      tvShell3.setText(item3.getDiamondNumSum());
    } else {
      tvShell3.setVisibility(View.INVISIBLE);
      tvName3.setText(R.string.no_rank);
    }

    // Only entries from index 3 onward go into the list; ten entries put seven rows in the
    // adapter.
    if (mDataList.size() > 3)
      mAdapter.replaceData(mDataList.subList(3, mDataList.size()));

    // The empty view is enabled only after data has arrived, so a truly empty result shows the
    // empty text.
    mAdapter.isUseEmpty(true);
  }

  @OnClick({R.id.iv_title_left, R.id.iv_head1, R.id.tv_name1, R.id.tv_shell1, R.id.iv_head2, R.id.tv_name2, R.id.tv_shell2, R.id.iv_head3, R.id.tv_name3, R.id.tv_shell3})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left:
        finish();
        break;
      case R.id.iv_head1:
      case R.id.tv_name1:
      case R.id.tv_shell1:
        if (mDataList.size() > 0)
          getInfo(mDataList.get(0).getMemberId());
        break;
      case R.id.iv_head2:
      case R.id.tv_name2:
      case R.id.tv_shell2:
        if (mDataList.size() > 1)
          getInfo(mDataList.get(1).getMemberId());
        break;
      case R.id.iv_head3:
      case R.id.tv_name3:
      case R.id.tv_shell3:
        if (mDataList.size() > 2)
          getInfo(mDataList.get(2).getMemberId());
        break;
    }
  }

  /**
   * Sends both the current user's id and the tapped member's id; the dialog is shown only from the
   * success callback, so a failed request shows nothing here.
   */
  private void getInfo(String memberId) {
    HttpManager.builder().loader(this).url("/live.api.php")
        .dataUserKeyParam("act", "info_card")
        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
        .dataUserKeyParam("clicked_member_id", memberId)
        .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
          @Override
          public void onSuccess(PersonalInfo personalInfo, String msg) {
            new PersonalInfoDialog.Builder()
                .setPersonalInfo(personalInfo)
                .build()
                .showDialog(getSupportFragmentManager());

          }
        })
        .post();
  }
}
