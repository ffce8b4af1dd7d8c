/*
 * Binds LearningFragment's view fields and its ok button click, then undoes both. The constructor
 * resolves each id in the inflated layout and routes taps on the ok button to ok_b. unbind nulls
 * the fields and removes that listener.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the ok button.
   */
  private View view7f0903e4;

  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerViewMain'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.name, "field 'name'", TextView.class);
    // Looked up as a plain View first, so the same view both fills ok_btn and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'ok_b'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    view7f0903e4 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession after one it
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok_b();
      }
    });
    target.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.llMainView, "field 'llMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearningFragment target = this.target;
    // Throws on a second call; LearningFragment nulls its unbinder after unbinding, which avoids
    // that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.no_data = null;
    target.name = null;
    target.ok_btn = null;
    target.relShimmer = null;
    target.llMainView = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
