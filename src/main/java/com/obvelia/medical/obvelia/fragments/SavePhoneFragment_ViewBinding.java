/*
 * Connects SavePhoneFragment's fields to the views in its inflated layout and routes two clicks to
 * it. The constructor looks up each view by id and fails if one is missing or of the wrong type.
 * The submit view both fills the submit field and calls submit(), while the country selector only
 * calls selectDialog(). unbind clears every field and both listeners, and it can run only once.
 */
package com.obvelia.medical.obvelia.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SavePhoneFragment_ViewBinding implements Unbinder {
  private SavePhoneFragment target;

  /**
   * Views are kept here only so unbind can remove their click listeners.
   */
  private View view7f0905be;

  private View view7f090534;

  public SavePhoneFragment_ViewBinding(final SavePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // One lookup serves both the submit field and its click handler.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0905be = view;
    // The debouncing listener drops clicks that come in quick succession, on top of the fragment
    // disabling the button while a request runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.enter_phone_layout = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enter_phone_layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // The country selector has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.select_country, "method 'selectDialog'");
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SavePhoneFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.code = null;
    target.editText = null;
    target.submit = null;
    target.enter_phone_layout = null;
    target.progressBar = null;
    target.text1 = null;
    target.text2 = null;

    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
