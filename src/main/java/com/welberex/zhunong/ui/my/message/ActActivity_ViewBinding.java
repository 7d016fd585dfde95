/*
 * Looks up ActActivity's recycler view by id in the given view, which defaults to the window's
 * decor view, and assigns it to the activity's field. unbind clears the field, and calling unbind
 * a second time throws.
 */
package com.welberex.zhunong.ui.my.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberex.zhunong.R;

public class ActActivity_ViewBinding implements Unbinder {
  private ActActivity target;

  public ActActivity_ViewBinding(ActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActActivity_ViewBinding(ActActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
