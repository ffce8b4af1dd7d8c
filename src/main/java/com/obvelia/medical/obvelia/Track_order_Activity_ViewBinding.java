/*
 * Connects Track_order_Activity's back button and header text fields to views in its layout by id,
 * throwing if either is missing or has the wrong type. unbind nulls both fields and may run only
 * once.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Track_order_Activity_ViewBinding implements Unbinder {
  private Track_order_Activity target;

  @UiThread
  public Track_order_Activity_ViewBinding(Track_order_Activity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Track_order_Activity_ViewBinding(Track_order_Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Track_order_Activity target = this.target;
    // A second call finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
  }
}
