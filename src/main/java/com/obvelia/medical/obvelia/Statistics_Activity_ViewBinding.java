/*
 * Connects Statistics_Activity's fields to views in its layout by id and wires two clicks to its
 * methods. The constructor finds each required view, throwing if an id is missing or has the wrong
 * type, and resolves colorgreen into defaultColor. unbind nulls every bound field and removes both
 * click listeners; it may run only once.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;

public class Statistics_Activity_ViewBinding implements Unbinder {
  private Statistics_Activity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View view7f090537;

  private View view7f09063c;

  @UiThread
  public Statistics_Activity_ViewBinding(Statistics_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Statistics_Activity_ViewBinding(final Statistics_Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.headertextid2 = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headertextid2'", TextViewSemiBold.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.select_subject_text = Utils.findRequiredViewAsType(source, R.id.select_subject_text, "field 'select_subject_text'", TextView.class);
    // One view serves as both a field and a click source: it is found once, cast for the field,
    // then kept for its listener.
    view = Utils.findRequiredView(source, R.id.select_subject, "field 'select_subject' and method 'selectSubject'");
    target.select_subject = Utils.castView(view, R.id.select_subject, "field 'select_subject'", LinearLayout.class);
    view7f090537 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the subject
    // dialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeline, "field 'timeLineShow' and method 'clickTimeLine'");
    target.timeLineShow = Utils.castView(view, R.id.timeline, "field 'timeLineShow'", ImageView.class);
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTimeLine();
      }
    });

    Context context = source.getContext();
    // Resolved through ContextCompat with the view's context, so the color follows that context's
    // resources and theme.
    target.defaultColor = ContextCompat.getColor(context, R.color.colorgreen);
  }

  @Override
  @CallSuper
  public void unbind() {
    Statistics_Activity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.headertextid2 = null;
    target.progressBar = null;
    target.pager = null;
    target.tabLayout = null;
    target.one = null;
    target.two = null;
    target.select_subject_text = null;
    target.select_subject = null;
    target.timeLineShow = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    view7f090537.setOnClickListener(null);
    view7f090537 = null;
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
  }
}
