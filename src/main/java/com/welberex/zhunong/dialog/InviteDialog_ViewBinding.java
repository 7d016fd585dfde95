/*
 * Connects an InviteDialog's views to its fields and handlers, and later takes that connection
 * apart. The constructor finds each required view inside the source view and assigns it to a field
 * on the target. It adds a text watcher that passes every edit of the input box to onTextChange,
 * and debounced click listeners that call onDoneClick, onCloseClick and onScanClick. Each view
 * that gets a listener is also kept in a field of its own so unbind can detach it. unbind may run
 * only once: it clears the target's fields and the listeners, and it throws on a second call.
 */
package com.welberex.zhunong.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.RoundTextView;

public class InviteDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is what the second-call check tests.
     */
    private InviteDialog target;

    private View view7f0901fe;
    /**
     * The same watcher instance has to be passed to removeTextChangedListener, because a new
     * instance would not match and the old one would stay attached.
     */
    private TextWatcher view7f0901feTextWatcher;
    private View view7f090a1e;
    private View view7f0903a3;
    private View view7f090426;

    public InviteDialog_ViewBinding(final InviteDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.et, "field 'mEt' and method 'onTextChange'");
        target.mEt = Utils.castView(view, R.id.et, "field 'mEt'", EditText.class);
        view7f0901fe = view;
        view7f0901feTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged forwards anything, so the target receives the whole current
                // text after each edit.
                target.onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0901feTextWatcher);
        target.mLlPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onDoneClick'");
        target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", RoundTextView.class);
        view7f090a1e = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onDoneClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
        // iv_close and iv_scan have no target field; only their listeners need clearing in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view7f0903a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScanClick'");
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
    }

    @Override
    public void unbind() {
        InviteDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else so that a second unbind hits the check above and throws
        // instead of detaching twice.
        this.target = null;

        target.mEt = null;
        target.mLlPerson = null;
        target.mIv = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvDone = null;

        ((TextView) view7f0901fe).removeTextChangedListener(view7f0901feTextWatcher);
        // The watcher was removed just above while its reference was still set, and only then
        // nulled.
        view7f0901feTextWatcher = null;
        view7f0901fe = null;
        // Removing the listeners drops the anonymous classes that capture the final target.
        view7f090a1e.setOnClickListener(null);
        view7f090a1e = null;
        view7f0903a3.setOnClickListener(null);
        view7f0903a3 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
    }
}
