/*
 * Looks up six views of FlowScoreActivity by id and stores them in the activity's fields. Clicks
 * on tv_next are routed to onViewClicked through a debouncing listener. unbind may run only once:
 * it nulls every field it filled and detaches the click listener from the kept tv_next reference.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.AmountView;
import com.welberex.zhunong.view.RoundTextView;

public class FlowScoreActivity_ViewBinding implements Unbinder {
  private FlowScoreActivity target;

  private View tvNextView;

  public FlowScoreActivity_ViewBinding(FlowScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowScoreActivity_ViewBinding(final FlowScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or has another view
    // type. A layout change that drops or retypes one of these views therefore fails here, at
    // binding time, rather than later at use.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.severalfoldTv = Utils.findRequiredViewAsType(source, R.id.severalfold_tv, "field 'severalfoldTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
    target.mSubsView = Utils.findRequiredViewAsType(source, R.id.subs_view, "field 'mSubsView'", AmountView.class);
    target.flowScoreTv = Utils.findRequiredViewAsType(source, R.id.flow_score_tv, "field 'flowScoreTv'", TextView.class);
    // tv_next both fills mTvNext and receives clicks, so it is found once and then cast
    // separately. The raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view, which is tv_next itself, is passed on so that onViewClicked can read
        // its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the binding drop its own reference before the activity's fields are
    // nulled through the copy.
    FlowScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTv = null;
    target.severalfoldTv = null;
    target.unitPriceTv = null;
    target.mSubsView = null;
    target.flowScoreTv = null;
    target.mTvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
