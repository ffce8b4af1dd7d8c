/*
 * Connects the annotated fields and click handlers of Prepare_Activity to views found under a
 * source view, and undoes that in unbind. The constructor looks up each id, fails if a required
 * one is absent, and attaches debouncing listeners that call searchClick and clickPrepare. It also
 * resolves colorPrimary and keeps both clickable views so unbind can detach their listeners.
 */
package com.obvelia.medical.obvelia.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.physiology.R;

public class Prepare_Activity_ViewBinding implements Unbinder {
  private Prepare_Activity target;

  private View searchMainClickView;

  private View footerClickView;

  /**
   * Uses the window's decor view as the source, so it only finds the views once the content view
   * has been set.
   */
  public Prepare_Activity_ViewBinding(Prepare_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Prepare_Activity_ViewBinding(final Prepare_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.pager, "field 'pager'", ViewPager.class);
    target.one = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.one, "field 'one'", LinearLayout.class);
    // search_main is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.search_main, "field 'search_main' and method 'searchClick'");
    target.search_main = Utils.castView(view, com.obvelia.medical.obvelia.R.id.search_main, "field 'search_main'", ImageView.class);
    searchMainClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls searchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.two = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.two, "field 'two'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.filters, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.recyclerViewSuggested = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.recycler_view_main1, "field 'recyclerViewSuggested'", RecyclerView.class);
    // The footer view is only a click target, so no field is assigned for it.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.footer_layout_profile_image_view_linear, "method 'clickPrepare'");
    footerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrepare();
      }
    });

    // Resolved once at bind time; a later resource change does not update it.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), com.obvelia.medical.obvelia.R.color.darkBlue);
  }

  @Override
  public void unbind() {
    Prepare_Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.tabLayout = null;
    target.pager = null;
    target.one = null;
    target.search_main = null;
    target.two = null;
    target.recyclerView = null;
    target.recyclerViewMain = null;
    target.recyclerViewSuggested = null;

    // Removing the listeners drops their references to the target activity.
    searchMainClickView.setOnClickListener(null);
    searchMainClickView = null;
    footerClickView.setOnClickListener(null);
    footerClickView = null;
  }
}
