/*
 * Binds the tab strip, pager, main layout, progress bar and two clickable views of the
 * SolutionsDisplay activity into its fields. The constructor wires report_error to reportError()
 * and the Filter view to showFilters() through debouncing listeners. unbind nulls those fields and
 * detaches both listeners, and throws if called a second time.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class SolutionsDisplay_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there depends on it.
   */
  private SolutionsDisplay target;

  private View report_errorView;
  private View filtersView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window.
   */
  public SolutionsDisplay_ViewBinding(SolutionsDisplay target) {
    this(target, target.getWindow().getDecorView());
  }

  public SolutionsDisplay_ViewBinding(final SolutionsDisplay target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_fragment, "field 'linearLayout'", LinearLayout.class);
    // The same view fills the report_error field and takes the listener that calls reportError().
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'reportError'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", LinearLayout.class);
    report_errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportError();
      }
    });
    // The id Filter is bound to the field filters, and a click on it runs showFilters().
    view = Utils.findRequiredView(source, R.id.Filter, "field 'filters' and method 'showFilters'");
    target.filters = Utils.castView(view, R.id.Filter, "field 'filters'", TextView.class);
    filtersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilters();
      }
    });
    // The view with id progressBar2 fills the progressBar field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SolutionsDisplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.linearLayout = null;
    target.report_error = null;
    target.filters = null;
    target.progressBar = null;

    // Detached so the views no longer hold listeners that capture the activity.
    report_errorView.setOnClickListener(null);
    report_errorView = null;
    filtersView.setOnClickListener(null);
    filtersView = null;
  }
}
