/*
 * Binds the HbShopActivity view fields to their layout views by id and attaches a debounced click
 * listener on btn_search that calls OnSearchClicked. Each lookup is required and casts to the
 * field's type. unbind sets the fields back to null, removes the click listener, and throws on a
 * second call.
 */
package com.welberex.zhunong.ui.home;

import android.view.View;
import android.widget.ImageView;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HbShopActivity_ViewBinding implements Unbinder {
  private HbShopActivity target;

  private View btnSearchView;

  public HbShopActivity_ViewBinding(HbShopActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HbShopActivity_ViewBinding(final HbShopActivity target, View source) {
    this.target = target;

    View view;
    target.btnIconLeft = Utils.findRequiredViewAsType(source, R.id.btn_icon_left, "field 'btnIconLeft'", ImageView.class);
    // The btn_search view is kept, both to cast into btnSearch and so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'OnSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextDrawable.class);
    btnSearchView = view;
    // DebouncingOnClickListener passes a click on to OnSearchClicked, and OnSearchClicked also
    // does its own ButtonUtils double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchClicked();
      }
    });
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HbShopActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIconLeft = null;
    target.btnSearch = null;
    target.textMsg = null;
    target.titleLayout = null;
    target.magicIndicator = null;
    target.refreshHeader = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
