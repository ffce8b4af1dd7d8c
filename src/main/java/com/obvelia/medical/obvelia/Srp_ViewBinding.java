/*
 * Binds Srp's annotated fields. The constructor finds each view by id in a source view, assigns it
 * to the matching field, and resolves the two colour fields. Srp.onCreate calls ButterKnife.bind,
 * which creates this binding for the activity. unbind then clears the view fields and, after that,
 * refuses to run again.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Srp_ViewBinding implements Unbinder {
  private Srp target;

  /**
   * Uses the window's decor view as the root, so binding only works after setContentView has
   * filled it, as it is in onCreate.
   */
  public Srp_ViewBinding(Srp target) {
    this(target, target.getWindow().getDecorView());
  }

  public Srp_ViewBinding(Srp target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headerText'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_layout_liveClasses, "field 'footerText'", TextView.class);
    target.footerLiveClasses = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field 'footerLiveClasses'", LinearLayout.class);
    target.footerProfile = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view_linear, "field 'footerProfile'", LinearLayout.class);
    target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);
    target.home_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view, "field 'home_footer'", TextView.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_image_view, "field 'prepare_footer'", TextView.class);
    target.notification_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_image_view, "field 'notification_footer'", TextView.class);
    target.more_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view, "field 'more_footer'", TextView.class);
    target.share_txt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'share_txt'", TextView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field 'homeTab'", TextView.class);
    target.prepareTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field 'prepareTab'", TextView.class);
    target.footerTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field 'footerTab'", TextView.class);

    // Colours are resolved once, through the source view's context. unbind leaves these int fields
    // as they are and clears only the views.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  /**
   * The target is cleared first, so a second call finds it null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    Srp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.footerText = null;
    target.footerLiveClasses = null;
    target.footerProfile = null;
    target.footerPrepare = null;
    target.footerHomeLinear = null;
    target.notificationNumber = null;
    target.home_footer = null;
    target.prepare_footer = null;
    target.notification_footer = null;
    target.more_footer = null;
    target.share_txt = null;
    target.homeTab = null;
    target.prepareTab = null;
    target.footerTab = null;
  }
}
