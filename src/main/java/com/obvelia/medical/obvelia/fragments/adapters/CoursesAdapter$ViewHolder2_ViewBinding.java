package com.obvelia.medical.obvelia.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of CoursesAdapter.ViewHolder2 from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class CoursesAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private CoursesAdapter.ViewHolder2 target;

  public CoursesAdapter$ViewHolder2_ViewBinding(CoursesAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursesAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mainText = null;
  }
}
