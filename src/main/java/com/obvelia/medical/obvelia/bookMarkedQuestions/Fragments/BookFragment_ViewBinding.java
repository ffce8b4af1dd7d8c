/*
 * Binds BookFragment's recycler view, empty-state scroll view, name label, ok button and shimmer
 * layout into its fields. Clicks on ok_btn go through a debouncing listener to ok_b(). unbind()
 * nulls these fields and removes the click listener, and throws if it is called a second time.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  /**
   * Kept so unbind() can clear the listener on the same view after the ok_btn field is nulled.
   */
  private View okBtnView;

  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerViewMain'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ScrollView.class);
    // name and relShimmer use the com.obvelia.physiology R class. The other ids use
    // com.obvelia.medical.obvelia.R.
    target.name = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.name, "field 'name'", TextView.class);
    // This throws if ok_btn is absent, and the message names both the field and the ok_b click
    // method.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'ok_b'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_b();
      }
    });
    target.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind() finds target null and fails here rather than touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.no_data = null;
    target.name = null;
    target.ok_btn = null;
    target.relShimmer = null;

    // Removing the listener drops the reference from the view back to the fragment held by the
    // anonymous listener.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
