/*
 * Looks up a row's header TextView and nested RecyclerView by ID and stores them on an
 * OuterBookmarkAdapter.ViewHolder. Unbinding clears both fields and the reference to the holder.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class OuterBookmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OuterBookmarkAdapter.ViewHolder target;

  public OuterBookmarkAdapter$ViewHolder_ViewBinding(OuterBookmarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has the wrong
    // type.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OuterBookmarkAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.recyclerView = null;
  }
}
