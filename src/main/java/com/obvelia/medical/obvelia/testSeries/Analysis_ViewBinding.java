/*
 * Looks up each view the Analysis screen needs from a root view and stores it in that screen's
 * fields, using ButterKnife's Utils helpers. It also connects the back toolbar image's clicks to
 * backPress. The constructor must run before the fields are used, and unbind must run at most
 * once; it clears the fields and the click listener.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.R;

public class Analysis_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind, which sets it to null so a second unbind can be detected.
   */
  private Analysis target;

  private View view7f090654;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public Analysis_ViewBinding(Analysis target) {
    this(target, target.getWindow().getDecorView());
  }

  public Analysis_ViewBinding(final Analysis target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'linearLayout'", LinearLayout.class);
    target.linearLayoutWebView = Utils.findRequiredViewAsType(source, R.id.two, "field 'linearLayoutWebView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Looked up untyped first so the same reference can be cast into the field and kept in
    // view7f090654 for clearing its listener.
    view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back' and method 'backPress'");
    target.toolbar_back = Utils.castView(view, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    view7f090654 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so backPress is not run twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPress();
      }
    });
    // The ids in this constructor come from three different R classes, and each must exist in the
    // root view's hierarchy.
    target.headertextid2 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headertextid2'", TextView.class);
    target.linearLayoutone = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'linearLayoutone'", LinearLayout.class);
    target.second_layout_one = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'second_layout_one'", RelativeLayout.class);
    target.progressBarFrag = Utils.findRequiredViewAsType(source, com.google.android.gms.R.id.progressBar, "field 'progressBarFrag'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Analysis target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tabLayout = null;
    target.pager = null;
    target.linearLayout = null;
    target.linearLayoutWebView = null;
    target.webView = null;
    target.toolbar_back = null;
    target.headertextid2 = null;
    target.linearLayoutone = null;
    target.second_layout_one = null;
    target.progressBarFrag = null;

    // Removing the listener drops the view's reference to the screen held by the anonymous
    // listener.
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
  }
}
