/*
 * Connects a MallHomeFragment's view fields to the views with matching ids under the given root
 * and routes search button clicks to OnSearchClicked; unbind clears those fields and the click
 * listener. The constructor must run before the fragment touches its views, and unbind may run
 * only once.
 */
package com.welberex.zhunong.ui.mall;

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

public class MallHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MallHomeFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View btnSearchView;

  public MallHomeFragment_ViewBinding(MallHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, so a layout without any of these ids fails right here.
    target.btnIconLeft = Utils.findRequiredViewAsType(source, R.id.btn_icon_left, "field 'btnIconLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'OnSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextDrawable.class);
    btnSearchView = view;
    // DebouncingOnClickListener ignores clicks arriving right after another, on top of the
    // fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchClicked();
      }
    });
    target.btnIconR1 = Utils.findRequiredViewAsType(source, R.id.btn_icon_r1, "field 'btnIconR1'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MallHomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIconLeft = null;
    target.btnSearch = null;
    target.btnIconR1 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshHeader = null;
    target.magicIndicator = null;
    target.titleLayout = null;
    target.textMsg = null;

    // Removing the listener drops its reference to the fragment along with the button.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
