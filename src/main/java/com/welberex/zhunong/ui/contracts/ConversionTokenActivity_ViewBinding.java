/*
 * Connects ConversionTokenActivity to its layout. Each annotated field is looked up by id and
 * assigned. The four clickable views get listeners that all forward to onViewClicked, which
 * branches on the view id. The click views are kept in fields so that unbind can detach their
 * listeners. unbind clears the target first, so the bindings can be released only once.
 */
package com.welberex.zhunong.ui.contracts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ConversionTokenActivity_ViewBinding implements Unbinder {
  private ConversionTokenActivity target;

  private View view7f090816;

  private View view7f090194;

  private View view7f09008c;

  private View view7f09088d;

  public ConversionTokenActivity_ViewBinding(ConversionTokenActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ConversionTokenActivity_ViewBinding(final ConversionTokenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type.
    target.yuanbaoTv = Utils.findRequiredViewAsType(source, R.id.yuanbao_tv, "field 'yuanbaoTv'", TextView.class);
    target.useYuanbaoTv = Utils.findRequiredViewAsType(source, R.id.use_yuanbao_tv, "field 'useYuanbaoTv'", TextView.class);
    target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ll_t = Utils.findRequiredViewAsType(source, R.id.ll_t, "field 'll_t'", LinearLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_charge_ll, "method 'onViewClicked'");
    view7f090816 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap on sure_tv starts only one password check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    view7f09088d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversionTokenActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuanbaoTv = null;
    target.useYuanbaoTv = null;
    target.etToken = null;
    target.titleTv = null;
    target.ll_t = null;
    target.ruleTv = null;
    target.rateTv = null;
    target.urlTv = null;

    // The listeners hold target, so they are detached before the view references are dropped.
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09088d.setOnClickListener(null);
    view7f09088d = null;
  }
}
