/*
 * Connects MicroTopicsFragment's annotated fields to views found by id in the inflated layout, and
 * routes taps on markComplete to the fragment's markComplete method. Each lookup throws if the id
 * is missing or the view has another type, so the layout must contain all five views. unbind
 * undoes this by nulling the fields and removing the click listener, and it may be called only
 * once.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class MicroTopicsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released.
   */
  private MicroTopicsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View markCompleteView;

  public MicroTopicsFragment_ViewBinding(final MicroTopicsFragment target, View source) {
    this.target = target;

    target.recyclerViewTransScript = Utils.findRequiredViewAsType(source, R.id.recyclerViewTransScript, "field 'recyclerViewTransScript'", RecyclerView.class);
    target.microTopicViews = Utils.findRequiredViewAsType(source, R.id.microTopicViews, "field 'microTopicViews'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.markComplete, "field 'markComplete' and method 'markComplete'");
    target.markComplete = Utils.castView(view, R.id.markComplete, "field 'markComplete'", ImageView.class);
    markCompleteView = view;
    // The debouncing listener drops repeat clicks until the current one has been handled, so a
    // fast double tap calls markComplete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markComplete();
      }
    });
    target.no_transcript = Utils.findRequiredViewAsType(source, R.id.no_transcript, "field 'no_transcript'", RelativeLayout.class);
    target.no_transcript_text = Utils.findRequiredViewAsType(source, R.id.no_transcript_text, "field 'no_transcript_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroTopicsFragment target = this.target;
    // A second call throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTransScript = null;
    target.microTopicViews = null;
    target.markComplete = null;
    target.no_transcript = null;
    target.no_transcript_text = null;

    markCompleteView.setOnClickListener(null);
    markCompleteView = null;
  }
}
