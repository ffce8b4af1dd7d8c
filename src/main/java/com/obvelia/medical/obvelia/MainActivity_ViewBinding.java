/*
 * Binds MainActivity's layout views and two colours to the activity's fields and connects four
 * views to its click methods, in the ButterKnife generated-binder pattern. The constructor looks
 * up each view by id under a root view, storing it straight into the activity, and keeps the four
 * clickable views in its own fields. unbind reverses this by nulling every activity field and
 * detaching those four listeners. It may run only once, and the bound fields are valid only
 * between construction and unbind.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind call detects the cleared
   * binding through it.
   */
  private MainActivity target;

  /**
   * The four views below are the ones given click listeners. They are kept so unbind can remove
   * those listeners, and each is assigned once in the constructor.
   */
  private View view7f090256;

  private View view7f0902b4;

  private View view7f09051d;

  private View view7f0900f7;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable. The content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is not in the layout, so code using these fields
    // must allow for null.
    target.footerPrepare = Utils.findOptionalViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    // Required because a click method is bound to it: a missing view throws at bind time instead
    // of leaving a dead button.
    view = Utils.findRequiredView(source, R.id.footer_layout_home_image_view_linear, "method 'homeClick'");
    // castView checks that the already found view is a LinearLayout, failing with the field name
    // in the message otherwise.
    target.footerHomeLinear = Utils.castView(view, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    view7f090256 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so homeClick
    // is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.homeClick();
      }
    });
    target.footerTests = Utils.findOptionalViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerTests'", LinearLayout.class);
    target.home_footer = Utils.findOptionalViewAsType(source, R.id.footer_layout_home, "field 'home_footer'", TextView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.nested_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.prepare_footer = Utils.findOptionalViewAsType(source, R.id.footer_layout_prepare, "field 'prepare_footer'", TextView.class);
    target.tests_footer = Utils.findOptionalViewAsType(source, R.id.footer_layout_profile, "field 'tests_footer'", TextView.class);
    target.home_image = Utils.findOptionalViewAsType(source, R.id.footer_layout_home_image_view, "field 'home_image'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewStickyBar = Utils.findOptionalViewAsType(source, R.id.bar, "field 'recyclerViewStickyBar'", RecyclerView.class);
    target.drawer_layout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // Same required-view pattern as the home footer: a missing icon_drawer fails here, and
    // drawerClick runs on each accepted click.
    view = Utils.findRequiredView(source, R.id.icon_drawer, "method 'drawerClick'");
    target.icon_drawer = Utils.castView(view, R.id.icon_drawer, "field 'icon_drawer'", RelativeLayout.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.drawerClick();
      }
    });
    // This id comes from the com.obvelia.physiology R class, not this package's R, so it must
    // match the id used in the inflated layout.
    target.name = Utils.findOptionalViewAsType(source, com.obvelia.physiology.R.id.name, "field 'name'", TextView.class);
    target.image_user = Utils.findOptionalViewAsType(source, R.id.image_user, "field 'image_user'", CircleImageView.class);
    target.course = Utils.findOptionalViewAsType(source, R.id.course, "field 'course'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_main, "method 'searchClick'");
    target.search_main = Utils.castView(view, R.id.search_main, "field 'search_main'", ImageView.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchClick();
      }
    });
    target.prepcash = Utils.findOptionalViewAsType(source, R.id.prepcash, "field 'prepcash'", TextView.class);
    target.relUser = Utils.findOptionalViewAsType(source, R.id.relUser, "field 'relUser'", RelativeLayout.class);
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabs'", LinearLayout.class);
    target.list = Utils.findOptionalViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.list2 = Utils.findOptionalViewAsType(source, R.id.list2, "field 'list2'", LinearLayout.class);
    target.tvArrow = Utils.findOptionalViewAsType(source, R.id.tvArrow, "field 'tvArrow'", TextView.class);
    target.tvArrowPremium = Utils.findOptionalViewAsType(source, R.id.tvArrowPremium, "field 'tvArrowPremium'", TextView.class);
    target.tvUpgrade = Utils.findOptionalViewAsType(source, R.id.tvUpgrade, "field 'tvUpgrade'", TextView.class);
    target.tvGetStarted = Utils.findOptionalViewAsType(source, R.id.tvGetStarted, "field 'tvGetStarted'", TextView.class);
    target.relNotification = Utils.findOptionalViewAsType(source, R.id.relNotification, "field 'relNotification'", RelativeLayout.class);
    target.rlPremiumCell = Utils.findOptionalViewAsType(source, R.id.rlPremiumCell, "field 'rlPremiumCell'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bookmark_main, "method 'openBookmarks'");
    target.bookmark_main = Utils.castView(view, R.id.bookmark_main, "field 'bookmark_main'", ImageView.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openBookmarks();
      }
    });
    target.tvHeading = Utils.findOptionalViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.text1 = Utils.findOptionalViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findOptionalViewAsType(source, R.id.text2, "field 'text2'", TextView.class);

    // Colours are resolved once, from the root view's context, through ContextCompat, which
    // handles older API levels. Changing them later needs a new binding.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice is treated as a programming error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind call hits the check above.
    this.target = null;

    // Nulling the fields lets views be collected even if the activity object outlives its layout.
    target.footerPrepare = null;
    target.footerHomeLinear = null;
    target.footerTests = null;
    target.home_footer = null;
    target.scrollView = null;
    target.prepare_footer = null;
    target.tests_footer = null;
    target.home_image = null;
    target.toolbar = null;
    target.recyclerViewStickyBar = null;
    target.drawer_layout = null;
    target.icon_drawer = null;
    target.name = null;
    target.image_user = null;
    target.course = null;
    target.search_main = null;
    target.prepcash = null;
    target.relUser = null;
    target.tabs = null;
    target.list = null;
    target.list2 = null;
    target.tvArrow = null;
    target.tvArrowPremium = null;
    target.tvUpgrade = null;
    target.tvGetStarted = null;
    target.relNotification = null;
    target.rlPremiumCell = null;
    target.bookmark_main = null;
    target.tvHeading = null;
    target.text1 = null;
    target.text2 = null;

    // The anonymous listeners capture the activity, so removing them breaks the reference from
    // each view back to it.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
