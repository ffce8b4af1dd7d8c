/*
 * Connects PrepareTestTestFragment's view fields to views in its inflated layout by id, and
 * resolves its highlight colour, when constructed. unbind clears the same view fields. Each lookup
 * is required, so a missing id or a view of the wrong type makes construction throw an exception
 * that names the field. The fragment must use a layout that contains every listed id.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareTestTestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private PrepareTestTestFragment target;

  public PrepareTestTestFragment_ViewBinding(PrepareTestTestFragment target, View source) {
    this.target = target;

    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'recyclerView'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.recyclerViewSuggested = Utils.findRequiredViewAsType(source, R.id.recycler_view_main1, "field 'recyclerViewSuggested'", RecyclerView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.llMainView, "field 'llMainView'", LinearLayout.class);
    target.relShimmer = Utils.findRequiredViewAsType(source, R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.footerTests = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerTests'", LinearLayout.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field 'prepare_footer'", TextView.class);
    target.tests_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field 'tests_footer'", TextView.class);
    target.test_image = Utils.findRequiredViewAsType(source, R.id.footer_layout_tests_image_view, "field 'test_image'", ImageView.class);

    // The colour is resolved once, from the layout's context at bind time, so it does not follow
    // later changes unless the views are bound again.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    PrepareTestTestFragment target = this.target;
    // Unbinding twice throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor; defaultColor is a primitive and is left as it
    // is.
    target.recyclerViewMain = null;
    target.progressBar = null;
    target.name = null;
    target.recyclerView = null;
    target.no_data = null;
    target.logout = null;
    target.recyclerViewSuggested = null;
    target.llMainView = null;
    target.relShimmer = null;
    target.footerPrepare = null;
    target.footerHomeLinear = null;
    target.footerTests = null;
    target.prepare_footer = null;
    target.tests_footer = null;
    target.test_image = null;
  }
}
