/*
 * Connects ShareCommentDialog to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the dialog, then puts a debouncing click
 * listener on the close button that calls onCloseClick. unbind reverses this, clearing the fields
 * and the listener so the binder no longer holds the views or the dialog.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.SquareRoundImageView;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 *  分享弹窗。
 */
public class ShareCommentDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields this binder fills. unbind sets it to null, which marks the bindings
     * as cleared.
     */
    private ShareCommentDialog target;

    /**
     * The close button view, kept so that unbind can remove its listener.
     */
    private View view2131297187;

    @UiThread
    public ShareCommentDialog_ViewBinding(ShareCommentDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", SquareRoundImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", SquareRoundImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", SquareRoundImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", SquareRoundImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", SquareRoundImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", SquareRoundImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", RoundedImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TypefaceTextView.class);
        target.tvOprice = Utils.findRequiredViewAsType(source, R.id.tv_oprice, "field 'tvOprice'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
        target.llPic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'llPic2'", LinearLayout.class);
        target.llPic3 = Utils.findRequiredViewAsType(source, R.id.ll_pic3, "field 'llPic3'", LinearLayout.class);
        target.tvTxsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_yuanbao, "field 'tvTxsPrice'", AppCompatTextView.class);

        view2131297187 = Utils.findRequiredView(source, R.id.tv_btn_close, "method 'onCloseClick'");
        // The debouncing listener drops rapid repeat taps before it forwards to onCloseClick.
        view2131297187.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShareCommentDialog target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.tvComment = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvOprice = null;
        target.ivCode = null;
        target.shareView = null;
        target.llPic2 = null;
        target.llPic3 = null;
        target.tvTxsPrice = null;

        // Removing the listener drops the anonymous listener's reference to the dialog.
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
    }
}
