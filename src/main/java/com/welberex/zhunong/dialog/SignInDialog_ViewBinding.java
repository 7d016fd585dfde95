/*
 * Wires a SignInDialog to its layout by storing the grid and two text views into the dialog's
 * fields and attaching a debouncing close listener. unbind() clears them again and throws if
 * called twice. A missing id or a view of the wrong type makes the constructor throw.
 */
package com.welberex.zhunong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class SignInDialog_ViewBinding implements Unbinder {
    private SignInDialog target;

    private View view2131298347;

    public SignInDialog_ViewBinding(SignInDialog target, View source) {
        this.target = target;

        View view;
        target.signRv = Utils.findRequiredViewAsType(source, R.id.sign_rv, "field 'signRv'", RecyclerView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_in_close, "method 'onCloseClick'");
        view2131298347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the dialog's close handler, which dismisses it.
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignInDialog target = this.target;
        // The first unbind() clears target, so a second call fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog's views are unusable until they are bound again.
        target.signRv = null;
        target.signTv = null;
        target.codeTv = null;

        view2131298347.setOnClickListener(null);
        view2131298347 = null;
    }
}
