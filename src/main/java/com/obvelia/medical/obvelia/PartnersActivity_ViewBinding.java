/*
 * Fills PartnersActivity's grid, progress bar, back button and header fields from its layout, and
 * nulls them again in unbind. The one-argument constructor searches the activity's decor view, and
 * each lookup requires the view to exist with the stated class. No click listener is attached
 * here, because the activity wires its back button itself.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnersActivity_ViewBinding implements Unbinder {
  private PartnersActivity target;

  public PartnersActivity_ViewBinding(PartnersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnersActivity_ViewBinding(PartnersActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'head'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.gridView = null;
    target.progressBar = null;
    target.toolbar_back = null;
    target.head = null;
  }
}
