/*
 * Connects a SubjectStrengthFragment to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the fragment and fails at once if a required view is absent.
 * It also routes clicks on the filter view to the fragment's filter method. unbind reverses this
 * and may be called only once.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;

public class SubjectStrengthFragment_ViewBinding implements Unbinder {
  private SubjectStrengthFragment target;

  /**
   * Kept so unbind can remove the click listener set on the filter view.
   */
  private View view7f090227;

  public SubjectStrengthFragment_ViewBinding(final SubjectStrengthFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'head'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    // Looked up once and then cast, because the same view serves both as the filter field and as
    // the click source.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.filter, "field 'filter' and method 'filter'");
    target.filter = Utils.castView(view, com.obvelia.medical.obvelia.R.id.filter, "field 'filter'", TextView.class);
    view7f090227 = view;
    // Debounced, so a rapid second tap is ignored while the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubjectStrengthFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.head = null;
    target.toolbar_back = null;
    target.filter = null;
    target.progressBar = null;

    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
