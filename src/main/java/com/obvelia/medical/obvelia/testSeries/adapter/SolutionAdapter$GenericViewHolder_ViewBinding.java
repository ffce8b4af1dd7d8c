/*
 * Links the six view fields of a SolutionAdapter.GenericViewHolder to the views of one row, and
 * can clear them later. The constructor finds each id in the source view and fails if the view is
 * absent or of the wrong type. unbind nulls every field once, and a second call throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private SolutionAdapter.GenericViewHolder target;

  public SolutionAdapter$GenericViewHolder_ViewBinding(SolutionAdapter.GenericViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description in its message when the id is missing or
    // the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.text1, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text2, "field 'title'", TextView.class);
    // text3 and text4 come from the com.obvelia.physiology R class, unlike the others. They
    // must stay in step with the ids in GenericViewHolder's annotations.
    target.subText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text3, "field 'subText'", TextView.class);
    target.subText1 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text4, "field 'subText1'", TextView.class);
    target.icon_linear = Utils.findRequiredViewAsType(source, R.id.icon_linear, "field 'icon_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is cleared, so a repeated unbind finds null
    // and throws instead of clearing twice.
    SolutionAdapter.GenericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.number = null;
    target.title = null;
    target.subText = null;
    target.subText1 = null;
    target.icon_linear = null;
  }
}
