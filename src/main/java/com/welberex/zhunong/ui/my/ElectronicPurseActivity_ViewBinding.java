/*
 * Binds the activity's view fields to the views with matching ids and routes taps on five views to
 * onViewClicked, and unbind undoes both. The constructor must run after the content view is set,
 * because it looks up views under the window's decor view. Unbind may run only once: a second call
 * throws. Each click passes through a DebouncingOnClickListener, which drops a further click that
 * arrives before the main thread's next pass, apart from the activity's own one-second window on
 * the roll button.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ElectronicPurseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ElectronicPurseActivity target;

    @UiThread
    public ElectronicPurseActivity_ViewBinding(ElectronicPurseActivity target) {
        // When only the activity is given, the window's decor view is the search root for every
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronicPurseActivity_ViewBinding(ElectronicPurseActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing from the layout or
        // its view is not of the given class, so a layout change shows up here at bind time.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.et_transfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'et_transfer'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.iv_title_pic = Utils.findRequiredViewAsType(source, R.id.iv_title_pic, "field 'iv_title_pic'", CircleImageView.class);
        target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
        target.rv_sun = Utils.findRequiredViewAsType(source, R.id.rv_sun, "field 'rv_sun'", RecyclerView.class);
        target.ll_linear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'll_linear'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
        // Clickable views are kept in fields so unbind can remove their listeners.
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five handlers call the same method, which switches on the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_roll, "method 'onViewClicked'");
        rollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet_detail, "method 'onViewClicked'");
        walletDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
        withdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronicPurseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mRlTitle = null;
        target.tv_num = null;
        target.et_transfer = null;
        target.et_phone = null;
        target.iv_title_pic = null;
        target.img_level = null;
        target.magicIndicator = null;
        target.ll_transfer = null;
        target.rv_sun = null;
        target.ll_linear = null;

        // Removing the listeners drops each view's reference back to the activity held by its
        // anonymous listener.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        allView.setOnClickListener(null);
        allView = null;
        rollView.setOnClickListener(null);
        rollView = null;
        walletDetailView.setOnClickListener(null);
        walletDetailView = null;
        withdrawalView.setOnClickListener(null);
        withdrawalView = null;
    }

    /**
     * Set only between binding and unbind; these are the views whose listeners need removing.
     */
    private View titleLeftView;
    private View allView;
    private View rollView;
    private View walletDetailView;
    private View withdrawalView;
}
