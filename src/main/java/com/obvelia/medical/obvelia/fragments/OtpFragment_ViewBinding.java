/*
 * Assigns OtpFragment's bound fields from the inflated layout and sends taps on submit and resend
 * to the methods of the same names. The two clickable views are kept in this class so that
 * unbind() can detach their listeners after it nulls the fragment's fields. Nulling target turns a
 * second unbind() into an IllegalStateException.
 */
package com.obvelia.medical.obvelia.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds OtpFragment's fields and its submit and resend clicks. Any required view missing from the
 * layout throws during binding.
 */
public class OtpFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind(), which is the check that stops a second unbind.
   */
  private OtpFragment target;

  /**
   * Kept here because target.submit is nulled before the listener is detached.
   */
  private View submitView;

  private View resendView;

  public OtpFragment_ViewBinding(final OtpFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // A single lookup supplies both the field and the click target; the description string names
    // both, for the failure message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'resend'");
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.text1 = null;
    target.editText = null;
    target.submit = null;
    target.resend = null;
    target.progressBar = null;

    // Detaching the listeners leaves the views with no reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
