/*
 * Connects StreamHeraldUpdateActivity to its layout. The constructor finds each view by id under a
 * root view, stores most of them in the activity's fields, and wires nine views to debounced click
 * handlers on the activity. The three set buttons get handlers but no field, so this object's
 * tracking fields are the only references kept to them. unbind clears the activity's fields and
 * then removes every listener, and it can run only once.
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
import com.welberex.zhunong.view.RoundTextView;

public class StreamHeraldUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null here means the bindings are already cleared.
   */
  private StreamHeraldUpdateActivity target;

  /**
   * Views carrying a click listener, kept so that unbind can detach it.
   */
  private View ivCoverView;
  private View ivDeleteView;
  private View tvPublishView;
  private View llLocationView;
  private View switchShowLocationView;
  private View switchFindLocationView;
  private View rtvSetThemeView;
  private View rtvSetGoodsView;
  private View rtvSetTimeView;

  /**
   * Searches the window's decor view, so the content view must already be set before this runs.
   */
  public StreamHeraldUpdateActivity_ViewBinding(StreamHeraldUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException with the quoted description if the id is missing or
   * the view is of another class. The first failure stops construction, leaving the fields
   * assigned before it already set.
   */
  public StreamHeraldUpdateActivity_ViewBinding(final StreamHeraldUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up uncast for the listener and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onCoverClick'");
    target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    ivCoverView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onDeleteClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'mTvTheme'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Divider views need no cast and are stored as plain View.
    target.mViewLineFindLocation = Utils.findRequiredView(source, R.id.view_line_find_location, "field 'mViewLineFindLocation'");
    target.mLlFindLocation = Utils.findRequiredViewAsType(source, R.id.ll_find_location, "field 'mLlFindLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onPublishClick'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", RoundTextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
    // mViewLineLocation is a plain View, like mViewLineFindLocation above.
    target.mViewLineLocation = Utils.findRequiredView(source, R.id.view_line_location, "field 'mViewLineLocation'");
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onAddressClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    // The switches are bound to clicks, not to a checked-change listener. Their handlers run on
    // taps only, not when code changes the checked state.
    view = Utils.findRequiredView(source, R.id.switch_show_location, "field 'mSwShowLocation' and method 'onShowLocationClick'");
    target.mSwShowLocation = Utils.castView(view, R.id.switch_show_location, "field 'mSwShowLocation'", SwitchButton.class);
    switchShowLocationView = view;
    // DebouncingOnClickListener shares one flag across all its instances. Two taps on any bound
    // views before the main thread's next message count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_find_location, "field 'mSwFindLocation' and method 'onFindLocationClick'");
    target.mSwFindLocation = Utils.castView(view, R.id.switch_find_location, "field 'mSwFindLocation'", SwitchButton.class);
    switchFindLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindLocationClick();
      }
    });
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    // With no field to fill, the description names only the method. This view is reachable only
    // through rtvSetThemeView.
    view = Utils.findRequiredView(source, R.id.rtv_set_theme, "method 'onSetThemeClick'");
    rtvSetThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetThemeClick();
      }
    });
    // Like the theme button, it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.rtv_set_goods, "method 'onSetGoodsClick'");
    rtvSetGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetGoodsClick();
      }
    });
    // The last handler-only binding. The set buttons bound here have no fields in the activity, so
    // unbind clears none for them.
    view = Utils.findRequiredView(source, R.id.rtv_set_time, "method 'onSetTimeClick'");
    rtvSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetTimeClick();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing, so a repeated call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    StreamHeraldUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.mIvCover = null;
    target.mIvDelete = null;
    target.mEtTitle = null;
    target.mTvTime = null;
    target.mTvTheme = null;
    target.mTvAddress = null;
    target.mViewLineFindLocation = null;
    target.mLlFindLocation = null;
    target.mTvPublish = null;
    target.mViewLineLocation = null;
    target.mLlLocation = null;
    target.mSwShowLocation = null;
    target.mSwFindLocation = null;
    target.mTvGoods = null;

    // Removing each listener drops its captured target, so the views no longer keep the activity
    // reachable. None of these tracking fields is null here, because construction either finished
    // or threw.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    switchShowLocationView.setOnClickListener(null);
    switchShowLocationView = null;
    switchFindLocationView.setOnClickListener(null);
    switchFindLocationView = null;
    rtvSetThemeView.setOnClickListener(null);
    rtvSetThemeView = null;
    rtvSetGoodsView.setOnClickListener(null);
    rtvSetGoodsView = null;
    rtvSetTimeView.setOnClickListener(null);
    rtvSetTimeView = null;
  }
}
