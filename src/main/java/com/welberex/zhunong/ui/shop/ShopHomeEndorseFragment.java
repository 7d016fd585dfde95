/*
 * Shows a shop's paged list of endorsement comments and handles the actions available on each row.
 * initViews builds the list and its empty view, then getData fetches page 1. The load-more
 * listener calls getData(true) until page passes pageCount; both fields are shared with getData
 * and advance only on a successful response. Row taps lead to liking, sharing, opening the goods
 * page or an image viewer, and liking or sharing first requires a stored uid. The share dialog and
 * image viewer call back into this fragment to save or share bitmaps.
 */
package com.welberex.zhunong.ui.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.ShopHomeEndorseAdapter;
import com.welberex.zhunong.bean.shop.EndorseBean;
import com.welberex.zhunong.bean.shop.ShareCommentBean;
import com.welberex.zhunong.dialog.ImageViewDialog;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.dialog.ShareCommentDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.SaveNetworkImageTask;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.utils.WxShareUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both dialog listener interfaces lets the share dialog and the image viewer hand
 * their save and share actions back to this fragment.
 */
public class ShopHomeEndorseFragment extends BaseFragment implements ShareCommentDialog.OnButtonClickListener, ImageViewDialog.OnSaveClickListener {
    @BindView(R.id.rv_endorse)
    RecyclerView mRecyclerView;
    private ShopHomeEndorseAdapter mAdapter;

    /**
     * Read from the "id" argument and sent as shop_id; stays null when the fragment has no
     * arguments.
     */
    private String mShopId;
    /**
     * Next 1-based page to request; getData resets it to 1 on a refresh and increments it after
     * each successful response, while pageCount holds the last page count the server reported.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Filled by getTitleActivity on first use; the login branches read the field directly.
     */
    private ShopHomeActivity mTitleActivity;

