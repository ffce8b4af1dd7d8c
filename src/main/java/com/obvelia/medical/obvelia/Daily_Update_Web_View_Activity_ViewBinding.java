/*
 * Binds four views of Daily_Update_Web_View_Activity by id under a source view, by default the
 * window's decor view, and clears them in unbind. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, so every id must exist in the layout.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Daily_Update_Web_View_Activity_ViewBinding implements Unbinder {
  private Daily_Update_Web_View_Activity target;

  public Daily_Update_Web_View_Activity_ViewBinding(Daily_Update_Web_View_Activity target) {
    // The decor view is only available once the activity has a window.
    this(target, target.getWindow().getDecorView());
  }

  public Daily_Update_Web_View_Activity_ViewBinding(Daily_Update_Web_View_Activity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'header'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.headerLinear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.header, "field 'headerLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Daily_Update_Web_View_Activity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
    target.progressBar = null;
    target.headerLinear = null;
  }
}
