/*
 * Binds PreActivityVideo's image, text, start and progress-bar fields, and routes taps on the
 * start view to onStartVideo. The start view is found once, cast to LinearLayout for the field and
 * also kept in startClickView, so unbind can remove the listener installed here. The one-argument
 * constructor searches the activity's decor view, and every lookup fails if the view is missing or
 * of another class. unbind works once and throws if called again.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreActivityVideo_ViewBinding implements Unbinder {
  private PreActivityVideo target;

  private View startClickView;

  public PreActivityVideo_ViewBinding(PreActivityVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreActivityVideo_ViewBinding(final PreActivityVideo target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartVideo'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", LinearLayout.class);
    startClickView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the main thread has
    // moved on from the first, so a quick double tap calls onStartVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartVideo();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PreActivityVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.subject = null;
    target.content = null;
    target.start = null;
    target.progressBar = null;

    // Removing the listener ends the view's hold on the activity through the click callback.
    startClickView.setOnClickListener(null);
    startClickView = null;
  }
}
