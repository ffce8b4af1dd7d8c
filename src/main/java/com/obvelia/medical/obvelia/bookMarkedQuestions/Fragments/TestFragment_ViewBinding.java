/*
 * Connects TestFragment's view fields to views in the inflated layout and sends clicks on the ok
 * button to ok_b; unbind undoes all of it.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  private View view7f0903e4;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerViewMain'", RecyclerView.class);
    target.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    target.firstLinearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'firstLinearLayout'", LinearLayout.class);
    target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.name, "field 'name'", TextView.class);
    // The ok button is looked up once and kept in view7f0903e4, so that unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'ok_b'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    view7f0903e4 = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a quick double
    // tap calls ok_b once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_b();
      }
    });
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.recyclerViewMain = null;
    target.relShimmer = null;
    target.firstLinearLayout = null;
    target.filters = null;
    target.no_data = null;
    target.name = null;
    target.ok_btn = null;

    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
