/*
 * Connects ShareCodeActivity to its layout. The constructor looks up five views into the
 * activity's fields and gives four buttons click listeners that call the activity's save, WeChat,
 * timeline and link handlers. The clicked views are kept in this object so that unbind can later
 * remove their listeners and clear the activity's fields, and unbind works only once.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ShareCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are already cleared.
   */
  private ShareCodeActivity target;

  /**
   * Kept only so unbind can reach these views, because the activity holds no field for them.
   */
  private View tvSaveView;
  private View tvWechatView;
  private View tvTimelineView;
  private View tvLinkView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the quoted
    // field name appears in the message.
    target.mFlSaveContainer = Utils.findRequiredViewAsType(source, R.id.fl_save_container, "field 'mFlSaveContainer'", FrameLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    tvSaveView = view;
    // Debounced through ButterKnife's DebouncingOnClickListener, so a quick double tap does not
    // run the save twice. The same applies to the three share buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onWechatClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeline, "method 'onTimelineClick'");
    tvTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimelineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onLinkClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareCodeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code running after unbind must
    // not use them.
    target.mFlSaveContainer = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvQrcode = null;
    target.mTvCode = null;

    // Removing each listener drops the anonymous class that captured target, then the view
    // reference itself is released.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvTimelineView.setOnClickListener(null);
    tvTimelineView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
