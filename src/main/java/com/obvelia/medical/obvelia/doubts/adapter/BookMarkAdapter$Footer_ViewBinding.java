/*
 * Connects a BookMarkAdapter footer holder's progressBar field to the view with id progressBar3
 * and nulls it on unbind. Only the first unbind works; a second one throws, because the target
 * reference has already been cleared.
 */
package com.obvelia.medical.obvelia.doubts.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkAdapter$Footer_ViewBinding implements Unbinder {
  private BookMarkAdapter.Footer target;

  public BookMarkAdapter$Footer_ViewBinding(BookMarkAdapter.Footer target, View source) {
    this.target = target;

    // Throws if the view is missing or not a ProgressBar, and names the field in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookMarkAdapter.Footer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
