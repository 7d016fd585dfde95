/*
 * Connects the fields of the order-comment goods holder to their views through ButterKnife. The
 * constructor looks up each view by id under the given root and assigns it to the matching field,
 * and unbind releases those references again. The holder's fields must not be private, because
 * they are assigned directly here. The binding must exist before the holder touches its views, and
 * unbind may run only once.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.CommentStarLayout;

public class OrderCommentAdapter$OtherGoodsVH_ViewBinding implements Unbinder {
    private OrderCommentAdapter.OtherGoodsVH target;

    public OrderCommentAdapter$OtherGoodsVH_ViewBinding(OrderCommentAdapter.OtherGoodsVH target, View source) {
        this.target = target;


        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type. The layout and the field declarations must therefore stay in step.
        target.rootlyout = Utils.findRequiredViewAsType(source, R.id.rootlyout, "field 'rootlyout'", LinearLayout.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.text_item = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'text_item'", TextView.class);
        target.text_des = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'text_des'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'starLayout'", CommentStarLayout.class);
        target.layout_checked = Utils.findRequiredViewAsType(source, R.id.layout_checked, "field 'layout_checked'", LinearLayout.class);
        target.img_checked_icon = Utils.findRequiredViewAsType(source, R.id.img_checked_icon, "field 'img_checked_icon'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderCommentAdapter.OtherGoodsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind hit the exception above. Nulling every
        // field afterwards drops the holder's references to its views.
        this.target = null;


        target.rootlyout = null;
        target.imgPic = null;
        target.text_item = null;
        target.text_des = null;
        target.edit = null;
        target.starLayout = null;
        target.layout_checked = null;
        target.img_checked_icon = null;
        target.recyclerView = null;

    }
}
