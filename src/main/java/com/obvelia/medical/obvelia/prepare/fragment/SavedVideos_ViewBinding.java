package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds SavedVideos's annotated fields to its inflated layout. Required lookups throw when an id is
 * missing or the view has another type. unbind() clears the fields and may run only once.
 */
public class SavedVideos_ViewBinding implements Unbinder {
  private SavedVideos target;

  public SavedVideos_ViewBinding(SavedVideos target, View source) {
    this.target = target;

    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
  }
}
