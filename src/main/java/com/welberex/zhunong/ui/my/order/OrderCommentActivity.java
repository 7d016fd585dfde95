/*
 * Loads the comment form for one order and lets the user write text and attach gallery pictures
 * for each item, then posts the whole bean back. Each item's picture list holds uploaded URLs
 * followed by a blank add slot. mPicItemPosition records which item a picture belongs to between
 * the gallery tap and the upload reply. It is read only when the upload replies, so it must still
 * name the tapped item at that point.
 */
package com.welberex.zhunong.ui.my.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.order.OrderCommentAdapter;
import com.welberex.zhunong.bean.my.order.OrderCommentBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 评价订单：每件商品的评价、星级、晒图，以及店铺评分。发表成功以 RESULT_OK 结束（请求码 2384）。
 */
public class OrderCommentActivity extends BaseCameraActivity implements OrderCommentAdapter.OnItemClickListener {

    private static final String KEY_ORDER_ID = "key_order_id";

    private String mOrderId;
    private OrderCommentBean mBean;
    private OrderCommentAdapter mAdapter;
    /**
     * Index into mBean's item list; OnItemPicClicked sets it and the upload callback in
     * handleResult reads it.
     */
    private int mPicItemPosition;

    public static void startForResult(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderCommentActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, 2384);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("发表评价");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderCommentAdapter(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "order_comment_info")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", mOrderId)
                .onSuccess(data -> {
                    // mBean stays null until this reply arrives, and both the post handler and the
                    // picture upload read it.
                    mBean = HttpManager.getGson().fromJson(data.getString("data"), OrderCommentBean.class);
                    for (OrderCommentBean.ItemListBean item : mBean.getItemList()) {
                        // An item with no pictures gets one blank entry so the list is never
                        // empty. handleResult inserts at size minus one, which needs at least one
                        // entry.
                        if (item.getImgList().isEmpty()) {
                            item.getImgList().add("");
                        }
                    }
                    mAdapter.setData(mBean);
                })
                .post();
    }

    @Override
    public void OnItemClicked(int position) {
    }

    @Override
    public void OnItemPicClicked(int position, int childPosition) {
        mPicItemPosition = position;
        // The picked picture arrives later as a path in handleResult.
        startGalleryWithPermission();
    }

    @Override
    protected void handleResult(String path) {
        // The upload uses plain param rather than dataUserKeyParam and sends the file under
        // common_image; the url in the reply becomes the new picture.
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .param("act", "upload_image_common")
                .file("common_image", new File(path))
                .onSuccess(data -> {
                    List<String> imgList = mBean.getItemList().get(mPicItemPosition).getImgList();
                    // The blank last entry is the add button; the picture takes its place.
                    imgList.add(imgList.size() - 1, data.getString("url"));
                    // Caps the list at six entries. Adding a picture to [a,b,c,d,e,""] gives
                    // seven, and dropping the last entry removes the blank slot, leaving six
                    // pictures and no add slot.
                    if (imgList.size() > 6) {
                        imgList.remove(imgList.size() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                })
                .post();
    }

    @Override
    public void onTextChanged() {
        // Lets the adapter refresh the post button after any text edit.
        mAdapter.notifyButton();
    }

    @Override
    public void onPostButtonClicked() {
        // Every item needs comment text; the first blank one stops the post with a toast and
        // nothing is sent.
        for (OrderCommentBean.ItemListBean item : mBean.getItemList()) {
            if (TextUtils.isEmpty(item.getComment())) {
                ToastUtils.showShortToast("请填写评价内容");
                return;
            }
        }
        // The whole bean, with whatever the adapter wrote into it, goes up as one JSON string
        // under comment.
        HttpManager.builder()
                .loader(this)
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "add_order_comment")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", mOrderId)
                .dataUserKeyParam("comment", HttpManager.getGson().toJson(mBean))
                .onSuccess(data -> {
                    ToastUtils.showShortToast(data.getString("msg"));
                    // Lets a caller such as the order list reload on return.
                    setResult(RESULT_OK);
                    finish();
                })
                .post();
    }
}
