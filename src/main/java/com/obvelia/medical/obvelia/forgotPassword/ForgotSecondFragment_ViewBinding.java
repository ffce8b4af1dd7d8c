/*
 * Looks up each of ForgotSecondFragment's bound views by id and routes the continue, resend and
 * back clicks to its handlers. A missing id or a view of the wrong class throws, and the exception
 * names the field. The three clickable views are kept in this class because unbind() nulls the
 * fragment's own fields but must still detach their listeners. unbind() may run only once.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds ForgotSecondFragment's fields and click handlers to the layout. ButterKnife.bind in
 * onCreateView creates it, and unbind() undoes it.
 */
public class ForgotSecondFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also makes it the guard that rejects a second unbind.
   */
  private ForgotSecondFragment target;

  /**
   * Kept separately from target.continueButton, which unbind() nulls before the listener is
   * removed.
   */
  private View continueView;

  private View resendView;

  private View backView;

  public ForgotSecondFragment_ViewBinding(final ForgotSecondFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_otp, "field 'editText'", EditText.class);
    // One lookup serves both the field and the listener; the description string names the field
    // and the method, for the error message.
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_2_continue, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.forgot_password_fragment_2_continue, "field 'continueButton'", TextView.class);
    continueView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap calls onContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_2_resend, "field 'resend' and method 'resendOtp'");
    target.resend = Utils.castView(view, R.id.forgot_password_fragment_2_resend, "field 'resend'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_2_back, "field 'back' and method 'getBackTo'");
    target.back = Utils.castView(view, R.id.forgot_password_fragment_2_back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getBackTo();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotSecondFragment target = this.target;
    // Nulling target before clearing the fields makes any later call fail at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.continueButton = null;
    target.resend = null;
    target.back = null;
    target.text1 = null;
    target.text2 = null;
    target.textView5 = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    continueView.setOnClickListener(null);
    continueView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
