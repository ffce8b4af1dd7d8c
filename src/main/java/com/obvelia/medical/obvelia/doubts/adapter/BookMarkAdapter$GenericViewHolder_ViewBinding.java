/*
 * Connects the five text fields of a BookMarkAdapter item holder to views in the inflated row by
 * id, and nulls them all on unbind. Note that the ids do not match the field names for quesText
 * (text) and sectionName (text1).
 */
package com.obvelia.medical.obvelia.doubts.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private BookMarkAdapter.GenericViewHolder target;

  public BookMarkAdapter$GenericViewHolder_ViewBinding(BookMarkAdapter.GenericViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is absent or is not a
    // TextView.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.quesText = Utils.findRequiredViewAsType(source, R.id.text, "field 'quesText'", TextView.class);
    target.sectionName = Utils.findRequiredViewAsType(source, R.id.text1, "field 'sectionName'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.video_img_txt = Utils.findRequiredViewAsType(source, R.id.video_img_txt, "field 'video_img_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    BookMarkAdapter.GenericViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws here instead of
    // touching a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.quesText = null;
    target.sectionName = null;
    target.icon = null;
    target.video_img_txt = null;
  }
}
