package com.obvelia.medical.obvelia.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of MainAdapter.ViewHolder from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class MainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.ViewHolder target;

  public MainAdapter$ViewHolder_ViewBinding(MainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discription = Utils.findRequiredViewAsType(source, R.id.discription, "field 'discription'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, com.google.android.gms.R.id.date, "field 'date'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.discription = null;
    target.date = null;
    target.linearLayout = null;
  }
}
