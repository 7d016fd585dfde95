/*
 * Binds the search screen's views into a SearchActivity's fields and attaches click handlers, then
 * undoes both in unbind. The constructor looks up each view by resource id under the given root
 * and stores it in the activity. For each clickable view it attaches a debouncing listener that
 * forwards to one of the activity's handlers, and keeps the view in a private field so unbind can
 * remove that listener later. Six views share onViewClicked(View), which receives the tapped view
 * so the activity can tell them apart. unbind may run only once, after the constructor; a second
 * call throws.
 */
package com.welberex.zhunong.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TextDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Each view that gets a click listener is held in one of these ten fields, matching the ten
   * setOnClickListener calls below, so unbind can detach every listener.
   */
  private View view7f0909db;

  private View view7f0902ef;

  private View view7f090a8e;

  private View view7f090a8f;

  private View view7f090a3e;

  private View view7f090a3f;

  private View view7f0900e3;

  private View view7f0903a2;

  private View view7f09025a;

  private View view7f090253;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set before this runs or the required lookups throw.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the Utils lookup throw, with the description
   * string naming the field or method; binding stops there, and fields bound before that point
   * stay set.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.titleLayoutTop = Utils.findRequiredViewAsType(source, R.id.title_layout_top, "field 'titleLayoutTop'", RelativeLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onSeachClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0909db = view;
    // The listener captures the constructor's final target parameter, not this.target, so clearing
    // this.target in unbind does not silence it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeachClicked();
      }
    });
    target.layoutHistoryItem = Utils.findRequiredViewAsType(source, R.id.layout_history_item, "field 'layoutHistoryItem'", LinearLayout.class);
    target.layoutHistoryTitle = Utils.findRequiredViewAsType(source, R.id.layout_history_title, "field 'layoutHistoryTitle'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edit'", EditText.class);
    target.textFind = Utils.findRequiredViewAsType(source, R.id.text_find, "field 'textFind'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onDeleteClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
    // tv_item1, tv_item2, both flash items and the two fl_ views all call onViewClicked(v) with
    // the tapped view, so that handler must branch on v's id.
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
    target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    view7f090a8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
    target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    view7f090a8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_item3 gets a field but no listener; in this binding, taps in the item3 and flash-item3
    // groups are handled only through fl_item3 and fl_flash_item3.
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextDrawable.class);
    view = Utils.findRequiredView(source, R.id.tv_flash_item1, "field 'tvFItem1' and method 'onViewClicked'");
    target.tvFItem1 = Utils.castView(view, R.id.tv_flash_item1, "field 'tvFItem1'", TextView.class);
    view7f090a3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash_item2, "field 'tvFItem2' and method 'onViewClicked'");
    target.tvFItem2 = Utils.castView(view, R.id.tv_flash_item2, "field 'tvFItem2'", TextView.class);
    view7f090a3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFItem3 = Utils.findRequiredViewAsType(source, R.id.tv_flash_item3, "field 'tvFItem3'", TextDrawable.class);
    target.llGoodsItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_goods_item_title, "field 'llGoodsItemTitle'", ShadowLayout.class);
    target.llFlashItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_flash_item_title, "field 'llFlashItemTitle'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_back_top, "field 'btnBackTop' and method 'onBackClicked'");
    target.btnBackTop = Utils.castView(view, R.id.btn_back_top, "field 'btnBackTop'", ImageView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClearClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Listener-only binding: the activity gets no field for this view, so the reference is held
    // only here for unbind.
    view = Utils.findRequiredView(source, R.id.fl_item3, "method 'onViewClicked'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_flash_item3, "method 'onViewClicked'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled; a second call
    // finds null and throws.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so the activity no longer holds the views after
    // unbinding.
    target.titleLayoutTop = null;
    target.tvCancle = null;
    target.layoutHistoryItem = null;
    target.layoutHistoryTitle = null;
    target.edit = null;
    target.textFind = null;
    target.recyclerView = null;
    target.imgDelete = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvFItem1 = null;
    target.tvFItem2 = null;
    target.tvFItem3 = null;
    target.llGoodsItemTitle = null;
    target.llFlashItemTitle = null;
    target.scrollView = null;
    target.layoutResult = null;
    target.magicIndicator = null;
    target.rlvData = null;
    target.line = null;
    target.btnBackTop = null;
    target.ivClear = null;
    target.llSearch = null;

    // Each listener references the activity, so it is detached first; the view field is then
    // nulled so this binder no longer holds the view either.
    view7f0909db.setOnClickListener(null);
    view7f0909db = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f090a8e.setOnClickListener(null);
    view7f090a8e = null;
    view7f090a8f.setOnClickListener(null);
    view7f090a8f = null;
    view7f090a3e.setOnClickListener(null);
    view7f090a3e = null;
    view7f090a3f.setOnClickListener(null);
    view7f090a3f = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
