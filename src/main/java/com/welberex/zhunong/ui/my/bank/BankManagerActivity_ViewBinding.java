/*
 * Finds the card list's RecyclerView by id and stores it on the activity; the one-argument
 * constructor searches from the window's decor view. unbind clears the field and throws if called
 * a second time.
 */
package com.welberex.zhunong.ui.my.bank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class BankManagerActivity_ViewBinding implements Unbinder {
  private BankManagerActivity target;

  public BankManagerActivity_ViewBinding(BankManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankManagerActivity_ViewBinding(BankManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
