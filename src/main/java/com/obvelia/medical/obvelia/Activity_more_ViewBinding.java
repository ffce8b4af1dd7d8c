/*
 * Fills the thirteen footer and progress view fields of Activity_more, plus two color fields, from
 * one source view. The constructor is the only place these fields are written. unbind later
 * reaches the same activity through the stored target reference and clears only the view fields.
 * The constructor must therefore run before unbind, and unbind may run only once.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds Activity_more's annotated views and colors to its layout; unbind() clears the view fields
 * again, while the two color ints keep their values. One instance serves a single bind and unbind
 * cycle.
 */
public class Activity_more_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null here marks the binding as cleared,
   * and unbind checks for that.
   */
  private Activity_more target;

  /**
   * Looks views up in the window's decor view, so the content view must be set first.
   */
  public Activity_more_ViewBinding(Activity_more target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view containing these ids. Each ButterKnife lookup throws if an id is
   * missing or has another view type, and the quoted field name is used in that error message.
   */
  public Activity_more_ViewBinding(Activity_more target, View source) {
    this.target = target;

    // Field names and ids do not pair up by name. notificationTab is bound to the live-classes id
    // and footerText to the profile id, so go by the ids when changing these.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field 'homeTab'", TextView.class);
    target.prepareTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field 'prepareTab'", TextView.class);
    target.notificationTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_liveClasses, "field 'notificationTab'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field 'footerText'", TextView.class);
    target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.home_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view, "field 'home_footer'", TextView.class);
    target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_image_view, "field 'prepare_footer'", TextView.class);
    target.footerLiveClasses = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerLiveClasses'", LinearLayout.class);
    target.notification_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_image_view, "field 'notification_footer'", TextView.class);
    target.footerProfile = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view_linear, "field 'footerProfile'", LinearLayout.class);
    target.more_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view, "field 'more_footer'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    // The two colors are resolved through the source view's context, so they follow the theme and
    // configuration in effect when binding happens.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
  }

  @Override
  public void unbind() {
    Activity_more target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views means the activity no longer holds on to views of the torn-down layout.
    target.homeTab = null;
    target.prepareTab = null;
    target.notificationTab = null;
    target.footerText = null;
    target.footerHomeLinear = null;
    target.home_footer = null;
    target.footerPrepare = null;
    target.prepare_footer = null;
    target.footerLiveClasses = null;
    target.notification_footer = null;
    target.footerProfile = null;
    target.more_footer = null;
    target.progressBar = null;
  }
}
