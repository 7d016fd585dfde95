/*
 * Shows a product's reviews in a paged list with two tabs: all reviews, and reviews with pictures.
 * Each tab keeps its own page counter. Tab taps and the list's load-more callback both go through
 * commentRequest, which posts to the goods API. On success it replaces or appends rows, updates
 * the tab counts and positive rate, stores the returned page and page total for that tab, and
 * marks that tab selected. Like and share need a logged-in user, and the login result reloads the
 * current tab. The share dialog and picture viewer call back into this activity to save or send
 * images.
 */
package com.welberex.zhunong.ui.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.GoodsCommentAdapter;
import com.welberex.zhunong.bean.comment.GoodsComment;
import com.welberex.zhunong.bean.shop.ShareCommentBean;
import com.welberex.zhunong.dialog.ImageViewDialog;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.dialog.ShareCommentDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.SaveNetworkImageTask;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.utils.WxShareUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品评论
 */
public class GoodsCommentActivity extends BaseTitleActivity implements
        ShareCommentDialog.OnButtonClickListener, ImageViewDialog.OnSaveClickListener {

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_image)
    TextView mTvImage;
    @BindView(R.id.tv_positive_rate)
    TextView tvPositiveRate;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * 数据类型：1全部 2带有图片
     *
     * @see #TYPE_ALL
     * @see #TYPE_IMAGE
     */
    private static final int TYPE_ALL = 1;
    /**
     * Type values are also 1-based slots into mPages and mPagesCount through type - 1, so TYPE_ALL
     * uses slot 0 and TYPE_IMAGE uses slot 1.
     */
    private static final int TYPE_IMAGE = 2;

    private static final String GOODSID = "goods_id";
    /**
     * Read from the launching intent in initViews; it is 0 when the extra is absent.
     */
    private int goods_id;

    /**
     * Last page loaded per tab, taken from the response's "page". A value of 0 means the next
     * request asks for page 1, because commentRequest sends the stored value plus one.
     */
    private int[] mPages = new int[2];
    /**
     * Page total per tab, taken from "page_totle". The load-more listener stops once the stored
     * page reaches it.
     */
    private int[] mPagesCount = new int[2];
    private GoodsCommentAdapter mAdapter;
    /**
     * Tab currently shown. It changes only inside a successful response, so a failed tab switch
     * leaves the previous tab active and paging on its slot.
     */
    private int mType = TYPE_ALL;


    /**
     * Puts the product id under GOODSID, which initViews reads back with a default of 0.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        intent.putExtra(GOODSID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        goods_id = getIntent().getIntExtra(GOODSID, 0);
        mTvTitle.setText("商品评价");
        // Preselecting the all tab makes onTvAllClick ignore taps on it while the first load is
        // pending.
        mTvAll.setSelected(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, so the empty view set below shows until a response
        // brings data.
        mAdapter = new GoodsCommentAdapter(null);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("喵呜~还没有宝贝在这里留下评价~");
        ImageView ivShow = view.findViewById(R.id.iv);
        ivShow.setImageResource(R.drawable.empty_goods_com);
        mAdapter.setEmptyView(view);

        // Like and share run only for a logged-in user. Otherwise login is started for a result,
        // and onActivityResult reloads the tab. Any of the six picture views opens the viewer at
        // that picture.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (R.id.tv_btn_fav == view1.getId()) { // 点赞

                if (SharedPreferencesUtils.isLogin()) {
                    postLike(position);
                } else {
                    LoginActivity.startForResult(this);
                }
            } else if (R.id.tv_btn_share == view1.getId()) { // 分享

                if (SharedPreferencesUtils.isLogin()) {
                    getShareData(position);
                } else {
                    LoginActivity.startForResult(this);
                }
            } else {
                // Index stays null for any other child id, and the isEmpty check then skips the
                // viewer. Tapping iv3, for example, gives "2", the third picture.
                String index = null;
                if (R.id.iv1 == view1.getId()) {
                    index = "0";
                } else if (R.id.iv2 == view1.getId()) {
                    index = "1";
                } else if (R.id.iv3 == view1.getId()) {
                    index = "2";
                } else if (R.id.iv4 == view1.getId()) {
                    index = "3";
                } else if (R.id.iv5 == view1.getId()) {
                    index = "4";
                } else if (R.id.iv6 == view1.getId()) {
                    index = "5";
                }
                if (!TextUtils.isEmpty(index)) {
                    // Hands the viewer every picture URL of the tapped review plus the index as
                    // its message. A save from the viewer comes back through onSaveClick.
                    ImageViewDialog dialog = new ImageViewDialog.Builder()
                            .setCustomData(mAdapter.getData().get(position).getPic().toArray(new String[0]))
                            .setMessage(index)
                            .setOnSaveClickListener(this)
                            .build();
                    dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                }
            }
        });

        // With mType TYPE_IMAGE, mPages[1] = 2 and mPagesCount[1] = 3, page 3 is requested. Once 3
        // of 3 is loaded, loadMoreEnd stops further loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mPages[mType - 1] < mPagesCount[mType - 1]) {
                commentRequest(mType, false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        // First load of the all tab as a refresh. The slot is still 0, so page 1 is requested with
        // the loader shown.
        commentRequest(TYPE_ALL, true);
    }

    @OnClick(R.id.tv_all)
    void onTvAllClick() {
        // A tap on the selected tab does nothing. Otherwise only this tab's counter is reset to
        // request page 1; the other tab's counter is kept.
        if (!mTvAll.isSelected()) {
            mPages[0] = 0;
            commentRequest(TYPE_ALL, true);
        }
    }

    @OnClick(R.id.tv_image)
    void onTvImageClick() {
        // Same guard and reset as the all tab, applied to slot 1.
        if (!mTvImage.isSelected()) {
            mPages[1] = 0;
            commentRequest(TYPE_IMAGE, true);
        }
    }

    /**
     * The type picks both the API filter and the page slot. With isRef true, the response replaces
     * the list, and callers reset the slot first. With isRef false, it appends the next page.
     */
    private void commentRequest(int type, boolean isRef) {
        Log.e("00000000s", "0000000000");

        // The page sent is the stored page for this type plus one. member_id is read at request
        // time, so it reflects the current login.
        HttpManagerBuilder httpManagerBuilder = HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "goods_evaluate")
                .dataDeviceKeyParam("goods_id", goods_id + "")
                .dataDeviceKeyParam("type", String.valueOf(type))       // 数据类型：1全部 2带有图片
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", String.valueOf(mPages[type - 1] + 1)) // 页码
                .onSuccess(jsonObject -> {
                    // Converts the "list" string inside "data" into GoodsComment objects through
                    // Gson with a TypeToken for the generic list type.
                    List<GoodsComment> comments = HttpManager.getGson().fromJson(jsonObject.getJSONObject("data").getString("list"),
                            new TypeToken<List<GoodsComment>>() {
                            }.getType());
                    // The active tab switches only now, once data for it has arrived.
                    mType = type;
                    // A refresh replaces the rows, scrolls to the top, and turns load-more off if
                    // the first page does not fill the screen. Load-more first closes the footer's
                    // loading state, then appends.
                    if (isRef) {
                        mAdapter.setNewData(comments);
                        mRecyclerView.scrollToPosition(0);
                        mAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(comments);
                    }
                    int num = jsonObject.getJSONObject("data").getInt("num");
                    int pic_num = jsonObject.getJSONObject("data").getInt("pic_num");
                    String high_praise_rate = jsonObject.getJSONObject("data").getString("high_praise_rate");
                    mTvAll.setText(String.format("全部(%d)", num));// 评论总数
                    mTvImage.setText(String.format("有图(%d)", pic_num));//晒图数量
                    tvPositiveRate.setText(high_praise_rate);   // 好评率
                    // The server's page and total become the paging state that the load-more
                    // listener compares on the next scroll.
                    mPages[type - 1] = jsonObject.getJSONObject("data").getInt("page");
                    mPagesCount[type - 1] = jsonObject.getJSONObject("data").getInt("page_totle");

                    // Selecting here keeps the tab highlight in step with the data actually shown.
                    setSelect(type);
                });

        // Refreshes show the activity loader. Load-more requests are tagged instead and, on
        // failure or no network, put the footer into its failed state through loadMoreFail.
        if (isRef) {
            httpManagerBuilder.loader(this);
        } else {
            httpManagerBuilder.tag(this)
                    .onFailure((code, msg) -> mAdapter.loadMoreFail())
                    .onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        httpManagerBuilder.post();
    }

    /**
     * 点赞
     *
     * @param position
     */
    private void postLike(int position) {
        // Sends a like for the tapped review's comment id. On success it shows the server message,
        // writes the returned status and count into that row's object, and redraws.
        HttpManager.builder()
                .loader(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "goods_evaluate_fabulous")
                .dataDeviceKeyParam("comment_id", mAdapter.getData().get(position).getCommentId())//评论id
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(jsonObject -> {
                    ToastUtils.showShortToast(jsonObject.getString("msg"));
                    //fabulous 点赞状态   number 点赞数量
                    mAdapter.getData().get(position).setLikeStatus(jsonObject.getJSONObject("data").getInt("fabulous"));
                    mAdapter.getData().get(position).setLikeNum(jsonObject.getJSONObject("data").getString("number"));
                    // The row object was changed in place, so the adapter is told to redraw to
                    // show the new like state.
                    mAdapter.notifyDataSetChanged();

                })
                .post();
    }

    /**
     * 获取评论分享数据。
     *
     * @param position 点中的item的位置
     */
    void getShareData(int position) {

        // Fetches a QR code URL for the tapped review. It then copies goods, price, text and user
        // fields from that row into a ShareCommentBean for the dialog.
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "comment_share")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("comment_id", mAdapter.getData().get(position).getCommentId())//comment_id  评论id
                .onSuccess(jsonObject -> {
                    String qrcodeUrl = jsonObject.getJSONObject("data").getString("qrcode_url");
                    GoodsComment comment = mAdapter.getData().get(position);

                    ShareCommentBean shareCommentBean = new ShareCommentBean();
                    shareCommentBean.setQrcodeUrl(qrcodeUrl);
                    shareCommentBean.setGoodsName(comment.getGoodsName());
                    shareCommentBean.setPrice(comment.getGoodsPrice());
                    shareCommentBean.setOriginalPrice(comment.getOriginalPrice());
                    shareCommentBean.setGoodsPic(comment.getPicname());
                    shareCommentBean.setComment(comment.getComment());
                    shareCommentBean.setHeadImage(comment.getHeadImage());
                    shareCommentBean.setNickName(comment.getNickName());
                    // When the review has no pictures, the goods picture is used as a one-item
                    // list for the share card.
                    if (comment.getPic() != null && comment.getPic().size() > 0) {
                        shareCommentBean.setCommentPic(comment.getPic());
                    } else {
                        shareCommentBean.setCommentPic(Collections.singletonList(comment.getPicname()));
                    }

                    // Payment amount and txs_price go to the dialog alongside the bean.
                    showShareDialog(shareCommentBean, comment.getPay(), comment.getTxs_price());

                })
                .post();


    }

    /**
     * 显示分享窗口
     *
     * @param shareCommentBean item的对象
     * @param pay              支付金额
     * @param txsPrice         评论的 txs_price
     */
    void showShareDialog(ShareCommentBean shareCommentBean, String pay, String txsPrice) {
        // The dialog's buttons call back saveBitmap, shareWechat and shareFriends on this
        // activity.
        ShareCommentDialog shareCommentDialog = new ShareCommentDialog.Builder()
                .setButtonClitckListener(this)
                .setShareComment(shareCommentBean)
                .setPayPrice(pay, txsPrice)
                .build();

        shareCommentDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Selected state both blocks repeat taps in the tab click handlers and decides which tab is
     * bold.
     */
    private void setSelect(int type) {
        if (type == TYPE_ALL) {
            mTvAll.setSelected(true);
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvImage.setSelected(false);
            mTvImage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mTvAll.setSelected(false);
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvImage.setSelected(true);
            mTvImage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    /*======================ShareCommentDialog======================*/
    /**
     * 微信分享 保存图片
     *
     * @param bitmap bitmap
     */
    @Override
    public void saveBitmap(Bitmap bitmap) {

        // Storage write permission is requested first, and all save work sits in the callback
        // passed with it.
        requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog stateDialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在保存...")
                    .build();
            stateDialog.showDialog(getSupportFragmentManager());
            // Success and failure both update the progress dialog, then dismiss it after a delay.
            SaveBitmapTask saveBitmapTask = new SaveBitmapTask(this, bitmap, true);
            saveBitmapTask.setListener(
                    s -> {
                        stateDialog.setImageSuccessState("已保存至相册");
                        stateDialog.dismissDelay();
                    }, () -> {
                        stateDialog.setImageFailureState("保存失败");
                        stateDialog.dismissDelay();
                    });
            // Runs the save on AsyncTask's shared thread pool, off the main thread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(saveBitmapTask);
        });

    }

    /**
     * 分享给微信好友
     *
     * @param bitmap bitmap
     */
    @Override
    public void shareWechat(Bitmap bitmap) {
        // Without WeChat installed, only a toast is shown and nothing is shared.
        if (WechatLogin.isWechatExist())
            WxShareUtil.WxBitmapShare(this, bitmap, WxShareUtil.WECHAT_FRIEND);
        else ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
    }

    /**
     * 分享到微信朋友圈
     *
     * @param bitmap bitmap
     */
    @Override
    public void shareFriends(Bitmap bitmap) {
        // Same check as shareWechat, but the target is the moments feed.
        if (WechatLogin.isWechatExist())
            WxShareUtil.WxBitmapShare(this, bitmap, WxShareUtil.WECHAT_MOMENT);
        else ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
    }

    /**
     * Called by the picture viewer with one image path. The path is wrapped in a single-item list
     * because SaveNetworkImageTask takes a list; its progress callback only resets the dialog
     * text.
     */
    @Override
    public void onSaveClick(String path) {
        requestRuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            ProgressStateDialog stateDialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在下载...")
                    .build();
            stateDialog.showDialog(getSupportFragmentManager());
            List<String> paths = new ArrayList<>();
            paths.add(path);
            SaveNetworkImageTask saveBitmapTask = new SaveNetworkImageTask(this, paths);
            saveBitmapTask.setListener(() -> {
                stateDialog.setImageSuccessState("下载完成");
                stateDialog.dismissDelay();
            }, () -> {
                stateDialog.setImageFailureState("下载失败");
                stateDialog.dismissDelay();
            }, i -> stateDialog.setText("正在下载..."));
            AsyncTask.THREAD_POOL_EXECUTOR.execute(saveBitmapTask);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the login request, whatever the result code, resets the current tab and
        // reloads its first page.
        if (requestCode == LoginActivity.REQUEST_CODE_LOGIN) {
            // Resetting the slot makes commentRequest ask for page 1 again, now sending the newly
            // logged-in user's member_id.
            mPages[mType - 1] = 0;
            commentRequest(mType, true);
        }
    }

    private void commentRequest(int i) {
        Log.e("00000000s", "1111111111111");
        HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "goods_evaluate")
                .dataDeviceKeyParam("goods_id", goods_id + "")
                .dataDeviceKeyParam("type", String.valueOf(mType))
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", "1")
                .dataDeviceKeyParam("page_size", String.valueOf(mPages[i - 1] * mPagesCount[i - 1]))
                .onSuccess(jsonObject -> {
                    List<GoodsComment> comments = HttpManager.getGson().fromJson(jsonObject.getJSONObject("data").getString("list"),
                            new TypeToken<List<GoodsComment>>() {
                            }.getType());
                    mAdapter.replaceData(comments);
                    mAdapter.disableLoadMoreIfNotFullPage();
                    int num = jsonObject.getJSONObject("data").getInt("num");
                    int pic_num = jsonObject.getJSONObject("data").getInt("pic_num");
                    String high_praise_rate = jsonObject.getJSONObject("data").getString("high_praise_rate");
                    mTvAll.setText(String.format("全部(%d)", num));// 评论总数
                    mTvImage.setText(String.format("有图(%d)", pic_num));//晒图数量
                    tvPositiveRate.setText(high_praise_rate);   // 好评率
                    mPages[i - 1] = jsonObject.getJSONObject("data").getInt("page");
                    mPagesCount[i - 1] = jsonObject.getJSONObject("data").getInt("page_totle");
                    setSelect(i);
                })
                .loader(this)
                .post();
    }
}
