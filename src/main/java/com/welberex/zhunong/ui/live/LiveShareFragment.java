/*
 * Builds a share card for a live room or a video from eleven values: share image, QR code, room
 * id, viewer count, title, avatar, name, fan count, share text, download link and a video flag.
 * The card can then be saved, sent to WeChat, or have its share text copied. newInstance stores
 * the values as arguments, initData loads them from saved state or arguments, initViews fills the
 * card, and onSaveInstanceState writes them back under the same keys. Saving and sharing an image
 * both rasterize the mRlShare layout through getShareBitmap. In video mode, save downloads the
 * file at mLink instead. Closing is delegated to a host activity that implements
 * RemoveShareFragment.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.popupwindow.DownLoadPopup;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.DocumentFileUtils;
import com.welberex.zhunong.utils.FileCacheUtils;
import com.welberex.zhunong.utils.FileUtils;
import com.welberex.zhunong.utils.SaveBitmapTask;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.WxShareUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LiveShareFragment extends BaseFragment {
    public static final String TAG = LiveShareFragment.class.getName();

    /**
     * Keys shared by newInstance, getFromBundle and onSaveInstanceState. All three must use the
     * same constant for each value, or that value is lost after recreation.
     */
    private static final String KEY_PATH = "key_path";
    private static final String KEY_QRCODE = "key_qrcode";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String KEY_SEE_NUM = "key_see_num";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HEADER = "key_header";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_FANS = "key_fans";
    private static final String KEY_TEXT = "key_text";
    private static final String KEY_LINK = "key_link";
    private static final String KEY_VIDEO = "key_video";
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.ll_live_id)
    LinearLayout mLlLiveId;
    @BindView(R.id.ll_live_ing)
    LinearLayout mLlLiveIng;
    @BindView(R.id.tv_see_num)
    TextView mTvSeeNum;
    @BindView(R.id.iv_link)
    ImageView mIvLink;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    //分享图片地址
    private String mSharePath;
    //二维码
    private String mQrcode;
    //房间号
    private String mRoomId;
    //观看人数
    private String mSeeNum;
    //直播标题
    private String mTitle;
    //头像
    private String mHeader;
    //昵称
    private String mName;
    //粉丝数量
    private String mFans;
    //复制到剪贴板的分享口令
    private String mText;
    //视频下载链接
    private String mLink;
    //是否是视频分享
    private boolean isVideo;

    /**
     * Each value goes into the arguments bundle, so it survives the system recreating the fragment
     * without relying on instance fields.
     */
    public static LiveShareFragment newInstance(String sharePath, String qrcode,
                                                String roomId, String seeNum,
                                                String title, String header,
                                                String name, String fans,
                                                String text, String link,
                                                boolean isVideo) {
        LiveShareFragment fragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, sharePath);
        bundle.putString(KEY_QRCODE, qrcode);
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putString(KEY_SEE_NUM, seeNum);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_HEADER, header);
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_FANS, fans);
        bundle.putString(KEY_TEXT, text);
        bundle.putString(KEY_LINK, link);
        bundle.putBoolean(KEY_VIDEO, isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_detail_share;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Saved state is checked first, so after recreation the fields come from
        // onSaveInstanceState rather than from the original arguments. If both bundles are null,
        // every field keeps its default: null strings and isVideo false.
        if (savedInstanceState != null) {
            getFromBundle(savedInstanceState);
        } else if (bundle != null) {
            getFromBundle(bundle);
        }
    }

    /**
     * Absent keys read as null for strings and false for isVideo. A bundle missing KEY_VIDEO
     * therefore shows the live-room layout.
     */
    private void getFromBundle(Bundle bundle) {
        mSharePath = bundle.getString(KEY_PATH);
        mQrcode = bundle.getString(KEY_QRCODE);
        mRoomId = bundle.getString(KEY_ROOM_ID);
        mSeeNum = bundle.getString(KEY_SEE_NUM);
        mTitle = bundle.getString(KEY_TITLE);
        mHeader = bundle.getString(KEY_HEADER);
        mName = bundle.getString(KEY_NAME);
        mFans = bundle.getString(KEY_FANS);
        mText = bundle.getString(KEY_TEXT);
        mLink = bundle.getString(KEY_LINK);
        isVideo = bundle.getBoolean(KEY_VIDEO);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Glide.with(this) and the resource lookups below need an attached activity, so nothing is
        // filled in while the fragment is detached.
        if (getActivity() == null) {
            return;
        }

        // The background uses the same share image as mIv but blurred, so the card appears to sit
        // over its own picture.
        Glide.with(this)
                .load(mSharePath)
                .transform(new BlurTransformation(15, 5))
                .into(mIvBg);

        Glide.with(this)
                .load(mSharePath)
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(mIv);

        // The room id, fan count and viewer count are inserted into string resources as format
        // arguments. A null value still formats, as the text "null".
        mTvCode.setText(Utils.getString(R.string.live_detail_code_prefix, mRoomId));

        mTvLiveTitle.setText(mTitle);

        Glide.with(this)
                .load(mHeader)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvHeader);

        mTvName.setText(mName);

        mTvFans.setText(Utils.getString(R.string.live_detail_share_fans, mFans));

        Glide.with(this)
                .load(mQrcode)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvQrcode);

        mTvSeeNum.setText(Utils.getString(R.string.live_detail_see_num, mSeeNum));

        // INVISIBLE rather than GONE keeps the space of the live-only views, so the card keeps the
        // same layout and size in both modes.
        if (isVideo) {
            mLlLiveId.setVisibility(View.INVISIBLE);
            mLlLiveIng.setVisibility(View.INVISIBLE);
            mTvSeeNum.setVisibility(View.INVISIBLE);
            mIvLink.setImageResource(R.drawable.video_share_icon_link);
            mIvSave.setImageResource(R.drawable.video_share_icon_download);
            mTvSave.setText("保存视频");
        }
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        // The fragment cannot remove itself. A host that doesn't implement the interface makes the
        // close button do nothing, and the boolean result is ignored here.
        if (mBaseActivity instanceof RemoveShareFragment) {
            ((RemoveShareFragment) mBaseActivity).removeShareFragment();
        }
    }

    @OnClick(R.id.ll_save)
    void onSaveClick() {
        if (isVideo) {
            saveVideo();
        } else {
            // The progress dialog is shown first, then moved to a success or failure state by the
            // task's callbacks, and dismisses itself after a delay in both cases.
            ProgressStateDialog progressDialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在保存...")
                    .build();
            progressDialog.showDialog(getChildFragmentManager());
            // The bitmap is captured here on the main thread before the task starts, so the
            // background task only writes pixels that already exist.
            SaveBitmapTask saveBitmapTask = new SaveBitmapTask(mBaseActivity, getShareBitmap(), true);
            saveBitmapTask.setListener(s -> {
                progressDialog.setImageSuccessState("已保存至相册");
                progressDialog.dismissDelay();
            }, () -> {
                progressDialog.setImageFailureState("保存失败");
                progressDialog.dismissDelay();
            });
            // The shared AsyncTask pool runs the task off the main thread. Several quick taps can
            // start several saves, each with its own dialog.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(saveBitmapTask);
        }
    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        share(WxShareUtil.WECHAT_FRIEND);
    }

    @OnClick(R.id.ll_timeline)
    void onTimelineClick() {
        share(WxShareUtil.WECHAT_MOMENT);
    }

    @OnClick(R.id.ll_link)
    void onLinkClick() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Copies the share text passed in as text. If it is null, what lands on the clipboard
        // depends on ClipboardUtils.
        ClipboardUtils.copyToClipboard(context, mText);
        ToastUtils.showShortToast("海贝淘密令已复制，快去粘贴吧~");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes every field that getFromBundle reads, under the same keys, so initData can
        // restore the card exactly after recreation.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, mSharePath);
        outState.putString(KEY_QRCODE, mQrcode);
        outState.putString(KEY_ROOM_ID, mRoomId);
        outState.putString(KEY_SEE_NUM, mSeeNum);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_HEADER, mHeader);
        outState.putString(KEY_NAME, mName);
        outState.putString(KEY_FANS, mFans);
        outState.putString(KEY_TEXT, mText);
        outState.putString(KEY_LINK, mLink);
        outState.putBoolean(KEY_VIDEO, isVideo);
    }

    private void share(int type) {
        // Every share sends a fresh snapshot of the card, so it reflects whatever the views show
        // at the time of the tap. type selects the friend or moment target.
        WxShareUtil.WxBitmapShare(mBaseActivity, getShareBitmap(), type);
    }

    private void saveVideo() {
        DownLoadPopup loadPopup = new DownLoadPopup(this);
        loadPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setOutSideTouchable(false);
        // The file name derived from mLink is used both for the cache path and as the download's
        // name, so the same link always maps to the same file.
        DocumentFileUtils instance = DocumentFileUtils.getInstance(FileCacheUtils.getDownloadVideoPath(DocumentFileUtils.getFileName(mLink)));
        instance.setFileName(DocumentFileUtils.getFileName(mLink))
                .setLoadUrl(mLink)
                .setOnDisplayFileListener(new DocumentFileUtils.OnDisplayFileListener() {
                    @Override
                    public void displayStartDownload() {
                        loadPopup.showPopupWindow();
                    }

                    // Getting displayImage back for a video download counts as a failure and shows
                    // the fail state.
                    @Override
                    public void displayImage(String imageUrl) {
                        loadPopup.showFail();
                    }

                    @Override
                    public void displayFileProgress(int progress, int totalProgress) {
                        loadPopup.setTotalProgress(totalProgress);
                        loadPopup.setProgress(progress);
                    }

                    @Override
                    public void displayFile(File file, String mimeType) {
                        // The downloaded file is handed to FileUtils.saveVideo before the popup
                        // switches to success, so success is shown only after that call returns.
                        FileUtils.saveVideo(mBaseActivity, file);
                        loadPopup.showSuccess();
                    }

                    @Override
                    public void displayError() {
                        loadPopup.showFail();
                    }
                }).start();
    }

    private Bitmap getShareBitmap() {
        // mRlShare must already be laid out. Before layout its width and height are 0, and
        // Bitmap.createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(mRlShare.getWidth(), mRlShare.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mRlShare.draw(canvas);
        return bitmap;
    }

    /**
     * Implemented by a host activity so the close button can ask it to take this fragment off
     * screen.
     */
    public interface RemoveShareFragment {
        boolean removeShareFragment();
    }

}
