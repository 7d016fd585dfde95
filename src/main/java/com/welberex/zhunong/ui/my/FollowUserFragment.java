/*
 * Shows the paged list of members the signed-in member follows, inside FollowActivity. It uses the
 * same paging as the shop list (page 1 replaces the data, later pages append) but reads the user
 * list. Tapping a row fetches that member's info card and opens PersonalInfoDialog with this
 * fragment as its follow listener; tapping a row's child view follows or unfollows that member
 * directly. Both paths flip the entry's id field between "1" and "0", redraw the row with a
 * payload and move the host's user counter by one, so unfollowed members stay listed and can be
 * followed again. The host must be FollowActivity for the casts.
 */
package com.welberex.zhunong.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.FollowUserAdapter;
import com.welberex.zhunong.bean.my.FollowTotal;
import com.welberex.zhunong.bean.my.TaoFans;
import com.welberex.zhunong.bean.streamer.PersonalInfo;
import com.welberex.zhunong.dialog.PersonalInfoDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

import java.util.List;

/**
 * 关注的用户页面
 */
public class FollowUserFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, PersonalInfoDialog.OnFollowChangeListener {

    public static String TAG = "com.welberex.zhunong.ui.my.FollowUserFragment";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private FollowUserAdapter mAdapter;

    /**
     * Page number from the last successful response; it is 0 until the first one arrives, and the
     * next load-more requests mPage + 1.
     */
    private int mPage;
    /**
     * Total page count from the last response; load-more ends once mPage reaches it.
     */
    private int mPageCount;

    public static FollowUserFragment newInstance() {
        return new FollowUserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_goods_and_user;
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        super.initViews(parent, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new FollowUserAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_dialog_stream_goods_empty, mRecyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.hblive_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.follow_user_empty_text));

        mAdapter.setEmptyView(emptyView);
        // Hides the empty view until the first page arrives, so it does not flash while the first
        // request is pending.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The tapped entry's favorite member id names the member whose card is fetched.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击用户item
            personalInfoRequest(mAdapter.getData().get(position).getFavoriteMemberId());


        });
        // Any child click counts as the follow button, because the view id is not checked.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //关注/取消关注
            followOrCancel(position);
        });

        followUserRequest(true);
    }

    /**
     * isRefreshed true requests page "1" and replaces the rows; false requests mPage + 1 and
     * appends. For example, with mPage at 1 a load-more asks for page "2".
     */
    private void followUserRequest(boolean isRefreshed) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_focus")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "3")
                .dataUserKeyParam("page", isRefreshed ? "1" : String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<FollowTotal>() {
                    @Override
                    public void onSuccess(FollowTotal bean, String msg) {
                        mPage = bean.getPage();
                        mPageCount = bean.getPageCount();

                        // Only the refresh path updates the host's tab counts and turns the empty
                        // view on.
                        if (isRefreshed) {
                            notifyCount(bean);
                            mAdapter.isUseEmpty(true);
                            mAdapter.replaceData(bean.getUserList());
                        } else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(bean.getUserList());
                        }

                    }
                });
        // The first request goes through loader. Paged requests use tag and add failure and
        // no-network handlers that call loadMoreFail, so the footer does not stay in its loading
        // state.
        if (isRefreshed) {
            builder.loader(FollowUserFragment.this);
        } else {
            builder.tag(FollowUserFragment.this);
            builder.onFailure((code, msg) -> mAdapter.loadMoreFail())
                    .onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        builder.post();
    }

    private void notifyCount(FollowTotal bean) {
        ((FollowActivity) mBaseActivity).setIndicatorItemCount(bean.getGoodsCount(), bean.getUserCount(), bean.getShopCount());
    }

    @Override
    public void onLoadMoreRequested() {
        // Both fields start at 0, so a load-more before the first response ends the list at once.
        if (mPage >= mPageCount) {
            mAdapter.loadMoreEnd();
            return;
        }

        followUserRequest(false);
    }

    /**
     * Fetches memberId's card as seen by the signed-in member. On success it builds the dialog
     * without the invite and wechat parts, registers this fragment for follow changes and shows
     * the dialog from here.
     */
    private void personalInfoRequest(String memberId) {
        HttpManager.builder()
                .loader(FollowUserFragment.this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "info_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("clicked_member_id", memberId)
                .onSuccess(new SuccessBeanCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo bean, String msg) {
                        PersonalInfoDialog.Builder builder = new PersonalInfoDialog.Builder()
                                .setPersonalInfo(bean)
                                .setShowInviteAndWechat(false)
                                .setOnFollowChangeListener(FollowUserFragment.this);
                        builder.build().showDialog(FollowUserFragment.this);
                    }
                })
                .post();
    }

    @Override
    public void onFollowChange(String memberId, boolean follow) {
        List<TaoFans> data = mAdapter.getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            TaoFans bean = data.get(i);
            if (bean.getFavoriteMemberId().equals(memberId)) {
                bean.setId(follow ? "1" : "0");

                // A non-null payload makes RecyclerView deliver this change to the adapter as a
                // partial bind carrying that payload, not as a full rebind.
                mAdapter.notifyItemChanged(i, new Bundle());
                if (follow) {
                    ((FollowActivity) mBaseActivity).increaseUserCount();
                } else {
                    ((FollowActivity) mBaseActivity).decreaseUserCount();
                }
                // The loop stops at the first match, so any later duplicate of the same member
                // stays unchanged.
                break;
            }
        }

    }

    /**
     * Chooses the request from the row's id: "0" means not followed and sends add_fav_member,
     * while any other value, including null, sends cancel_fav_member.
     */
    private void followOrCancel(int position) {

        TaoFans bean = mAdapter.getData().get(position);

        if ("0".equals(bean.getId())) {//未关注

            HttpManager.builder()
                    .loader(FollowUserFragment.this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "add_fav_member")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("fav_member_id", bean.getFavoriteMemberId())
                    .onSuccess(s -> {
                        ToastUtils.showShortImageToast(R.drawable.follow_success_img, "关注成功");
                        // The row's state and the counter change only after the server confirms;
                        // on failure or with no network, only a toast is shown and the row keeps
                        // its state.
                        bean.setId("1");
                        mAdapter.notifyItemChanged(position, new Bundle());
                        ((FollowActivity) mBaseActivity).increaseUserCount();
                    })
                    .onFailure((code, msg) -> ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "关注失败"))
                    .onNetworkUnavailable(() -> ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "关注失败"))
                    .post();
        } else {//取消关注
            HttpManager.builder()
                    .loader(FollowUserFragment.this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "cancel_fav_member")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("fav_member_id", bean.getFavoriteMemberId())
                    .onSuccess(s -> {
                        ToastUtils.showShortImageToast(R.drawable.follow_success_img, "取消关注");
                        // Mirrors the follow branch: id goes back to "0", the row is redrawn with
                        // a payload and the counter drops by one.
                        bean.setId("0");
                        mAdapter.notifyItemChanged(position, new Bundle());
                        ((FollowActivity) mBaseActivity).decreaseUserCount();
                    })
                    .onFailure((code, msg) -> ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "取消关注失败"))
                    .onNetworkUnavailable(() -> ToastUtils.showShortImageToast(R.drawable.follow_failure_img, "取消关注失败"))
                    .post();
        }


    }
}
