/*
 * Binds the BookMarkTestSecondFragment fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind sets every field back to null, so the fragment holds no views after its view is
 * destroyed.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkTestSecondFragment_ViewBinding implements Unbinder {
  private BookMarkTestSecondFragment target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from the layout or the view has
   * another type, so the layout must contain all ten views.
   */
  public BookMarkTestSecondFragment_ViewBinding(BookMarkTestSecondFragment target, View source) {
    this.target = target;

    target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", RecyclerView.class);
    // These ids come from com.obvelia.physiology.R, not from the app's own R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headerText'", TextView.class);
    target.no_result = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.no_result_found_layout, "field 'no_result'", LinearLayout.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.title_txt1, "field 'headText'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.title_txtt1, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.title_txt2, "field 'text3'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  public void unbind() {
    BookMarkTestSecondFragment target = this.target;
    // A second unbind on the same binding throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters = null;
    target.recyclerView = null;
    target.toolbar_back = null;
    target.headerText = null;
    target.no_result = null;
    target.headText = null;
    target.text2 = null;
    target.text3 = null;
    target.two = null;
    target.edit = null;
  }
}
