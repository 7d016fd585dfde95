/*
 * Form for applying to become a live-stream anchor, with phone, WeChat id and description fields
 * plus up to three gallery photos. Text listeners keep three non-empty flags that enable submit
 * only when all fields have text. onSubmitClick validates the fields, submit uploads any chosen
 * photos in the background, and submitRequest sends the form with the returned image urls. On
 * success it opens the result screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.apply.ApplyAnchorPhotoAdapter;
import com.welberex.zhunong.dialog.LoadingDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.MultiRequestRunnable;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.DividerEditText;
import com.welberex.zhunong.view.RoundTextView;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:申请成为主播
 */
public class ApplyAnchorActivity extends BaseCameraActivity {

    /**
     * Serves as both the grid's column count and the photo limit, so three photos fill exactly one
     * row.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_phone)
    DividerEditText mEtPhone;
    @BindView(R.id.et_wechat)
    EditText mEtWechat;
    @BindView(R.id.et_explain)
    EditText mEtExplain;
    @BindView(R.id.tv_submit)
    RoundTextView mTvSubmit;

    private ApplyAnchorPhotoAdapter mAdapter;
    // 手机号码
    private boolean mPhoneNotEmpty;
    // 微信号码
    private boolean mWechatNotEmpty;
    // 直播说明
    private boolean mExplainNotEmpty;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyAnchorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_anchor;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.apply_anchor_title);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE_COUNT));
        mAdapter = new ApplyAnchorPhotoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Only the empty-string item acts as the add slot. It sits after the real photos, so its
        // position equals the photo count, and MAX_IMAGE_COUNT - position is how many photos may
        // still be added; position 1 allows picking 2.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).equals("")) {
                startGalleryWithPermission(MAX_IMAGE_COUNT - position);
            }
        });

        mTvSubmit.setEnabled(false);
    }

    @Override
    protected void handleResult(List<String> images) {
        // Treats the last item as the add slot, so preSize is the photo count. With 1 photo and 1
        // picked, afterSize 2 stays under the limit: the path is inserted before the slot, and the
        // slot, now at index 2, is refreshed. With 1 photo and 2 picked, afterSize 3 reaches the
        // limit: the slot is removed and the paths are appended.
        int preSize = mAdapter.getItemCount() - 1;
        int afterSize = preSize + images.size();
        if (afterSize < MAX_IMAGE_COUNT) {
            mAdapter.addData(preSize, images);
            mAdapter.notifyItemChanged(afterSize);
        } else {
            mAdapter.remove(preSize);
            mAdapter.addData(images);
        }
    }

    @OnTextChanged(R.id.et_phone)
    void onPhoneTextChange(CharSequence s) {
        mPhoneNotEmpty = s.length() > 0;
        checkSubmit();
    }

    @OnTextChanged(R.id.et_wechat)
    void onWechatTextChange(CharSequence s) {
        mWechatNotEmpty = s.length() > 0;
        checkSubmit();
    }

    @OnTextChanged(R.id.et_explain)
    void onExplainTextChange(CharSequence s) {
        mExplainNotEmpty = s.length() > 0;
        checkSubmit();
    }

    /**
     * Each text listener refreshes its own flag and then calls this, so the enabled state and
     * background follow every edit.
     */
    private void checkSubmit() {
        boolean enable = mPhoneNotEmpty && mWechatNotEmpty && mExplainNotEmpty;
        mTvSubmit.setEnabled(enable);
        mTvSubmit.setBgResource(enable ? R.drawable.common_round_long_bg : R.drawable.apply_anchor_submit_disable_bg);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        String phone = mEtPhone.getNonSeparatorText();
        String wechat = mEtWechat.getText().toString();
        String explain = mEtExplain.getText().toString();

        // Checks run in order and stop at the first failure. The phone is read without the field's
        // separators; an empty WeChat or description field shows that field's own hint as the
        // toast.
        if (Utils.isNotPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showShortToast(mEtWechat.getHint());
        } else if (TextUtils.isEmpty(explain)) {
            ToastUtils.showShortToast(mEtExplain.getHint());
        } else {
            submit(phone, wechat, explain);
        }
    }

    private void submit(String phone, String wechat, String explain) {
        List<String> images = mAdapter.getRealData();
        // With no photos the form is sent at once with a null image list. Otherwise the upload
        // runs first and the form is sent from its success callback.
        if (images.isEmpty()) {
            submitRequest(phone, wechat, explain, null);
        } else {
            LoadingDialog loadingDialog = new LoadingDialog.Builder().setText("正在上传图片").build();
            loadingDialog.showDialog(getSupportFragmentManager());
            // The first callback uploads one path with a blocking postSync and returns the url
            // from the JSON reply. The second gets the collected list, and the third reports
            // failure; both close the loading dialog first. The runnable runs on AsyncTask's
            // shared thread pool, not on the UI thread.
            MultiRequestRunnable multiRequestRunnable = new MultiRequestRunnable(images);
            multiRequestRunnable.setListener(
                    (index, item) -> {
                        String json = HttpManager.builder()
                                .tag(ApplyAnchorActivity.this)
                                .url("/data.api.php")
                                .param("act", "upload_image_common")
                                .file("common_image", new File(item))
                                .postSync();
                        JSONObject jsonObject = new JSONObject(json);
                        return jsonObject.getString("url");
                    },
                    list -> {
                        loadingDialog.closeNormal();
                        submitRequest(phone, wechat, explain, list);
                    },
                    () -> {
                        loadingDialog.closeNormal();
                        ToastUtils.showShortToast("图片上传失败");
                    });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(multiRequestRunnable);
        }
    }

    private void submitRequest(String phone, String wechat, String explain, List<String> images) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_live_apply")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("phone", phone)
                .dataUserKeyParam("wx_num", wechat)
                .dataUserKeyParam("intro", explain)
                .dataUserKeyParam("apply_pic", Utils.generateStr(images))
                .onSuccess(object -> {
                    ApplyResultActivity.startAnchorResult(this);
                    finish();
                })
                .post();
    }
}
