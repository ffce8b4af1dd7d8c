package com.obvelia.medical.obvelia.testSeries.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds BookMarkedFragment's annotated fields to its inflated layout. Required lookups throw when
 * an id is missing or the view has another type. unbind() clears the fields and may run only once.
 */
public class BookMarkedFragment_ViewBinding implements Unbinder {
  private BookMarkedFragment target;

  public BookMarkedFragment_ViewBinding(BookMarkedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_bookmark_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.noBookMark = Utils.findRequiredViewAsType(source, R.id.analysis_bookmark_no_bookmark, "field 'noBookMark'", CardView.class);
  }

  @Override
  public void unbind() {
    BookMarkedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noBookMark = null;
  }
}
