/*
 * Lists themes with their name and description and marks the one whose id equals mSelectThemeId:
 * its name is selected and bold, and its check image is visible. A click on any other theme is
 * passed to the listener. The adapter never changes mSelectThemeId itself, so the highlight stays
 * on the theme given to the constructor.
 */
package com.welberex.zhunong.adapter.streamer;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Theme;

import java.util.ArrayList;

public class StreamThemeAdapter extends BaseQuickAdapter<Theme, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private OnThemeSelectListener mListener;
    private String mSelectThemeId;

    public StreamThemeAdapter(ArrayList<Theme> data, String selectId) {
        super(R.layout.item_stream_theme, data);
        mSelectThemeId = selectId;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Theme item) {
        TextView tv = helper.getView(R.id.tv_theme);
        ImageView iv = helper.getView(R.id.iv);
        tv.setText(item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        if (item.getId().equals(mSelectThemeId)) {
            tv.setSelected(true);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            iv.setVisibility(View.VISIBLE);
        }else {
            tv.setSelected(false);
            tv.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows
            // keep the same layout.
            iv.setVisibility(View.INVISIBLE);
        }



    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String id = mData.get(position).getId();
        // Clicking the theme that is already selected does nothing.
        if (!mSelectThemeId.equals(id)) {
            mListener.onThemeSelect(mData.get(position));
        }
    }

    public void setOnThemeSelectListener(OnThemeSelectListener listener) {
        mListener = listener;
    }

    public interface OnThemeSelectListener {
        void onThemeSelect(Theme theme);
    }
}
