/*
 * Connects OpenAnchorActivity's view fields to views found by id under a root view. It sends
 * clicks on the video view, the play icon and open_anchor_rl to the single onViewClicked method,
 * which receives the clicked view and can tell them apart. The three clickable views are kept in
 * fields so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CarouselViews;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class OpenAnchorActivity_ViewBinding implements Unbinder {
    private OpenAnchorActivity target;

    private View videoViewView;
    private View ivPlayView;
    private View openAnchorRlView;

    public OpenAnchorActivity_ViewBinding(OpenAnchorActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OpenAnchorActivity_ViewBinding(final OpenAnchorActivity target, View source) {
        this.target = target;

        View view;
        // The video view is both stored in a field and given a click listener, so it is fetched
        // once and then cast to TXCloudVideoView.
        view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onViewClicked'");
        target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        videoViewView = view;
        // The debounced listener passes the clicked view through, which lets onViewClicked branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tv field is filled from the view with id webview, cast to TextView; the cast throws
        // if that view is not a TextView.
        target.tv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'tv'", TextView.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselViews.class);
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.openIv = Utils.findRequiredViewAsType(source, R.id.open_iv, "field 'openIv'", ImageView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.ll_o = Utils.findRequiredViewAsType(source, R.id.ll_o, "field 'll_o'", LinearLayout.class);
        // This view is bound for its click only, so it gets no field on the activity; only
        // openAnchorRlView keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.open_anchor_rl, "method 'onViewClicked'");
        openAnchorRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenAnchorActivity target = this.target;
        // The target is cleared first, so a second unbind throws before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ivCover = null;
        target.ivPlay = null;
        target.tv = null;
        target.carouselView = null;
        target.ll_one = null;
        target.openIv = null;
        target.originalPrice = null;
        target.goodsPrice = null;
        target.ll_o = null;

        // Removing each listener stops late clicks from calling onViewClicked on an activity whose
        // fields are now null.
        videoViewView.setOnClickListener(null);
        videoViewView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        openAnchorRlView.setOnClickListener(null);
        openAnchorRlView = null;
    }
}
