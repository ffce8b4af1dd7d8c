/*
 * Binds each Blog once: it fills the four footer tabs, their four icon text views and the
 * notification counter from the given root, then resolves two colours. Every view lookup is
 * required, so a missing id or a view of another class throws while binding, and the message names
 * the field. unbind() nulls the target reference before the view fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.obvelia.medical.obvelia.blog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds Blog's annotated views and colors to its layout; unbind() clears the view fields
 * again, while the two color ints keep their values. One instance serves a single bind and unbind
 * cycle.
 */
public class Blog_ViewBinding implements Unbinder {
  private Blog target;

  /**
   * Looks views up in the window's decor view, so the content view must be set first.
   */
  public Blog_ViewBinding(Blog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Blog_ViewBinding(Blog target, View source) {
    this.target = target;

    target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.footerLiveClasses = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerLiveClasses'", LinearLayout.class);
    target.footerProfile = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view_linear, "field 'footerProfile'", LinearLayout.class);
    target.home_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view, "field 'home_footer'", TextView.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_image_view, "field 'prepare_footer'", TextView.class);
    target.notification_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_image_view, "field 'notification_footer'", TextView.class);
    target.more_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view, "field 'more_footer'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);

    // Colours are resolved through the source view's context, so they follow that context's theme
    // and configuration. darkBlue goes into colorPrimary and colorred into defaultColor.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    Blog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerHomeLinear = null;
    target.footerPrepare = null;
    target.footerLiveClasses = null;
    target.footerProfile = null;
    target.home_footer = null;
    target.prepare_footer = null;
    target.notification_footer = null;
    target.more_footer = null;
    target.notificationNumber = null;
  }
}