    /**
     * The id is stored under "id", the same key initViews reads back.
     */
    public static ShopHomeEndorseFragment newInstance(String id) {
        ShopHomeEndorseFragment fragment = new ShopHomeEndorseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mShopId = getArguments() != null ? getArguments().getString("id") : null;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new ShopHomeEndorseAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View view1 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView empty_tv = view1.findViewById(R.id.tv);
        empty_tv.setText("还没有人为店铺代言\n购物写评价就能为店铺代言啦~");
        ImageView empty_iv = view1.findViewById(R.id.iv);
        empty_iv.setImageResource(R.drawable.empty_goods_com);
        mAdapter.setEmptyView(view1);
        // The empty view stays off until a response succeeds, so the empty message does not appear
        // while the first page is still loading.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas: any positive total means the list is away
            // from its top, and that flag goes to the host along with 3 as its first argument.
            int total = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                total += dy;
                getTitleActivity().setTitleElevationState(3, total > 0);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // With pageCount 3, pages 1, 2 and 3 load and page becomes 4; the next load-more sees
            // 4 > 3 and ends the list instead of requesting again.
            if (page > pageCount) {
                mAdapter.loadMoreEnd();
            } else {
                getData(true);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
            if (view2.getId() == R.id.ll_like) {
                // An empty stored uid sends the user to login instead of sending the like.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(mTitleActivity);
                } else {
                    postLike(position);
                }
            } else if (view2.getId() == R.id.ll_goods) {
                // The goods id is parsed as an int, so a non-numeric id throws
                // NumberFormatException here.
                JumpUtil.JumpActivity(mAdapter.getData().get(position).getDetailUrl(), Integer.parseInt(mAdapter.getData().get(position).getGoodsId()), requireContext());
            }else if (view2.getId() == R.id.ll_share) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                    LoginActivity.startForResult(mTitleActivity);
                } else {
                    getShareData(position);
                }
            }else if (view2.getId() == R.id.iv1) {
                // Each picture view opens the viewer with all of the comment's pictures plus its
                // own index as a string: iv1 passes "0", iv2 "1" and iv3 "2".
                new ImageViewDialog.Builder()
                        .setCustomData(mAdapter.getData().get(position).getCommentPic().toArray(new String[0]))
                        .setMessage("0")
                        .setOnSaveClickListener(this)
                        .build()
                        .show(getChildFragmentManager(), getClass().getSimpleName());
            }else if (view2.getId() == R.id.iv2) {
                new ImageViewDialog.Builder()
                        .setCustomData(mAdapter.getData().get(position).getCommentPic().toArray(new String[0]))
                        .setMessage("1")
                        .setOnSaveClickListener(this)
                        .build()
                        .show(getChildFragmentManager(), getClass().getSimpleName());
            }else if (view2.getId() == R.id.iv3) {
                new ImageViewDialog.Builder()
                        .setCustomData(mAdapter.getData().get(position).getCommentPic().toArray(new String[0]))
                        .setMessage("2")
                        .setOnSaveClickListener(this)
                        .build()
                        .show(getChildFragmentManager(), getClass().getSimpleName());
            }
        });
        getData(false);
    }

    /**
     * The cast throws ClassCastException if the host activity is not a ShopHomeActivity.
     */
    private ShopHomeActivity getTitleActivity() {
        if (mTitleActivity == null) {
            mTitleActivity = (ShopHomeActivity) mBaseActivity;
        }
        return mTitleActivity;
    }

    void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A refresh always restarts from page 1; a load-more keeps the page advanced by the
            // previous success.
            page = 1;
        }
        HttpManager.builder()
                .tag(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "represent")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(json -> {
                    EndorseBean endorseBean = HttpManager.getGson().fromJson(json.getString("data"), EndorseBean.class);
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                        // A load-more appends the new rows, while a refresh replaces the whole
                        // list.
                        mAdapter.changeDataMore(endorseBean.getList());
                    } else {
                        mAdapter.changeData(endorseBean.getList());
                    }
                    // pageCount is updated before page++, so the next load-more compares the new
                    // page number with the count from this response.
                    pageCount = endorseBean.getPageCount();
                    page++;
                    // The empty view is enabled only after a successful response, so an empty list
                    // is then shown as empty rather than blank.
                    mAdapter.isUseEmpty(true);
                })
                .onRequestAfter(r -> {
                    // A load-more that did not complete can be retried.
                    if (isLoadMore && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                }).post();
    }

    /**
     * The position is captured at tap time; on success, that row's like status and count are
     * replaced with the server's values and the whole list is redrawn.
     */
    private void postLike(int position) {
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "comment_like")
                .dataDeviceKeyParam("comment_id", mAdapter.getData().get(position).getCommentId())
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ToastUtils.showShortToast(json.getString("msg"));
                    mAdapter.getData().get(position).setLikeStatus(json.getJSONObject("data").getInt("status"));
                    mAdapter.getData().get(position).setLikeNum(json.getJSONObject("data").getString("count"));
                    mAdapter.notifyDataSetChanged();
                }).post();
    }

    /**
     * Requests a QR code URL for the tapped comment, stores it on that row's own bean, and opens
     * the share dialog with that bean.
     */
    void getShareData(int position) {
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "comment_share")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("comment_id", mAdapter.getData().get(position).getCommentId())
                .onSuccess(json -> {
                    String data = json.getJSONObject("data").getString("qrcode_url");
                    ShareCommentBean shareBean = mAdapter.getData().get(position);
                    shareBean.setQrcodeUrl(data);
                    showShareDialog(shareBean);
                }).post();
    }

    /**
     * The dialog reports its button taps back through this fragment's shareWechat, shareFriends
     * and saveBitmap.
     */
    void showShareDialog(ShareCommentBean shareBean) {
        new ShareCommentDialog.Builder()
                .setButtonClitckListener(this)
                .setShareComment(shareBean)
                .build()
                .show(getChildFragmentManager(), getClass().getSimpleName());
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void saveBitmap(Bitmap bitmap) {
        // The save work is passed as the callback to requestRuntimePermission for
        // WRITE_EXTERNAL_STORAGE; it shows a progress dialog, and each outcome sets a success or
        // failure state on that dialog before dismissDelay.
        requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在保存...")
                    .build();
            dialog.showDialog(getChildFragmentManager());
            SaveBitmapTask task = new SaveBitmapTask(mBaseActivity, bitmap, true);
            task.setListener(result -> {
                dialog.setImageSuccessState("已保存至相册");
                dialog.dismissDelay();
            }, () -> {
                dialog.setImageFailureState("保存失败");
                dialog.dismissDelay();
            });
            // The task runs on the shared AsyncTask thread pool rather than on the UI thread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        });
    }

    @Override
    public void shareWechat(Bitmap bitmap) {
        // Shares the bitmap to a WeChat chat when WeChat is present; otherwise it only shows a
        // toast.
        if (WechatLogin.isWechatExist()) {
            WxShareUtil.WxBitmapShare(mBaseActivity, bitmap, WxShareUtil.WECHAT_FRIEND);
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @Override
    public void shareFriends(Bitmap bitmap) {
        // Same check as shareWechat, but the bitmap goes to WeChat Moments.
        if (WechatLogin.isWechatExist()) {
            WxShareUtil.WxBitmapShare(mBaseActivity, bitmap, WxShareUtil.WECHAT_MOMENT);
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onSaveClick(String url) {
        requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在下载...")
                    .build();
            dialog.showDialog(getChildFragmentManager());
            List<String> imgUrls = new ArrayList<>();
            imgUrls.add(url);
            SaveNetworkImageTask task = new SaveNetworkImageTask(mBaseActivity, imgUrls);
            task.setListener(() -> {
                dialog.setImageSuccessState("下载完成");
                dialog.dismissDelay();
            }, () -> {
                dialog.setImageFailureState("下载失败");
                dialog.dismissDelay();
            }, progress -> dialog.setText("正在下载..."));
            AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_endorse;
    }
}
