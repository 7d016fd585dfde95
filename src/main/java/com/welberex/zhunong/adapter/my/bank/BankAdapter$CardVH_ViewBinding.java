/*
 * Connects the seven view fields of BankAdapter.CardVH to views in a card row, and later
 * disconnects them. The constructor finds each id under the source view and casts it to the
 * field's type. unbind clears the stored holder before it nulls the fields, so a second unbind
 * throws instead of running again.
 */
package com.welberex.zhunong.adapter.my.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;
import com.welberex.zhunong.view.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BankAdapter$CardVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private BankAdapter.CardVH target;

  @UiThread
  public BankAdapter$CardVH_ViewBinding(BankAdapter.CardVH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes ButterKnife fail with the quoted field name in
    // its message.
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imgbg = Utils.findRequiredViewAsType(source, R.id.imgbg, "field 'imgbg'", RoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCardName = Utils.findRequiredViewAsType(source, R.id.text_cardname, "field 'textCardName'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TypefaceTextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    BankAdapter.CardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChecked = null;
    target.imgDel = null;
    target.imgbg = null;
    target.textName = null;
    target.textCardName = null;
    target.textNumber = null;
    target.rootLayout = null;
  }
}
