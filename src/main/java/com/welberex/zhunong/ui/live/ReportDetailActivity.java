/*
 * Lets the user add free text to a chosen reason, attach up to six gallery images and submit the
 * report. Images sit in a three-column grid whose data ends with an empty-string placeholder that
 * opens the gallery; handleResult drops the placeholder when the images reach six, and the remove
 * handler puts it back. Submitting first runs ReportImageUploadTask on the adapter's real data,
 * then posts the reason, the typed text and the comma-joined uploaded paths. On success it opens
 * ReportResultActivity and finishes.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.ReportDetailImgAdapter;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.ReportImageUploadTask;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseCameraActivity {

    private static final String KEY_REASON = "key_reason";
    private static final String KEY_LIVE_ROOM_ID = "key_live_room_id";

    private static final String KEY_TYPE = "key_type";

    /**
     * Caps the EditText through a LengthFilter and is the base of the remaining-characters
     * counter.
     */
    private static final int MAX_REASON_LENGTH = 200;
    private static final int MAX_IMAGE_COUNT = 6;

    @BindView(R.id.tv_reason) TextView mTvReason;
    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.et_reason) EditText mEtReason;
    @BindView(R.id.tv_surplus) TextView mTvSurplus;

    private ReportDetailImgAdapter mAdapter;
    private String mReason;
    private String mLiveRoomId;

    private String type;

    public static void start(Context context, String reason, String liveRoomId,String type) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra(KEY_REASON, reason);
        intent.putExtra(KEY_LIVE_ROOM_ID, liveRoomId);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        mReason = bundle.getString(KEY_REASON);
        mLiveRoomId = bundle.getString(KEY_LIVE_ROOM_ID);
        type = bundle.getString(KEY_TYPE);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("1".equals(type)?"直播举报":"视频举报");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setTextColor(Color.parseColor("#FF4F44"));

        mTvReason.setText(mReason);
        mEtReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_REASON_LENGTH) {
        }});
        mTvSurplus.setText("可输入" + MAX_REASON_LENGTH + "字");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> list = new ArrayList<>();
        // The single empty string is the "add image" placeholder slot.
        list.add("");
        mAdapter = new ReportDetailImgAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder reacts. Its position equals the number of images before it, so
            // the gallery is asked for the remaining count: with 2 images the placeholder is at 2,
            // and up to 6 - 2 = 4 more may be picked.
            if (mAdapter.getData().get(position).equals("")) {
                startGalleryWithPermission(MAX_IMAGE_COUNT - position);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.remove(position);
            // If the last entry is now a real image, the placeholder had been dropped at six
            // images, so a new one is appended to let the user add again.
            if (!mAdapter.getData().get(mAdapter.getData().size() - 1).equals("")) {
                mAdapter.addData("");
            }
        });
    }

    @Override
    protected int getTitleStyle() {
        // Title bar style flags
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @OnTextChanged(R.id.et_reason)
    void onReasonTextChanged(CharSequence s) {
        // Remaining = 200 minus the current length; for example, 35 typed characters show 165. The
        // filter keeps the result from going below 0.
        int surplus = MAX_REASON_LENGTH - s.length();
        mTvSurplus.setText("可输入" + surplus + "字");
    }

    @Override
    protected void onRightClick() {
        List<String> filePathList = mAdapter.getRealData();
        new ReportImageUploadTask(this, filePathList, result -> {
            // The upload must return one entry per local file. A mismatch, such as 3 files and 2
            // results, is treated as failure, and nothing is posted.
            if (filePathList.size() != result.size()) {
                ToastUtils.showShortToast("上传失败");
                return;
            }
            HttpManager.builder()
                    .loader(this)
                    .url("/userAuth.api.php")
                    .dataUserKeyParam("act", "liveReport")
                    .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("live_room_id", mLiveRoomId)
                    .dataUserKeyParam("reason", mReason)
                    .dataUserKeyParam("content", mEtReason.getText().toString())
                    .dataUserKeyParam("report_pic", getImageParam(result))
                    .onSuccess(reportResult -> {
                        // The server's msg and data strings become the result screen's headline
                        // and detail.
                        ReportResultActivity.start(this, reportResult.getString("msg"), reportResult.getString("data"));
                        finish();
                    })
                    .post();
        }).execute();
    }

    /**
     * Joins the entries with commas and no trailing comma, so [a, b, c] gives "a,b,c"; a null or
     * empty list gives an empty string.
     */
    private String getImageParam(List<String> imageList) {
        if (imageList == null || imageList.size() == 0) {
            return "";
        }
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append(imageList.get(0));
        for (int index = 1; index < imageList.size(); index++) {
            valueBuilder.append(",");
            valueBuilder.append(imageList.get(index));
        }
        return valueBuilder.toString();
    }

    @Override
    protected void handleResult(List<String> resultPaths) {
        // size counts the placeholder, so size - 1 is both the image count and the placeholder's
        // index. With 3 images (size 4), picking 2 gives 2 + 4 - 1 = 5 < 6, and the images are
        // inserted before the placeholder. Picking 3 gives 6, so the placeholder is removed and
        // the images are appended, leaving six with no add slot.
        int size = mAdapter.getItemCount();
        if (resultPaths.size() + size - 1 < MAX_IMAGE_COUNT) {
            mAdapter.addData(size - 1, resultPaths);
        } else {
            mAdapter.remove(size - 1);
            mAdapter.addData(resultPaths);
        }
    }
}
