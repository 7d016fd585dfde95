/*
 * Wires the personal-info screen's views to PersonalInfoActivity. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches click
 * listeners that forward to the activity's handler methods. The View fields here keep each clicked
 * view so that unbind can detach its listener later. Construction must come first, and unbind may
 * run only once: a second call throws because target is already null.
 */
package com.welberex.zhunong.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * The header image view, kept only so unbind can clear its click listener; the other View fields
   * below do the same for the clickable row containers.
   */
  private View view7f0903d6;

  private View view7f090559;

  private View view7f0905a2;

  private View view7f0904e8;

  private View view7f0904e3;

  private View view7f09050c;

  private View view7f090576;

  private View view7f090539;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from source, so a layout without tv_tip stops construction here.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // iv_header is both a field and a click target, so one lookup feeds the cast into the activity
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onHeaderClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    view7f0903d6 = view;
    // DebouncingOnClickListener shares one enabled flag across all instances, so a second tap on
    // any bound view is dropped if it arrives before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The row containers from here on are bound for clicks only; their views are not copied into
    // the activity and are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onNickNameClick'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onSexClick'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onBirthdayClick'");
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onAreaClick'");
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onEducationClick'");
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onProfessionClick'");
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest, "method 'onInterestClick'");
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling lets the rest of the method clear the activity's fields
    // while this.target already reads null.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the old view tree.
    target.mTvTip = null;
    target.mIvHeader = null;
    target.mTvUserName = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvArea = null;
    target.mTvPhone = null;
    target.mTvEducation = null;
    target.mTvProfession = null;
    target.mTvInterest = null;
    target.tvTime = null;

    // Detaching each listener removes the path from the view back to target through the anonymous
    // listener.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
  }
}
