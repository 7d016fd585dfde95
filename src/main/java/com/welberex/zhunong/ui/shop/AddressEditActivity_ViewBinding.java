/*
 * Binds AddressEditActivity's form views into its fields, routes four tappable views to its click
 * handlers, and undoes both in unbind. The constructor looks up each view by id under the given
 * root. The views that get listeners are held in private fields only so unbind can detach them.
 * tv_save, ll_address and ll_tag have listeners but no activity field. unbind may run once, after
 * the constructor.
 */
package com.welberex.zhunong.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a second unbind throw.
   */
  private AddressEditActivity target;

  private View view7f090a18;

  private View view7f090b4f;

  private View view7f0904de;

  private View view7f0905c1;

  /**
   * Searches the activity window's decor view, so the layout must be set before binding or the
   * required lookups throw.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    target.mSwDefault = Utils.findRequiredViewAsType(source, R.id.sw_default_address, "field 'mSwDefault'", SwitchButton.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // tv_detele is both stored in a field and given a listener, so the activity can show or hide
    // it and also receive its taps.
    view = Utils.findRequiredView(source, R.id.tv_detele, "field 'tvDetele' and method 'onDeteleClick'");
    target.tvDetele = Utils.castView(view, R.id.tv_detele, "field 'tvDetele'", TextView.class);
    view7f090a18 = view;
    // Debounced listener calling the activity through the captured final target; it keeps working
    // after this.target is cleared until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeteleClick();
      }
    });
    // Listener-only bindings: these views exist only in this binder's fields.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    view7f090b4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onAddressClick'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag, "method 'onAddressTagClick'");
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressTagClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally before this.target is cleared, so the fields can still be nulled.
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mEtAddressDetail = null;
    target.mSwDefault = null;
    target.tvTag = null;
    target.tvDetele = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view7f090a18.setOnClickListener(null);
    view7f090a18 = null;
    view7f090b4f.setOnClickListener(null);
    view7f090b4f = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
  }
}
