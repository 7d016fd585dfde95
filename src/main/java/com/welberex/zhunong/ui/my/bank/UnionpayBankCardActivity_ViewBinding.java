/*
 * Binds UnionpayBankCardActivity's four input fields and two clickable views, and releases them on
 * unbind. The inputs go into etCardNum, etCardName, etCardNo and etCardPhone. agree_tv and
 * delet_rl both forward the tapped view to onViewClicked, which tells them apart by id.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class UnionpayBankCardActivity_ViewBinding implements Unbinder {
    private UnionpayBankCardActivity target;

    private View view2131296385;
    private View view2131296696;

    public UnionpayBankCardActivity_ViewBinding(UnionpayBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnionpayBankCardActivity_ViewBinding(final UnionpayBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or is not an EditText, so all four must be in the
        // layout.
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'etCardPhone'", EditText.class);
        // The view is kept in a field so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
        view2131296385 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap on confirm normally
        // sends one bind request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delet_rl, "method 'onViewClicked'");
        view2131296696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnionpayBankCardActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCardNum = null;
        target.etCardName = null;
        target.etCardNo = null;
        target.etCardPhone = null;

        // Clearing the listeners drops each anonymous listener's hold on the activity.
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
    }
}
