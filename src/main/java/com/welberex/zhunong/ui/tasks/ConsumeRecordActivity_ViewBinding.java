/*
 * Connects ConsumeRecordActivity's annotated fields and its click handler to views in the layout,
 * and later releases them. The constructor looks up each view by id and assigns most of them to
 * the activity's fields. It gives seven views a debounced listener that forwards to onViewClicked,
 * and it keeps those seven views so their listeners can be removed. unbind clears every field and
 * listener, and it can run only once per binding.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Holds the activity until unbind; a null target marks a binding that has already been released.
 */
public class ConsumeRecordActivity_ViewBinding implements Unbinder {
  private ConsumeRecordActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in the activity's
   * premiumTv field.
   */
  private View premiumTvView;

  private View upgradeTvView;

  private View websiteTvView;

  private View androidDownloadTvView;

  /**
   * The cancel, transfer and acquisition views have no field in the activity, so these references
   * are the only handles kept for them.
   */
  private View cancelIvView;

  private View tvTransferView;

  private View tvAcquisitionView;

  public ConsumeRecordActivity_ViewBinding(ConsumeRecordActivity target) {
    // Uses the window's decor view as the search root, so any view id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeRecordActivity_ViewBinding(final ConsumeRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up when the screen opens.
    target.shareUrlRl = Utils.findRequiredViewAsType(source, R.id.share_url_rl, "field 'shareUrlRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.premium_tv, "field 'premiumTv' and method 'onViewClicked'");
    target.premiumTv = Utils.castView(view, R.id.premium_tv, "field 'premiumTv'", TextView.class);
    premiumTvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_tv, "field 'upgradeTv' and method 'onViewClicked'");
    target.upgradeTv = Utils.castView(view, R.id.upgrade_tv, "field 'upgradeTv'", TextView.class);
    upgradeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.completeRl = Utils.findRequiredViewAsType(source, R.id.complete_rl, "field 'completeRl'", RelativeLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infosTv = Utils.findRequiredViewAsType(source, R.id.infos_tv, "field 'infosTv'", TextView.class);
    target.nameDesc = Utils.findRequiredViewAsType(source, R.id.name_desc, "field 'nameDesc'", TextView.class);
    target.codeDesc = Utils.findRequiredViewAsType(source, R.id.code_desc, "field 'codeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.website_tv, "field 'website_tv' and method 'onViewClicked'");
    target.website_tv = Utils.castView(view, R.id.website_tv, "field 'website_tv'", TextDrawable.class);
    websiteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.website_rl = Utils.findRequiredViewAsType(source, R.id.website_rl, "field 'website_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.android_download_tv, "field 'androidDownloadTv' and method 'onViewClicked'");
    target.androidDownloadTv = Utils.castView(view, R.id.android_download_tv, "field 'androidDownloadTv'", TextView.class);
    androidDownloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_unlock_record = Utils.findRequiredViewAsType(source, R.id.tv_unlock_record, "field 'tv_unlock_record'", TextView.class);
    // Bound only for its click; the description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
    cancelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acquisition, "method 'onViewClicked'");
    tvAcquisitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumeRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding counts as released before the fields are nulled.
    this.target = null;

    target.shareUrlRl = null;
    target.premiumTv = null;
    target.upgradeTv = null;
    target.rv = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.layoutEmpty = null;
    target.completeRl = null;
    target.infoTv = null;
    target.infosTv = null;
    target.nameDesc = null;
    target.codeDesc = null;
    target.website_tv = null;
    target.website_rl = null;
    target.androidDownloadTv = null;
    target.ll_time = null;
    target.tv_time = null;
    target.mRecyclerView = null;
    target.tv_unlock_record = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the activity.
    premiumTvView.setOnClickListener(null);
    premiumTvView = null;
    upgradeTvView.setOnClickListener(null);
    upgradeTvView = null;
    websiteTvView.setOnClickListener(null);
    websiteTvView = null;
    androidDownloadTvView.setOnClickListener(null);
    androidDownloadTvView = null;
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvAcquisitionView.setOnClickListener(null);
    tvAcquisitionView = null;
  }
}
