/*
 * Shows a bottom sheet listing a live stream's contributors and, in manage mode, its audience, as
 * pages of a ViewPager2. The Builder collects the manage flag and the live, group and anchor ids.
 * newInstance stores the Builder in the fragment arguments, and convertView reads it back as
 * mBuilder to set tab visibility and create the pager adapter. The tab headers follow the pager
 * through a page-change callback and move it through the click handlers. Requests tagged with TAG
 * are cancelled when the dialog is destroyed.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.streamer.StreamAudienceFragment;
import com.welberex.zhunong.ui.streamer.StreamContributeFragment;
import com.welberex.zhunong.utils.Utils;

public class StreamContributeAudienceDialog extends BaseDialog {
    public static final String TAG = StreamContributeAudienceDialog.class.getName();

    @BindView(R.id.tv_contribute_single)
    TextView mTvContributeSingle;
    @BindView(R.id.tv_contribute)
    TextView mTvContribute;
    @BindView(R.id.tv_audience)
    TextView mTvAudience;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    public interface OnAudienceOptionsClickListener {
        void onAudienceOptionsClick(String liveId, String groupId, String anchorId, String mUserId, boolean enabled);
    }

    public interface OnAudienceClickListener {
        void onAudienceClick(String hxId);
    }

    public static class Builder extends BaseDialog.Builder<StreamContributeAudienceDialog.Builder>  {
        /**
         * When true the dialog shows two tabs over two pages; when false it shows a single title
         * over the contribute page only.
         */
        boolean manage;
        String liveId;
        String groupId;
        String anchorId;

        public Builder() {
            // Fixed presentation: anchored to the bottom, sliding in and out, no dimming behind
            // it, and a height of 360dp.
            setLayoutRes(R.layout.dialog_stream_contribute_audience)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim)
                    .setDimAmount(0f)
                    .setHeightDimen(R.dimen.dp_360);
        }

        public StreamContributeAudienceDialog.Builder setManage(boolean manage) {
            this.manage = manage;
            return this;
        }

        public StreamContributeAudienceDialog.Builder setData(String liveId, String groupId, String anchorId) {
            this.liveId = liveId;
            this.groupId = groupId;
            this.anchorId = anchorId;
            return this;
        }

        public Builder setOnAudienceOptionsClickListener(OnAudienceOptionsClickListener listener) {
            return this;
        }

        public Builder setOnAudienceClickListener(OnAudienceClickListener listener) {
            return this;
        }

        @Override
        public StreamContributeAudienceDialog build() {
            return StreamContributeAudienceDialog.newInstance(this);
        }
    }

    /**
     * The Builder travels in the arguments under key_builder, so the configuration is still there
     * when the system recreates the fragment.
     */
    private static StreamContributeAudienceDialog newInstance(Builder builder) {
        StreamContributeAudienceDialog dialog = new StreamContributeAudienceDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);
        ButterKnife.bind(this, view);

        // The cast holds only if the dialog was created through this Builder's build.
        Builder thisBuilder = (Builder) mBuilder;
        // The same flag sets the tab visibility below and the adapter's page count, which keeps
        // the visible tabs and the existing pages in step.
        final boolean manage = thisBuilder.manage;
        if (manage) {//管理员
            mTvContributeSingle.setVisibility(View.INVISIBLE);
            mTvContribute.setVisibility(View.VISIBLE);
            mTvAudience.setVisibility(View.VISIBLE);
        } else {//游客
            mTvContributeSingle.setVisibility(View.VISIBLE);
            mTvContribute.setVisibility(View.INVISIBLE);
            mTvAudience.setVisibility(View.INVISIBLE);
        }

        /*避免滑到底部或顶部时出现波纹效果*/
        mViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(new ContributeAudiencePagerAdapter(this, manage, thisBuilder.liveId, thisBuilder.groupId, thisBuilder.anchorId));
        // position is the page at the left edge, so while swiping from page 0 towards page 1 it
        // stays 0 until the swipe passes fully; at offset 0.9, for example, the contribute tab is
        // still selected.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    mTvContribute.setSelected(true);
                    mTvAudience.setSelected(false);
                } else {
                    mTvContribute.setSelected(false);
                    mTvAudience.setSelected(true);
                }
            }
        });
    }

    @OnClick(R.id.tv_contribute)
    void onContributeClick() {
        // Jumps without animation; the page callback then moves the selected state to the matching
        // tab.
        mViewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.tv_audience)
    void onAudienceCLick() {
        // Only reachable in manage mode, because the tab is otherwise invisible and the adapter
        // has no second page.
        mViewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending requests tagged with TAG, so their callbacks do not run against a
        // destroyed dialog.
        HttpManager.cancel(TAG);
    }

    /**
     * Call only after convertView has bound the views, since mTvAudience is null before binding
     * and after unbind.
     */
    public void setAudienceNum(int audienceNum) {
        mTvAudience.setText(Utils.getString(R.string.dialog_live_audience_place_title, audienceNum));
    }

    /**
     * Builds the pages on demand under this dialog's child fragments, using the values copied from
     * the Builder at setup.
     */
    private static class ContributeAudiencePagerAdapter extends FragmentStateAdapter {
        private boolean mManage;
        private String mLiveId;
        private String mGroupId;
        private String mAnchorId;

        ContributeAudiencePagerAdapter(@NonNull Fragment fragment, boolean manage, String liveId, String groupId, String anchorId) {
            super(fragment);
            this.mManage = manage;
            this.mLiveId = liveId;
            this.mGroupId = groupId;
            this.mAnchorId = anchorId;
        }

        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 gives the audience page; with manage false getItemCount is
            // 1, so only position 0 is ever requested.
            if (position == 0) {
                return StreamContributeFragment.newInstance(mLiveId);
            } else {
                return StreamAudienceFragment.newInstance(mLiveId, mGroupId, mAnchorId);
            }
        }

        @Override
        public int getItemCount() {
            // Two pages for managers (contribute, audience), one page otherwise.
            return mManage ? 2 : 1;
        }
    }
}
