/*
 * Wires the annotated fields and click handler of TransferredIncomeActivity to the views of its
 * layout, and releases them again in unbind. The constructor looks up each view by id and stores
 * it in the matching field. It then attaches debounced listeners to tv_all and tv_roll, and both
 * forward to onViewClicked. The two clickable views are kept in fields so unbind can remove their
 * listeners later.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class TransferredIncomeActivity_ViewBinding implements Unbinder {
  private TransferredIncomeActivity target;

  private View viewTvAll;

  private View viewTvRoll;

  public TransferredIncomeActivity_ViewBinding(TransferredIncomeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferredIncomeActivity_ViewBinding(final TransferredIncomeActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is not in the layout or the view
    // is not of the given class.
    target.tv_text_gold = Utils.findRequiredViewAsType(source, R.id.tv_text_gold, "field 'tv_text_gold'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_transfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'et_transfer'", EditText.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.tv_account_num = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tv_account_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so one quick tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "method 'onViewClicked'");
    viewTvRoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferredIncomeActivity target = this.target;
    // unbind can run only once, because target is set to null here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_gold = null;
    target.tv_text = null;
    target.tv_text2 = null;
    target.tv_num = null;
    target.et_transfer = null;
    target.ll_account = null;
    target.tv_account_num = null;

    // Listeners are removed and view references dropped so the views no longer point back to the
    // activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvRoll.setOnClickListener(null);
    viewTvRoll = null;
  }
}
