/*
 * Connects a GuideVH holder's four view fields to views in its row, and clears them again. The
 * constructor looks up each view by id in the source and casts it to the field's type; unbind
 * nulls every field and the stored target.
 */
package com.welberex.zhunong.adapter.my.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MsgRedPackageAdapter$GuideVH_ViewBinding implements Unbinder{
    private MsgRedPackageAdapter.GuideVH target;

    public MsgRedPackageAdapter$GuideVH_ViewBinding(MsgRedPackageAdapter.GuideVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundedImageView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgRedPackageAdapter.GuideVH target = this.target;
        // Unbinding a second time throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPic = null;
        target.textTime = null;
        target.textTitle = null;
        target.rootLayout = null;
    }
}
