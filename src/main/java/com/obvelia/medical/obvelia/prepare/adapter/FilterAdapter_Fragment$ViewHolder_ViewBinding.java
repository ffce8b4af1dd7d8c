package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of FilterAdapter_Fragment.ViewHolder from the row view. Every lookup
 * is required and throws when the id is missing or names a view of another type. unbind() may run
 * only once.
 */
public class FilterAdapter_Fragment$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter_Fragment.ViewHolder target;

  public FilterAdapter_Fragment$ViewHolder_ViewBinding(FilterAdapter_Fragment.ViewHolder target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter_Fragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
  }
}
