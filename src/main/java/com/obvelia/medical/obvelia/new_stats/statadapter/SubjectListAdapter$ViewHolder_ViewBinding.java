/*
 * Butter Knife binding for SubjectListAdapter.ViewHolder that assigns the subject name text,
 * subject image and root layout from a row view, and nulls them on unbind.
 */
package com.obvelia.medical.obvelia.new_stats.statadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;

public class SubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.ViewHolder target;

  public SubjectListAdapter$ViewHolder_ViewBinding(SubjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextViewSemiBold.class);
    target.subject_image = Utils.findRequiredViewAsType(source, R.id.subject_image, "field 'subject_image'", ImageView.class);
    // This id comes from the com.obvelia.physiology R class, while the other two come from
    // com.obvelia.medical.obvelia.R.
    target.rootview = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.rootview, "field 'rootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectListAdapter.ViewHolder target = this.target;
    // Unbind works once; after target is cleared, a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.subject_image = null;
    target.rootview = null;
  }
}
