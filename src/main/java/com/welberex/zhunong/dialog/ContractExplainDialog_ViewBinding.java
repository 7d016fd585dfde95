/*
 * Binds ContractExplainDialog's three views. The constructor looks each one up by id and assigns
 * it to the dialog's field; unbind clears them.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class ContractExplainDialog_ViewBinding implements Unbinder {
    private ContractExplainDialog target;

    public ContractExplainDialog_ViewBinding(ContractExplainDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
        // field in the message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
        target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ContractExplainDialog target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.text_message = null;
        target.tv_know = null;
    }
}
