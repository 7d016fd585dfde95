/*
 * Connects ScoreConversionActivity to its layout. The constructor looks up four views by id into
 * the activity's fields and attaches a debouncing click listener to three more views, each
 * forwarding to onViewClicked, which tells them apart by view id. The three click views are kept
 * in fields so unbind can detach their listeners and clear every reference once the screen is
 * done.
 */
package com.welberex.zhunong.ui.tasks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScoreConversionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ScoreConversionActivity target;

  private View view2131297369;

  private View view2131296495;

  private View view2131297965;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found.
   */
  public ScoreConversionActivity_ViewBinding(ScoreConversionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreConversionActivity_ViewBinding(final ScoreConversionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception naming the field if the id is absent or the view
    // has another type, rather than leaving a null field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.nowScoreTv = Utils.findRequiredViewAsType(source, R.id.now_score_tv, "field 'nowScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131297369 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_conversion, "method 'onViewClicked'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_tv, "method 'onViewClicked'");
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreConversionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    target.nowScoreTv = null;

    // Detaching the listeners drops their reference to the activity.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
  }
}
