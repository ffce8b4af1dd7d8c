/*
 * Connects SelectionFragment's annotated fields and handlers to its inflated view. The constructor
 * finds each view by id, fails if a required view is missing or of the wrong type, and stores it
 * in the fragment's field. It also attaches debounced click listeners that call setLinearLayout1,
 * setLinearLayout2, setLinearLayout3 and submitData, plus a text watcher that calls
 * setCollegeName. unbind reverses all of this and can run only once.
 */
package com.obvelia.medical.obvelia.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SelectionFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach them later.
   */
  private View linear1View;
  private View linear2View;
  private View linear3View;
  private View submitView;
  private View editTextView;
  private TextWatcher editTextWatcher;

  /**
   * Must run on the UI thread. Each required lookup throws when the id is absent, naming the field
   * or method in the message.
   */
  @UiThread
  public SelectionFragment_ViewBinding(final SelectionFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.text1, "field 'selectState'", TextView.class);
    target.selectStateIcon = Utils.findRequiredViewAsType(source, R.id.text2, "field 'selectStateIcon'", TextView.class);
    target.selectGraduation = Utils.findRequiredViewAsType(source, R.id.text3, "field 'selectGraduation'", TextView.class);
    target.selectGraduationIcon = Utils.findRequiredViewAsType(source, R.id.text4, "field 'selectGraduationIcon'", TextView.class);
    target.selectYear = Utils.findRequiredViewAsType(source, R.id.text5, "field 'selectYear'", TextView.class);
    target.selectYearIcon = Utils.findRequiredViewAsType(source, R.id.text6, "field 'selectYearIcon'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linearLayout1' and method 'setLinearLayout1'");
    target.linearLayout1 = Utils.castView(view, R.id.linear1, "field 'linearLayout1'", CardView.class);
    linear1View = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap opens
    // only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinearLayout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linearLayout2' and method 'setLinearLayout2'");
    target.linearLayout2 = Utils.castView(view, R.id.linear2, "field 'linearLayout2'", CardView.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinearLayout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linearLayout3' and method 'setLinearLayout3'");
    target.linearLayout3 = Utils.castView(view, R.id.linear3, "field 'linearLayout3'", CardView.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinearLayout3();
      }
    });
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitData'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'setCollegeName'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged does work: each change calls setCollegeName, keeping collegeNamee and the
    // submit button's visibility current.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setCollegeName();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Throws if called a second time; clears the fragment's view fields first, then detaches
   * listeners.
   */
  @Override
  public void unbind() {
    SelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.selectState = null;
    target.selectStateIcon = null;
    target.selectGraduation = null;
    target.selectGraduationIcon = null;
    target.selectYear = null;
    target.selectYearIcon = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.others = null;
    target.submit = null;
    target.editText = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
  }
}
