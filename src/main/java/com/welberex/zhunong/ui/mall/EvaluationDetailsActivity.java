/*
 * Shows one product review, looked up by the id passed through the intent. initData stores the id,
 * and initViews sets the title, attaches a three-column picture grid backed by the info list, and
 * requests the review at once. The id must therefore be set before initViews runs, otherwise the
 * empty default is sent. On success the callback fills in the goods image and name, the reviewer's
 * avatar, name and time, the comment, the star score, the joined spec labels and the reply. It
 * hides the reply block when the reply is empty.
 */
package com.welberex.zhunong.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.EvaluationDetailsAdapter;
import com.welberex.zhunong.bean.mall.UserReplyDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.view.CommentStarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tContent;
    @BindView(R.id.layout_star)
    CommentStarLayout starLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.goods_iv)
    RoundedImageView goodsIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_o)
    LinearLayout ll_o;
    @BindView(R.id.reply_tv)
    TextView replyTv;

    /**
     * Puts the review id under the "id" extra key, which is the key initData reads back.
     */
    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, EvaluationDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_details;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        // Replaces the empty default. If the extra is missing, getString returns null, so null is
        // sent as the comment id.
        id = extras.getString("id");
    }

    private String id = "";

    /**
     * The adapter is built on this list, and the callback refills the same instance in place
     * before passing it to setNewData again.
     */
    private List<String> info = new ArrayList<>();

    private EvaluationDetailsAdapter mAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("评价详情");

        mAdapter = new EvaluationDetailsAdapter(info);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(mAdapter);
        userReplyDetail();
    }

    private void userReplyDetail() {
        HttpManager.builder().loader(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "user_reply_detail")
                .dataDeviceKeyParam("comment_id", id)
                .onSuccess(o -> {
                    // Appending an empty string turns the response object into text before Gson
                    // parses it.
                    UserReplyDetailBean bean = HttpManager.getGson().fromJson(o + "", UserReplyDetailBean.class);
                    Glide.with(this)
                            .load(bean.getData().getPicname())
                            .placeholder(R.color.photo_place_holder_color)
                            .centerCrop()
                            .into(goodsIv);
                    goodsNameTv.setText(bean.getData().getGoods_name());
                    Glide.with(this)
                            .load(bean.getData().getHead_image())
                            .placeholder(R.color.photo_place_holder_color)
                            .centerCrop()
                            .into(ivHeader);
                    tvName.setText(bean.getData().getNick_name());
                    tvTime.setText("发布于" + bean.getData().getAdd_time());
                    tContent.setText(bean.getData().getComment());
                    // Clearing and refilling keeps the adapter's list instance; a reload would
                    // otherwise add the pictures a second time.
                    info.clear();
                    info.addAll(bean.getData().getPic());
                    mAdapter.setNewData(info);
                    starLayout.setScore(bean.getData().getScore());

                    // Joins link_info with single spaces and no leading space, so ["Red", "XL"]
                    // becomes "Red XL". A null list leaves the text empty, and a leading empty
                    // entry is dropped, so ["", "XL"] gives "XL".
                    String v = "";
                    if (bean.getData().getLink_info() != null) {
                        for (String str : bean.getData().getLink_info()) {
                            if (TextUtils.isEmpty(v)) {
                                v += str;
                            } else {
                                v += " " + str;
                            }
                        }
                    }
                    tvSize.setText(v);
                    // Shows the same publish time as tvTime, with the same prefix.
                    tvTimes.setText("发布于" + bean.getData().getAdd_time());
                    replyTv.setText(bean.getData().getReply());
                    // The reply block is shown only for a non-empty reply. A null or empty reply
                    // sets it to GONE, so it takes up no space.
                    if (!TextUtils.isEmpty(bean.getData().getReply())) {
                        ll_o.setVisibility(View.VISIBLE);
                    } else {
                        ll_o.setVisibility(View.GONE);
                    }
                })
                .post();
    }
}
