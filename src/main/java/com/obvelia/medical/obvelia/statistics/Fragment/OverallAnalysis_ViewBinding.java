/*
 * Connects OverallAnalysis to its inflated layout: the constructor looks up each view by id,
 * checks its type and stores it in the matching field of the target, and routes clicks on the
 * logout view to showKnowledgeGraph. unbind reverses this by clearing those fields and the click
 * listener. Every lookup runs against the given source view, so it must be built after inflation,
 * and it can be unbound only once.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obvelia.physiology.R;

public class OverallAnalysis_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private OverallAnalysis target;

  /**
   * The clickable view, kept so unbind can detach its listener.
   */
  private View view7f090369;

  public OverallAnalysis_ViewBinding(final OverallAnalysis target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // expected class; the quoted text names the field in that error.
    target.videosLabel = Utils.findRequiredViewAsType(source, R.id.lessons_text1, "field 'videosLabel'", TextView.class);
    target.videosLabelValue = Utils.findRequiredViewAsType(source, R.id.text3, "field 'videosLabelValue'", TextView.class);
    target.qbankLabel = Utils.findRequiredViewAsType(source, R.id.lessons_text2, "field 'qbankLabel'", TextView.class);
    target.qbankLabelValue = Utils.findRequiredViewAsType(source, R.id.text4, "field 'qbankLabelValue'", TextView.class);
    target.testLabel = Utils.findRequiredViewAsType(source, R.id.lessons_text3, "field 'testLabel'", TextView.class);
    target.testLabelValue = Utils.findRequiredViewAsType(source, R.id.text5, "field 'testLabelValue'", TextView.class);
    target.innerValue = Utils.findRequiredViewAsType(source, R.id.tv, "field 'innerValue'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.LearningTimeValue = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text6, "field 'LearningTimeValue'", TextView.class);
    target.LearningTime = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text7, "field 'LearningTime'", TextView.class);
    target.TestAttemptedValue = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text8, "field 'TestAttemptedValue'", TextView.class);
    target.TestAttempted = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text9, "field 'TestAttempted'", TextView.class);
    target.AverageTimePerQuesVal = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text10, "field 'AverageTimePerQuesVal'", TextView.class);
    target.AverageTime = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text11, "field 'AverageTime'", TextView.class);
    target.testCorrectVal = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text12, "field 'testCorrectVal'", TextView.class);
    target.testCorrect = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text13, "field 'testCorrect'", TextView.class);
    // Looked up once and used for both the field and the click handler, as the description string
    // says.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.logout, "field 'viewKnowdege' and method 'showKnowledgeGraph'");
    target.viewKnowdege = Utils.castView(view, com.obvelia.medical.obvelia.R.id.logout, "field 'viewKnowdege'", TextView.class);
    view7f090369 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // calls showKnowledgeGraph once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKnowledgeGraph();
      }
    });
    target.progressBarVideos = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBarVideos'", ProgressBar.class);
    target.progressBarMcq = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.progress_bar_second, "field 'progressBarMcq'", ProgressBar.class);
    target.progressBarTest = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.progress_bar_third, "field 'progressBarTest'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OverallAnalysis target = this.target;
    // A second call throws rather than passing silently, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.videosLabel = null;
    target.videosLabelValue = null;
    target.qbankLabel = null;
    target.qbankLabelValue = null;
    target.testLabel = null;
    target.testLabelValue = null;
    target.innerValue = null;
    target.circularProgressBar = null;
    target.LearningTimeValue = null;
    target.LearningTime = null;
    target.TestAttemptedValue = null;
    target.TestAttempted = null;
    target.AverageTimePerQuesVal = null;
    target.AverageTime = null;
    target.testCorrectVal = null;
    target.testCorrect = null;
    target.viewKnowdege = null;
    target.progressBarVideos = null;
    target.progressBarMcq = null;
    target.progressBarTest = null;

    // Detaches the click handler so the view no longer calls back into the fragment.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
  }
}
