/*
 * Connects a DoubtsFirstFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in a field of the fragment. It also attaches debounced
 * click listeners that call showFilters, showDoubtCount and continueLearnig, and reads two colours
 * from the layout's context. The fragment's view fields hold views only between the constructor
 * and unbind, which clears them and detaches the listeners. unbind may run once, because a second
 * call finds the target already gone and throws.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class DoubtsFirstFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DoubtsFirstFragment target;

  /**
   * This field and the two view fields below keep the clickable views, so unbind can still remove
   * their listeners after the fragment's fields are cleared.
   */
  private View view7f090559;

  private View view7f090554;

  private View view7f0906b4;

  /**
   * Every lookup throws if the id is missing from source or the view has another type. The quoted
   * text names the field or method, so the message points at the binding that failed.
   */
  public DoubtsFirstFragment_ViewBinding(final DoubtsFirstFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'listView'", RecyclerView.class);
    target.noBookMark = Utils.findRequiredViewAsType(source, R.id.no_book_mark, "field 'noBookMark'", CardView.class);
    target.layout_premium = Utils.findRequiredViewAsType(source, R.id.layout_premium, "field 'layout_premium'", LinearLayout.class);
    target.layout_non_premium = Utils.findRequiredViewAsType(source, R.id.layout_non_premium, "field 'layout_non_premium'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    // This id comes from the com.obvelia.physiology resource class rather than the imported one,
    // so the toolbar view must exist under that package's ids.
    target.backk = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'backk'", ImageView.class);
    // One lookup serves both the filters field and the showFilters click handler; castView then
    // checks the type separately.
    view = Utils.findRequiredView(source, R.id.show_solutions_filter, "field 'filters' and method 'showFilters'");
    target.filters = Utils.castView(view, R.id.show_solutions_filter, "field 'filters'", TextView.class);
    view7f090559 = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its posted reset, so a quick double tap calls showFilters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilters();
      }
    });
    target.footerLiveClasses = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerLiveClasses'", LinearLayout.class);
    target.footerProfile = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view_linear, "field 'footerProfile'", LinearLayout.class);
    target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);
    target.home_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view, "field 'home_footer'", TextView.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_image_view, "field 'prepare_footer'", TextView.class);
    target.notification_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_image_view, "field 'notification_footer'", TextView.class);
    target.more_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view, "field 'more_footer'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_doubts_count, "field 'showCount' and method 'showDoubtCount'");
    target.showCount = Utils.castView(view, R.id.show_doubts_count, "field 'showCount'", TextView.class);
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDoubtCount();
      }
    });
    target.worning1 = Utils.findRequiredViewAsType(source, R.id.worning1, "field 'worning1'", TextView.class);
    target.worning2 = Utils.findRequiredViewAsType(source, R.id.worning2, "field 'worning2'", TextView.class);
    target.icon_no = Utils.findRequiredViewAsType(source, R.id.icon_no, "field 'icon_no'", TextView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field 'homeTab'", TextView.class);
    target.prepareTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field 'prepareTab'", TextView.class);
    target.notificationTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_liveClasses, "field 'notificationTab'", TextView.class);
    target.footerTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field 'footerTab'", TextView.class);
    // This view is bound only for its click method. No fragment field receives it, so only the
    // listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.tv_continue_learning, "method 'continueLearnig'");
    view7f0906b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueLearnig();
      }
    });
    // Colours are resolved once, at bind time, and stored as plain ints, so they do not follow any
    // later change of the context's resources.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    // Copying and clearing target first means the guard throws IllegalStateException on any second
    // call.
    DoubtsFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noBookMark = null;
    target.layout_premium = null;
    target.layout_non_premium = null;
    target.progressBar = null;
    target.backk = null;
    target.filters = null;
    target.footerLiveClasses = null;
    target.footerProfile = null;
    target.footerPrepare = null;
    target.footerHomeLinear = null;
    target.notificationNumber = null;
    target.home_footer = null;
    target.prepare_footer = null;
    target.notification_footer = null;
    target.more_footer = null;
    target.head = null;
    target.showCount = null;
    target.worning1 = null;
    target.worning2 = null;
    target.icon_no = null;
    target.homeTab = null;
    target.prepareTab = null;
    target.notificationTab = null;
    target.footerTab = null;

    // Removing each listener drops the reference from the view, through the anonymous listener,
    // back to the fragment.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
