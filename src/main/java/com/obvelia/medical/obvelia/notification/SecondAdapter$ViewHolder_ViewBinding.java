package com.obvelia.medical.obvelia.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of SecondAdapter.ViewHolder from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondAdapter.ViewHolder target;

  public SecondAdapter$ViewHolder_ViewBinding(SecondAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.notification_time_txt = Utils.findRequiredViewAsType(source, R.id.notification_time_txt, "field 'notification_time_txt'", TextView.class);
    target.notification_tittle_txt = Utils.findRequiredViewAsType(source, R.id.notification_tittle_txt, "field 'notification_tittle_txt'", TextView.class);
    target.discription = Utils.findRequiredViewAsType(source, R.id.discription, "field 'discription'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.notification_time_txt = null;
    target.notification_tittle_txt = null;
    target.discription = null;
    target.circle = null;
  }
}
