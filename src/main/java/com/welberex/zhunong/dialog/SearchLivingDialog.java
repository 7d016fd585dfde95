/*
 * Shows a live-stream search result in a small dialog with a title, cover image, watch count and
 * status badge. A caller fills Builder with a SearchLiveBean and calls build, which stores the
 * whole Builder in the fragment arguments under "key_builder". convertView reads it back through
 * mBuilder and fills the views. The yes and no buttons hand off to BaseDialog's onRightClick and
 * onLeftClick.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.search.SearchLiveBean;
import com.welberex.zhunong.view.SquareRoundImageView;

import java.io.Serializable;

public class SearchLivingDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    SquareRoundImageView ivPic;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;

    /**
     * Serializable because the whole Builder, including dataBean, is put into the arguments
     * Bundle.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        SearchLiveBean dataBean;

        /**
         * Sets the defaults: the dialog layout, a background dimmed to half, and a width of 230 in
         * the units BaseDialog uses.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_search_living)
                    .setDimAmount(0.5f)
                    .setWidth(230);

        }

        /**
         * Must be called before build, because convertView dereferences dataBean without a null
         * check.
         */
        public Builder setDataBean(SearchLiveBean dataBean) {
            this.dataBean = dataBean;
            return this;
        }

        @Override
        public SearchLivingDialog build() {
            return SearchLivingDialog.newInstance(this);
        }
    }

    /**
     * Passing the builder through the arguments, not a field, lets the system rebuild the fragment
     * with the same data.
     */
    private static SearchLivingDialog newInstance(Builder builder) {
        SearchLivingDialog dialog = new SearchLivingDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        // Binding has to come first, because tvTitle, tvWatchNum and ivPic are null until it runs.
        ButterKnife.bind(this, view);
        Builder builder = (Builder) mBuilder;
        tvTitle.setText(builder.dataBean.getLiveName());
        // Status 1 shows the living badge and hides the playback and herald icons. Status 2 shows
        // the playback icon instead. Any other value hides the whole ll_status block and leaves
        // its children as the layout has them.
        if (builder.dataBean.getLiveStatus() == 1) {//正在直播
            view.findViewById(R.id.ll_status).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_playback).setVisibility(View.GONE);
            view.findViewById(R.id.iv_herald).setVisibility(View.GONE);
            view.findViewById(R.id.ll_status_living).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_watch_num).setVisibility(View.VISIBLE);
        } else if (builder.dataBean.getLiveStatus() == 2) {//回放
            view.findViewById(R.id.ll_status).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_playback).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_herald).setVisibility(View.GONE);
            view.findViewById(R.id.ll_status_living).setVisibility(View.GONE);
            view.findViewById(R.id.tv_watch_num).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_status).setVisibility(View.GONE);
        }
        // For example, getShowSeeNum() of "128" gives "128人观看".
        tvWatchNum.setText(String.format("%s人观看", builder.dataBean.getShowSeeNum()));
        // Glide centre-crops the cover into ivPic and shows default_img165 while it loads and if
        // the load fails.
        Glide.with(requireContext())
                .load(builder.dataBean.getLiveCover())
                .centerCrop()
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(ivPic);
    }

    /**
     * Both buttons defer to BaseDialog's shared left and right click handling.
     */
    @OnClick(R.id.btn_yes)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_no)
    void onTvLeftClick() {
        onLeftClick();
    }

    /**
     * Adds nothing; it only calls BaseDialog's implementation.
     */
    @Override
    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }

}
