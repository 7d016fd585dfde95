/*
 * Shows the summary of a live that has ended over a blurred copy of its cover. When the intent
 * carries a FinishInfo, its fields are shown at once along with the new-fans row and the divider.
 * When it carries only a live id, those two views are hidden, close_live_info is requested, and
 * the result goes through the same setInfo. The back control posts a MainEvent and then finishes.
 */
package com.welberex.zhunong.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.FinishInfo;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.utils.event.MainEvent;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Live Detail Finish
 */

public class LiveDetailFinishActivity extends BaseTitleActivity {

    /**
     * Intent extra keys. Each start method writes the cover and exactly one of KEY_LIVE_ID or
     * KEY_FINISH_INFO.
     */
    private static final String KEY_LIVE_ID = "key_live_id";
    private static final String KEY_COVER = "key_cover";
    private static final String KEY_FINISH_INFO = "key_finish_info";
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_shell_num)
    TextView mTvShellNum;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.ll_new_fans)
    LinearLayout mLlNewFans;
    @BindView(R.id.tv_new_fans)
    TextView mTvNewFans;
    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.view_divider)
    View mViewDivider;

    private String mLiveId;
    private String mCover;
    private FinishInfo mFinishInfo;

    public static void start(Context context, String liveId, String cover) {
        Intent intent = new Intent(context, LiveDetailFinishActivity.class);
        intent.putExtra(KEY_LIVE_ID, liveId);
        intent.putExtra(KEY_COVER, cover);
        context.startActivity(intent);
    }

    public static void start(Context context, FinishInfo finishInfo, String cover) {
        Intent intent = new Intent(context, LiveDetailFinishActivity.class);
        intent.putExtra(KEY_FINISH_INFO, finishInfo);
        intent.putExtra(KEY_COVER, cover);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_finish;
    }

    @Override
    protected ViewGroup getTitleContainer() {
        return findViewById(R.id.ll_content);
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_TRANSPARENT;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // containsKey leaves the field null when its extra is absent. initViews uses a null
        // mFinishInfo to choose the network path, and only that path reads mLiveId.
        if (bundle.containsKey(KEY_FINISH_INFO)) {
            mFinishInfo = (FinishInfo) bundle.getSerializable(KEY_FINISH_INFO);
        }
        if (bundle.containsKey(KEY_LIVE_ID)) {
            mLiveId = bundle.getString(KEY_LIVE_ID);
        }
        mCover = bundle.getString(KEY_COVER);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The same color tints the title text and the left icon, so both stand out on the
        // transparent title bar over the blurred image.
        int titleColor = Utils.getColor(R.color.live_detail_finish_first_color);
        mTvTitle.setText(R.string.live_detail_finish_title);
        mTvTitle.setTextColor(titleColor);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mIvTitleLeft.setImageTintList(ColorStateList.valueOf(titleColor));
        // BlurTransformation takes a radius of 15 and a sampling factor of 5. A larger sampling
        // blurs a smaller copy of the cover.
        Glide.with(this)
                .load(mCover)
                .transform(new BlurTransformation(15, 5))
                .into(mIvBg);

        if (mFinishInfo != null) {
            mLlNewFans.setVisibility(View.VISIBLE);
            mViewDivider.setVisibility(View.VISIBLE);
            mLlValue.setVisibility(View.VISIBLE);
            setInfo(mFinishInfo);
        } else {
            mLlNewFans.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            // The value row is shown on both paths. Only the new-fans row and the divider depend
            // on where the data came from.
            mLlValue.setVisibility(View.VISIBLE);
            HttpManager.builder()
                    .loader(this)
                    .url("/live_index.api.php")
                    .dataDeviceKeyParam("act", "close_live_info")
                    .dataDeviceKeyParam("live_id", mLiveId)
                    .onSuccess(new SuccessBeanCallback<FinishInfo>() {
                        @Override
                        public void onSuccess(FinishInfo finishInfo, String msg) {
                            setInfo(finishInfo);
                        }
                    })
                    .post();
        }
    }

    /**
     * Fills the header image, with a placeholder while it loads and the same image on error, then
     * the name, duration and counts. Both paths call it, so any new field shown here appears for
     * both kinds of launch.
     */
    private void setInfo(FinishInfo finishInfo) {
        Glide.with(this)
                .load(finishInfo.getHeaderImage())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into(mIvHeader);
        mTvName.setText(finishInfo.getNickName());
        mTvTime.setText(Utils.getString(R.string.live_detail_finish_time_prefix, formatDuration(finishInfo.getDuration())));
        mTvShellNum.setText(finishInfo.getSunNum());
        mTvNewFans.setText(Utils.getString(R.string.live_detail_finish_new_fans_prefix,finishInfo.getNewFansNum()));
        mTvPersonNum.setText(finishInfo.getPersonNum());
        mTvLikeNum.setText(finishInfo.getLikeNum());
    }

    /**
     * Reads duration as seconds and pads each part to two digits. For example, 3725 gives 1 h, 2
     * min, 5 s, shown as "01:02:05". Hours of 100 or more print in full, such as 360000 giving
     * "100:00:00", and any negative value gives an empty string.
     */
    private String formatDuration(long duration) {
        if (duration >= 0) {
            long hour = duration / 3600;
            long min = duration % 3600 / 60;
            long sec = duration % 60;

            return (hour < 10 ? "0" + hour : hour) + ":" +
                    (min < 10 ? "0" + min : min) + ":" +
                    (sec < 10 ? "0" + sec : sec);
        }

        return "";
    }

    @OnClick(R.id.tv_back)
    void onBackClick() {
        // Posts the MainEvent before finish, so subscribers get the event as this screen closes.
        EventBus.getDefault().post(new MainEvent(0, ""));
        finish();
    }
}
