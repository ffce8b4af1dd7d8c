/*
 * Connects a filter row holder's icon and header fields to the views with ids icon and text, and
 * nulls them on unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.doubts.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BottomSheetRecyclerFilter$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetRecyclerFilter.ViewHolder target;

  public BottomSheetRecyclerFilter$ViewHolder_ViewBinding(BottomSheetRecyclerFilter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.text, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomSheetRecyclerFilter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.header = null;
  }
}
