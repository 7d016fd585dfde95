/*
 * Shows the paged list of followed goods in FollowActivity's goods tab. initViews sets up the
 * RecyclerView, an adapter with a custom load-more footer and an empty view, then requests page 1.
 * The adapter's load-more callback asks for mPage + 1 until mPage reaches mPageCount, both taken
 * from the server's reply. The first load also sends all three follow counts to FollowActivity. A
 * successful unfollow removes the row and lowers the goods count there, so the host must be a
 * FollowActivity.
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
import com.welberex.zhunong.adapter.my.FollowGoodsAdapter;
import com.welberex.zhunong.bean.my.FollowGoods;
import com.welberex.zhunong.bean.my.FollowTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

import java.util.List;

public class FollowGoodsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * FollowActivity uses this value as the fragment tag to find this fragment again.
     */
    public static String TAG = "com.welberex.zhunong.ui.my.FollowGoodsFragment";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private FollowGoodsAdapter mAdapter;
    /**
     * Last page number loaded and the total page count. Both are overwritten from every successful
     * reply, and onLoadMoreRequested compares them.
     */
    private int mPage;
    private int mPageCount;

    public static FollowGoodsFragment newInstance(){
        return new FollowGoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_goods_and_user;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new FollowGoodsAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is set now but disabled by isUseEmpty(false) until the first reply
        // arrives. This keeps the empty image from showing while page 1 is still loading.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_dialog_stream_goods_empty, mRecyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.dialog_stream_explain_goods_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.follow_goods_empty_text));
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int id = view1.getId();
            if (id == R.id.rl_container) {
                // A tap on the row container opens the item through JumpUtil with its detail URL
                // and int id. A tap on tv_delete unfollows it.
                int jump_id = mAdapter.getData().get(position).getIntId();
                JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(),jump_id,mBaseActivity);
            } else if (id == R.id.tv_delete) {
                cancelFollowRequest(position);
            }
        });
        followGoodsRequest(true);
    }

    /**
     * @param loading true：加载 false：加载更多
     */
    private void followGoodsRequest(boolean loading) {
        // A first load always asks for page "1". A load-more asks for mPage + 1, for example "3"
        // after page 2 of 5.
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_focus")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .dataUserKeyParam("page", loading ? "1" : String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<FollowTotal>() {
                    @Override
                    public void onSuccess(FollowTotal followGoodsTotal, String msg) {
                        // The page fields come from the server on each success, so paging follows
                        // what the server reports rather than what was requested.
                        mPage = followGoodsTotal.getPage();
                        mPageCount = followGoodsTotal.getPageCount();
                        if (loading){
                            //获取个数 显示在title
                            notifyCount(followGoodsTotal);
                            mAdapter.isUseEmpty(true);
                            // replaceData swaps the whole list, so a repeated first load does not
                            // duplicate rows. The empty view is enabled only now, when the result
                            // is known.
                            mAdapter.replaceData(followGoodsTotal.getGoodsList());
                        } else {
                            // loadMoreComplete resets the footer so that the next scroll to the
                            // end can trigger another request.
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(followGoodsTotal.getGoodsList());
                        }
                    }
                });
        // The first load uses the fragment's loader. A load-more has none, but on failure or with
        // no network it calls loadMoreFail so the footer leaves its loading state.
        if (loading){
            builder.loader(this);
        } else {
            builder.tag(this);
            builder.onFailure((code, msg) -> mAdapter.loadMoreFail());
            builder.onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        builder.post();
    }

    private void notifyCount(FollowTotal followGoodsTotal){
        ((FollowActivity)mBaseActivity).setIndicatorItemCount(
                followGoodsTotal.getGoodsCount(),
                followGoodsTotal.getUserCount(),
                followGoodsTotal.getShopCount());
    }

    private void cancelFollowRequest(int position){
        // data is the adapter's own list, so removing from it in the callback changes what the
        // adapter shows. notifyItemRemoved then animates the removal.
        List<FollowGoods> data = mAdapter.getData();
        String good_id = data.get(position).getId();
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "collection_goods")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("goods_id", good_id)
                .onSuccess(object -> {
                    data.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // After the last row is removed, the new last row is rebound; for example,
                    // removing index 4 of 5 leaves size 4 and refreshes index 3. The size check
                    // skips this when the list is empty, where position - 1 would be -1.
                    if (position == data.size() && data.size() != 0) {
                        mAdapter.notifyItemChanged(position - 1);
                    }
                    ((FollowActivity)mBaseActivity).decreaseGoodsCount();
                }).post();
    }

    @Override
    public void onLoadMoreRequested() {
        // While pages remain, the next page is requested. Once mPage equals mPageCount,
        // loadMoreEnd shows the end footer and stops further load-more calls.
        if (mPage < mPageCount){
            followGoodsRequest(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
