/*
 * Finds MedicalFromIndiaFragment's recycler, header and progress bar views by id and assigns them
 * to its fields, and unbind nulls them again. The ids are resolved through the physiology, medical
 * and facebook R classes.
 */
package com.obvelia.medical.obvelia.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;

public class MedicalFromIndiaFragment_ViewBinding implements Unbinder {
  private MedicalFromIndiaFragment target;

  @UiThread
  public MedicalFromIndiaFragment_ViewBinding(MedicalFromIndiaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.head, "field 'head'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalFromIndiaFragment target = this.target;
    // Clearing target before nulling the fields means a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.head = null;
    target.progressBar = null;
  }
}
