/*
 * Binds RemindSettingActivity's two switches by id, searching the decor view when no root is
 * given. unbind nulls them and throws if called a second time.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class RemindSettingActivity_ViewBinding implements Unbinder {
    private RemindSettingActivity target;

    public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemindSettingActivity_ViewBinding(RemindSettingActivity target, View source) {
        this.target = target;

        target.anchorSwitch = Utils.findRequiredViewAsType(source, R.id.anchor_switch, "field 'anchorSwitch'", Switch.class);
        target.fansSwitch = Utils.findRequiredViewAsType(source, R.id.fans_switch, "field 'fansSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        RemindSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind call fail the null check.
        this.target = null;

        target.anchorSwitch = null;
        target.fansSwitch = null;
    }
}
