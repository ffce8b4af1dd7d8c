/*
 * Fills SelectYourDataFragment's head, progressBar, recyclerView and editText fields from the
 * inflated layout, failing if any view is missing or of the wrong type. It also attaches a
 * TextWatcher that calls textChanged on every edit of the search field. unbind clears the fields,
 * detaches that same watcher and throws if it is called a second time.
 */
package com.obvelia.medical.obvelia.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SelectYourDataFragment_ViewBinding implements Unbinder {
  private SelectYourDataFragment target;

  private View view7f0901d9;

  /**
   * Kept so unbind removes the exact watcher instance that was added.
   */
  private TextWatcher view7f0901d9TextWatcher;

  public SelectYourDataFragment_ViewBinding(final SelectYourDataFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the editText field and the text-change handler.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'textChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    view7f0901d9 = view;
    // Only onTextChanged acts, so textChanged sees the new text after each change, including
    // clearing the box, which restores the full list.
    view7f0901d9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901d9TextWatcher);
  }

  @Override
  public void unbind() {
    SelectYourDataFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.editText = null;

    ((TextView) view7f0901d9).removeTextChangedListener(view7f0901d9TextWatcher);
    view7f0901d9TextWatcher = null;
    view7f0901d9 = null;
  }
}
