/*
 * Binds InviteActivity's views to its ten fields and sends clicks on three views to onViewClicked:
 * the information row, the add row and the title's right button. Each click listener is debounced,
 * and each clickable view is kept so unbind can detach it. unbind nulls all ten fields and clears
 * the three listeners, and works only once; a second call throws IllegalStateException.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity has no field for the title
     * button.
     */
    private View informationRlView;
    private View llRView;
    private View titleRightView;

    public InviteActivity_ViewBinding(InviteActivity target) {
        // Views are looked up from the window's decor view, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // Views that are only read are found and cast in one call; a missing id or wrong type
        // fails here, naming the field in the description.
        target.titlelyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titlelyout'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        // Clickable views are found first, then cast into the field, and then given a listener
        // that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.information_rl, "field 'informationRl' and method 'onViewClicked'");
        target.informationRl = Utils.castView(view, R.id.information_rl, "field 'informationRl'", RelativeLayout.class);
        informationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inviteHeadeImage = Utils.findRequiredViewAsType(source, R.id.invite_heade_image, "field 'inviteHeadeImage'", ImageView.class);
        target.inviteNickNameTv = Utils.findRequiredViewAsType(source, R.id.invite_nick_name_tv, "field 'inviteNickNameTv'", TextView.class);
        target.inviteLevelTv = Utils.findRequiredViewAsType(source, R.id.invite_level_tv, "field 'inviteLevelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_r, "field 'll_r' and method 'onViewClicked'");
        target.ll_r = Utils.castView(view, R.id.ll_r, "field 'll_r'", LinearLayout.class);
        llRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemInviteTv = Utils.findRequiredViewAsType(source, R.id.item_invite_tv, "field 'itemInviteTv'", TextView.class);
        target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
        target.taskLevelTv = Utils.findRequiredViewAsType(source, R.id.task_level_tv, "field 'taskLevelTv'", TextView.class);
        // The title's right button is bound only for clicks, so the lookup names just the method
        // and no field is set.
        view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClicked'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // Clearing the target first means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlelyout = null;
        target.edit = null;
        target.informationRl = null;
        target.inviteHeadeImage = null;
        target.inviteNickNameTv = null;
        target.inviteLevelTv = null;
        target.ll_r = null;
        target.itemInviteTv = null;
        target.levelLl = null;
        target.taskLevelTv = null;

        // Removing the three listeners drops the references they hold to the activity through
        // target.
        informationRlView.setOnClickListener(null);
        informationRlView = null;
        llRView.setOnClickListener(null);
        llRView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
