/*
 * Shows the signed-in user's fan notifications as a paged list with pull-to-refresh and load-more.
 * Each fetch posts the uid and the current page number to the userAuth endpoint. The page counter,
 * the size of the last response and the mIsLoadMore flag are shared by the refresh, load-more,
 * delete and follow paths. Each of those either resets the state through initializeDate and
 * fetches page one, or advances the page and appends. Tapping a row marks it read when its flag is
 * "1" and opens a profile dialog whose follow button adds or cancels the follow and then reloads
 * the list. Leaving by the title back button or the system back key reports fans messages as read
 * before finishing.
 */
package com.welberex.zhunong.ui.my.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.FansNewAdapter;
import com.welberex.zhunong.bean.my.message.FansNewBean;
import com.welberex.zhunong.bean.my.message.MsgDeleteBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.utils.NetUtils;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own adapter callback for deleting a row, tapping a row and requesting the
 * next page.
 */
public class FansNewActivity extends BaseTitleActivity implements FansNewAdapter.OnDeleteFansListener, BaseQuickAdapter.RequestLoadMoreListener , FansNewAdapter.OnItemsClickListener {
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_tip1)
    TextView emptyTip1;

    /**
     * Backing list handed to the adapter; a replacing response clears and refills it, while later
     * pages are appended through the adapter.
     */
    private List<FansNewBean.DataBean> info = new ArrayList<>();
    private FansNewAdapter mAdapter;

    /**
     * One-based page number sent as the p parameter; load-more increments it, and a failed request
     * steps it back.
     */
    private int page = 1;
    /**
     * Item count of the latest response; load-more treats any value other than 10 as the last
     * page.
     */
    protected int mTotal = 0;

    private boolean mIsError = false;
    /**
     * False means the next response replaces the list, as on the first page or after a reset; the
     * success handler sets it true so following pages append.
     */
    private boolean mIsLoadMore = false;

    /**
     * Values of the profile dialog last opened, read by its click handlers at click time; opening
     * another dialog overwrites them.
     */
    private String mWechat, mInvite;
    private boolean mFollow;
    private String mId;


    public static void start(Context context) {
        Intent intent = new Intent(context, FansNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("粉丝");
        fansRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FansNewAdapter(info);
        mAdapter.setOnLoadMoreListener(this, fansRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        fansRv.setAdapter(mAdapter);
        mAdapter.setOnDeleteMsgListener(this);
        mAdapter.setOnItemsListener(this);

        // Pull-to-refresh restarts from page one and scrolls back to the top before refetching.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate(true);
            getFansMsgList();
        });
        // A zero finish duration lets the header collapse at once when finishRefresh is called.
        refreshHeader.setFinishDuration(0);

        // Without a network no request is made; the empty layout shows the no-network image and
        // text until the user pulls to refresh.
        if (NetUtils.isNetworkAvailable()) {
            getFansMsgList();
        } else {
            emptyImg.setImageResource(R.drawable.default_network); //默认无网络
            emptyTip1.setText("没有网络哦~");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLeftClick() {
        // The read report is posted without waiting for its response, and finish runs right after.
        msgRead();
        finish();
    }

    @Override
    public void onBackPressed() {
        msgRead();
        finish();
    }

    /**
     * Replaces or appends depending on mIsLoadMore. Example: after a reset, page 1 returns 10
     * items, the list is replaced and mIsLoadMore becomes true; a later load-more asks for page 2
     * and its items are appended.
     */
    private void getFansMsgList() {
        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "fans_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("p", String.valueOf(page))
                .onSuccess(s -> {
                    // Ends the pull-to-refresh animation on every success, whether or not this
                    // fetch was started by a refresh.
                    refreshLayout.finishRefresh();
                    FansNewBean bean = HttpManager.getGson().fromJson(String.valueOf(s), FansNewBean.class);
                    mTotal = bean.getData().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(bean.getData());
                        mAdapter.setNewData(info);
                        // An empty replacing response hides the list and shows the empty layout in
                        // its place.
                        if (info.size() > 0) {
                            fansRv.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            fansRv.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addData(bean.getData());
                        mAdapter.loadMoreComplete();
                    }
                    // Load-more is re-enabled after each successful response so the adapter can
                    // ask for the next page.
                    mAdapter.setEnableLoadMore(true);
                }).onRequestAfter(isCanceled -> {
                    // When the helper reports a failed or cancelled request, the page is stepped
                    // back so the same page is requested again next time.
                    if (RefreshUtils.endFailedRequest(isCanceled, refreshLayout, mAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    private void fansDelete(String msgId) {
        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "fans_msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(s -> {
                    MsgDeleteBean bean = HttpManager.getGson().fromJson(String.valueOf(s), MsgDeleteBean.class);

                    ToastUtils.showShortToast("已删除~");
                    // After a deletion, paging restarts at page one without scrolling, and the
                    // reload drops the removed row.
                    initializeDate(false);
                    getFansMsgList();
                }).post();
    }


    @Override
    public void onDeleteFansClick(String id) {
        fansDelete(id);
    }

    @Override
    public void onItemsClick(FansNewBean.DataBean.InfoCardBean infoCard, boolean haveCertify, String have_read, String msg_id) {
        // Only a have_read value of "1" sends the read request; the dialog opens in every case.
        if (TextUtils.equals("1", have_read)){
            fansRead(msg_id);
        }
        fansInfoDialog(infoCard, haveCertify);
    }


    private void fansRead(String msgId) {

        HttpManager.builder().loader(this).url("/userAuth.api.php").dataUserKeyParam("act", "fans_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(s -> {
                    // The read response is only logged; nothing on screen changes here.
                    Log.e("cvvvvv",""+s);
                }).post();
    }

    private void fansInfoDialog(FansNewBean.DataBean.InfoCardBean userInfo, boolean haveCertify) {

        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_fans_info, null);
        Window window = dialog.getWindow();
        // Removing the decor view padding and using WRAP_CONTENT for both sides makes the dialog
        // fit its inflated layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setContentView(view);


        ImageView userIconIv = dialog.findViewById(R.id.iv);
        TextView userNameTv = dialog.findViewById(R.id.tv_name);
        TextView userInfoTv = dialog.findViewById(R.id.tv_desc);
        ImageView userTagIv = dialog.findViewById(R.id.tv_tags);
        LinearLayout subLayout = dialog.findViewById(R.id.ll_sub);
        TextView inviteTv = dialog.findViewById(R.id.tv_invite);
        TextView wechatTv = dialog.findViewById(R.id.tv_wechat);
        LinearLayout followLayout = dialog.findViewById(R.id.ll_follow);
        ImageView followIv = dialog.findViewById(R.id.iv_follow);
        TextView followTv = dialog.findViewById(R.id.tv_follow);

        LinearLayout inviteLayout = dialog.findViewById(R.id.ll_invite);
        LinearLayout wechatLayout = dialog.findViewById(R.id.ll_wechat);
        // Resolves the same ll_follow view as followLayout; one reference carries the selected
        // state and the other the click listener.
        LinearLayout followClickLayout = dialog.findViewById(R.id.ll_follow);
        ImageView close = dialog.findViewById(R.id.close);

        // The dialog is shown before its views are filled; the lookups above already work because
        // setContentView attached the layout.
        dialog.show();
        Glide.with(this).load(userInfo.getImage()).placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(userIconIv);
        userNameTv.setText(userInfo.getName());

        // Fills the string resource template with city, distance and fan count, in that order.
        String formatInfo = Utils.getString(R.string.dialog_personal_info_desc, userInfo.getCity(),userInfo.getDistance(), userInfo.getFans());
        userInfoTv.setText(formatInfo);

        if (haveCertify)
            userTagIv.setVisibility(View.VISIBLE);
        else
            userTagIv.setVisibility(View.GONE);

        // 邀请码和微信号和关注
        mInvite = userInfo.getInviteId();
        inviteTv.setText(userInfo.getInviteId());

        mWechat = userInfo.getWechat();
        // An empty WeChat id is shown as 无, and the copy handler below then does nothing.
        wechatTv.setText(TextUtils.isEmpty(mWechat) ? "无" : mWechat);

        // Only the string "1" counts as followed; any other value shows the follow icon and label.
        mFollow = "1".equals(userInfo.getFollow());
        if (mFollow) {
            followLayout.setSelected(true);
            followIv.setVisibility(View.GONE);
            followTv.setText(R.string.dialog_personal_info_followed);
        } else {
            followLayout.setSelected(false);
            followIv.setVisibility(View.VISIBLE);
            followTv.setText(R.string.dialog_personal_info_follow);
        }

        inviteLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mInvite)) {
                ClipboardUtils.copyToClipboard(FansNewActivity.this, mInvite);
                ToastUtils.showShortToast("复制成功");
            }
        });

        wechatLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mWechat)) {
                ClipboardUtils.copyToClipboard(FansNewActivity.this, mWechat);
                ToastUtils.showShortToast("复制成功");
            }
        });

        followClickLayout.setOnClickListener(v -> {
            // mFollow picks the action: a followed user gets cancel_fav_member, otherwise
            // add_fav_member. Both send the current uid as member and the card's id as the user to
            // follow.
            if (mFollow) {
                HttpManager.builder().loader(this).url("/live.api.php").dataUserKeyParam("act", "cancel_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", userInfo.getId())
                        .onSuccess(s -> {
                            followLayout.setSelected(false);
                            followIv.setVisibility(View.VISIBLE);
                            followTv.setText(R.string.dialog_personal_info_follow);
                            // On success the list reloads from page one and the dialog closes, so
                            // the next dialog reads the follow state from the refreshed card.
                            initializeDate(false);
                            getFansMsgList();
                            dialog.dismiss();
                        }).post();

            } else {
                HttpManager.builder().loader(this).url("/live.api.php").dataUserKeyParam("act", "add_fav_member")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .dataUserKeyParam("fav_member_id", userInfo.getId())
                        .onSuccess(s -> {
                            followLayout.setSelected(true);
                            followIv.setVisibility(View.GONE);
                            followTv.setText(R.string.dialog_personal_info_followed);
                            initializeDate(false);
                            getFansMsgList();
                            dialog.dismiss();
                        }).post();
            }
        });

        close.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }



    @Override
    public void onLoadMoreRequested() {
        // Decides after 650 ms on the UI thread. Example: the last response had 10 items and no
        // error is set, so page goes from 2 to 3 and page 3 is fetched; with 4 items, the adapter
        // shows its end-of-list state.
        AppUtils.runOnUIDelayed(() -> {
            if (10 != mTotal) { // 最后一页
                mAdapter.loadMoreEnd();
            } else if (!mIsError) { // 非最后一页
                page++;
                getFansMsgList();
            } else { // 加载失败
                mIsError = true;
                mAdapter.loadMoreFail();
            }
        }, 650);
    }

    /**
     * Resets all paging state so the next response replaces the list; isTop also scrolls back to
     * the first row.
     */
    private void initializeDate(boolean isTop) {
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        if (isTop)
            fansRv.scrollToPosition(0);
    }



    private void msgRead() {
        // No loader is attached, so this runs in the background while the activity finishes; type
        // tags the read as fans messages.
        HttpManager.builder().url("/userAuth.api.php").dataUserKeyParam("act", "msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "fans")
                .onSuccess(result -> {
                }).onFailure(false).post();
    }

}
