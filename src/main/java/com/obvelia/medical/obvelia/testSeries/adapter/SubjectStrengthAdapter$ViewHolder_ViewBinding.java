/*
 * Connects a SubjectStrengthAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor fills every annotated holder field by looking up its id under the row view
 * and checking the view's type, so it must run before the holder touches any of those views.
 * unbind drops the holder reference and sets each field back to null, and it can succeed only once
 * per binding.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SubjectStrengthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectStrengthAdapter.ViewHolder target;

  /**
   * Each lookup searches the view tree under source; Utils.findRequiredViewAsType throws with the
   * quoted field description if the id is absent or the view is of another class, so a layout
   * mismatch fails here instead of leaving a null field.
   */
  public SubjectStrengthAdapter$ViewHolder_ViewBinding(SubjectStrengthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // text3, text4, text5 and recycler_view take their ids from com.obvelia.physiology.R
    // instead of this package's R. The inflated layout must contain views carrying those ids.
    target.text3 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    // The id imageView1 is bound as a TextView, not an ImageView, which matches how the adapter
    // uses it: it sets caret strings on it with setText and gives it an icon typeface.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageViewIcon'", TextView.class);
    target.clickEvents = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickEvents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectStrengthAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.imageView = null;
    target.recyclerView = null;
    target.show = null;
    target.imageViewIcon = null;
    target.clickEvents = null;
  }
}
