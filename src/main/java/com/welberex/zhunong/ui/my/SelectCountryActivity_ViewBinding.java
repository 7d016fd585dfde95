/*
 * Attaches SelectCountryActivity's country_view to its countrySelectView field and clears the
 * field again on unbind, which throws if the bindings were already cleared.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.selectbank.view.CitySelectView;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  /**
   * With no source view given, view lookups search the activity window's whole decor view.
   */
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    target.countrySelectView = Utils.findRequiredViewAsType(source, R.id.country_view, "field 'countrySelectView'", CitySelectView.class);
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySelectView = null;
  }
}
