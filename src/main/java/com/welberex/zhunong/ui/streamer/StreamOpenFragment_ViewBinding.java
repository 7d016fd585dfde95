/*
 * ButterKnife binding for StreamOpenFragment. The constructor finds each required view in the
 * fragment's root by id and assigns it to the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's handler methods, keeping each clicked view in its own field.
 * unbind clears the fields, detaches every listener and drops the target, so it may run only once;
 * a second call throws.
 */
package com.welberex.zhunong.ui.streamer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;

/**
 * Created with the fragment as target and its inflated root as source; the fragment keeps this as
 * its Unbinder for later release.
 */
public class StreamOpenFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind uses this to reject a second call.
   */
  private StreamOpenFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View view2131298153;
  private View view2131297204;
  private View view2131297696;
  private View view2131297695;
  private View view2131299449;
  private View view2131299448;
  private View view2131297609;
  private View view2131299028;
  private View view2131297503;

  public StreamOpenFragment_ViewBinding(final StreamOpenFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so a layout change fails here at once.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'mTvTheme'", TextView.class);
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    target.mSwShowLocation = Utils.findRequiredViewAsType(source, R.id.switch_show_location, "field 'mSwShowLocation'", SwitchButton.class);
    // The two separator lines are bound as plain View, with no cast.
    target.mViewLineFindLocation = Utils.findRequiredView(source, R.id.view_line_find_location, "field 'mViewLineFindLocation'");
    target.mLlFindLocation = Utils.findRequiredViewAsType(source, R.id.ll_find_location, "field 'mLlFindLocation'", LinearLayout.class);
    target.mSwFindLocation = Utils.findRequiredViewAsType(source, R.id.switch_find_location, "field 'mSwFindLocation'", SwitchButton.class);
    target.mViewLineLocation = Utils.findRequiredView(source, R.id.view_line_location, "field 'mViewLineLocation'");
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    // Handler bindings start here; the quoted method name appears only in the error when the id
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.rl_cover, "method 'onCoverClick'");
    view2131298153 = view;
    // The debouncing listener ignores further clicks until its re-enable runnable has run on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverClick();
      }
    });
    // iv_delete is the same view already bound to mIvDelete; it also serves as the delete click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_theme, "method 'onThemeClick'");
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThemeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_goods, "method 'onGoodsClick'");
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsClick();
      }
    });
    // The two switch rows take clicks through separate view_switch_* views, not through the
    // SwitchButton fields bound above.
    view = Utils.findRequiredView(source, R.id.view_switch_show_location, "method 'onShowLocationClick'");
    view2131299449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_switch_find_location, "method 'onFindLocationClick'");
    view2131299448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindLocationClick();
      }
    });
    // ll_location is likewise both the mLlLocation field and the address click target.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onAddressClick'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    view2131299028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onAgreementClick'");
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamOpenFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no references to these views after unbind.
    target.mIvCover = null;
    target.mIvDelete = null;
    target.mEtTitle = null;
    target.mTvTheme = null;
    target.mTvGoods = null;
    target.mSwShowLocation = null;
    target.mViewLineFindLocation = null;
    target.mLlFindLocation = null;
    target.mSwFindLocation = null;
    target.mViewLineLocation = null;
    target.mLlLocation = null;
    target.mTvAddress = null;
    target.mTvAgreement = null;

    // Removing each listener also releases the anonymous listener object, which captured the
    // fragment as target.
    view2131298153.setOnClickListener(null);
    view2131298153 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131299449.setOnClickListener(null);
    view2131299449 = null;
    view2131299448.setOnClickListener(null);
    view2131299448 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131299028.setOnClickListener(null);
    view2131299028 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
