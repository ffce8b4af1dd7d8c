/*
 * Binds ReferAndEarn's back button, header and frame fields, and sends taps on the back button to
 * the activity's back method. The back view is kept in backClickView so unbind can detach its
 * listener after clearing the fields. The one-argument constructor searches the decor view, every
 * lookup requires the view with the stated class, and a second unbind throws.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReferAndEarn_ViewBinding implements Unbinder {
  private ReferAndEarn target;

  private View backClickView;

  public ReferAndEarn_ViewBinding(ReferAndEarn target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferAndEarn_ViewBinding(final ReferAndEarn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, com.obvelia.physiology.R.id.toolbar_back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headerText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReferAndEarn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.frameLayout = null;

    // Detaching the listener ends the view's reference to the activity through the click callback.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
