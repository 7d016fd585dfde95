/*
 * Shows a list of downloadable Motion entries and tracks which one is selected and which are still
 * downloading. Entries that are not yet on the device are drawn in grey, and they show a progress
 * bar while their position is in the download set. A click on a downloaded entry selects it. A
 * click on a missing entry marks it as downloading and hands it to the listener. The caller then
 * reports the outcome through downloadProgress, downloadSuccess or downloadFailure. Every refresh
 * passes a Bundle payload, so only convertPayloads runs and the thumbnail is not reloaded.
 */
package com.welberex.zhunong.adapter.streamer;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Motion;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StreamMotionAdapter extends BaseQuickAdapter<Motion, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Only one of these three callbacks is used per adapter, chosen by mType in dispatchSelect.
     */
    public interface OnItemSelectListener {
        void onMotionItemSelect(int pos, Motion item);

        void onGreenItemSelect(int pos, Motion item);

        void onBackgroundItemSelect(int pos, Motion item);
    }

    /**
     * Must be 2, 3 or 4 for the listener to hear anything. With any other value, dispatchSelect
     * calls nothing.
     */
    private int mType;
    private int mSelectPosition; //当前选中第几个
    /**
     * Position of the last missing entry the user clicked. It is reset to -1 by setSelect and by a
     * failed download, so that a later success does not change the selection.
     */
    private int mLastDownloadPosition;

    /**
     * Keyed by adapter position, so each entry refers to a row only while the list order stays the
     * same.
     */
    private Set<Integer> mDownloadPositions;
    private OnItemSelectListener mListener;

    public StreamMotionAdapter(List<Motion> data, int selectPosition, int type) {
        super(R.layout.item_dialog_stream_motion, data);
        mSelectPosition = selectPosition;
        mType = type;
        mDownloadPositions = new HashSet<>();
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Motion item) {
        ImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.tv, item.getName());
        final int position = helper.getLayoutPosition();
        // Row 0 is the "none" entry and always shows a fixed local image instead of the item's
        // image URL.
        if (position != 0) {
            Glide.with(mContext)
                    .load(item.getImage())
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(iv);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dialog_stream_beauty_select_none_img)
                    .placeholder(R.drawable.default_img51)
                    .error(R.drawable.default_img51)
                    .into(iv);
        }
        setState(helper, item);
    }

    /**
     * A non-empty payload routes the refresh here, so only the selection and progress state are
     * redrawn.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, Motion item, List<Object> payloads) {
        setState(helper, item);
    }

    private void setState(BaseViewHolder helper, Motion item) {
        int position = helper.getLayoutPosition();
        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);
        // Only downloaded entries can show the selected style. A missing entry at mSelectPosition
        // is drawn as unselected.
        if (item.isExists()) {
            iv.setColorFilter(null);
            if (position == mSelectPosition) {
                tv.setSelected(true);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                helper.setVisible(R.id.iv_select, true);
            } else {
                tv.setSelected(false);
                tv.setTypeface(Typeface.DEFAULT);
                helper.setVisible(R.id.iv_select, false);
            }
            helper.setVisible(R.id.progress_bar, false);
        } else {
            iv.setColorFilter(getSaturationColorFilter());
            tv.setSelected(false);
            tv.setTypeface(Typeface.DEFAULT);
            helper.setVisible(R.id.iv_select, false);
            // The progress bar appears only between the click that starts a download and its
            // success or failure.
            if (mDownloadPositions.contains(position)) {
                helper.setVisible(R.id.progress_bar, true);
                helper.setProgress(R.id.progress_bar, item.getProgress());
            } else {
                helper.setVisible(R.id.progress_bar, false);
            }

        }
    }

    /**
     * A saturation of 0 turns the thumbnail into greyscale. A new filter is built on each call.
     */
    private ColorFilter getSaturationColorFilter() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        return new ColorMatrixColorFilter(cm);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the entry that is already selected does nothing. Clicking a missing entry that
        // is already downloading only moves mLastDownloadPosition, so that entry gets selected
        // when it finishes.
        Motion item = mData.get(position);
        if (item.isExists()) {
            if (position != mSelectPosition) {
                setSelect(position, item);
            }
        } else {
            mLastDownloadPosition = position;
            if (!mDownloadPositions.contains(position)) {
                mDownloadPositions.add(position);
                // The row is redrawn to show its progress bar before the listener is told to start
                // the download.
                notifyItemChanged(position, new Bundle());
                dispatchSelect(position, item);
            }
        }

    }

    /**
     * Returns the highlight to the "none" row without calling the listener.
     */
    public void reset() {
        if (mSelectPosition != 0) {
            setSelect(0);
        }
    }

    /**
     * Moves only the highlight and never calls the listener. Clearing mLastDownloadPosition means
     * a pending download will not take over the selection. For example, if the user clicks missing
     * row 5 and then downloaded row 2, setSelect(2) clears it, and downloadSuccess(5) then only
     * redraws row 5.
     */
    public void setSelect(int pos) {
        mLastDownloadPosition = -1;
        int oldPos = mSelectPosition;
        mSelectPosition = pos;
        // Both rows are redrawn: the old one to drop its highlight and the new one to gain it.
        notifyItemChanged(oldPos, new Bundle());
        notifyItemChanged(pos, new Bundle());
    }

    private void setSelect(int pos, Motion motion) {
        setSelect(pos);
        dispatchSelect(pos, motion);
    }

    /**
     * The progress is stored on the item, so any later rebind of that row shows the same value.
     */
    public void downloadProgress(int pos, int progress) {
        Motion motion = mData.get(pos);
        motion.setProgress(progress);
        notifyItemChanged(pos, new Bundle());
    }

    public void downloadSuccess(int pos) {
        Motion motion = mData.get(pos);
        motion.setExists(true);
        mDownloadPositions.remove(pos);
        // Only the most recently clicked download becomes selected, and the listener is told about
        // it. Other finished downloads just turn from grey to normal.
        if (pos == mLastDownloadPosition) {
            setSelect(pos, motion);
        } else {
            notifyItemChanged(pos, new Bundle());
        }
    }

    /**
     * The entry stays missing with progress 0, so a further click puts it back into the download
     * set and calls the listener again.
     */
    public void downloadFailure(int pos) {
        Motion motion = mData.get(pos);
        motion.setProgress(0);
        mDownloadPositions.remove(pos);
        if (pos == mLastDownloadPosition) {
            mLastDownloadPosition = -1;
        }
        notifyItemChanged(pos, new Bundle());
    }

    // type 2: motion, 3: background, 4: green screen
    private void dispatchSelect(int pos, Motion item) {
        if (mListener != null) {
            if (mType == 2) {
                mListener.onMotionItemSelect(pos, item);
            } else if (mType == 3) {
                mListener.onBackgroundItemSelect(pos, item);
            } else if (mType == 4) {
                mListener.onGreenItemSelect(pos, item);
            }
        }
    }
}
