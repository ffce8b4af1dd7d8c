/*
 * Looks up the fragment's views in the inflated layout by id, stores each one in the target
 * fragment's fields, and hooks the reset and back views to the fragment's resetPassword and
 * getBackToLogin methods. The two clickable views are also kept in this object's own fields,
 * because unbind needs them to detach their listeners. unbind first clears the target reference,
 * then nulls every bound field and removes both click listeners, so it must run at most once per
 * binding.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class ForgotThirdFragment_ViewBinding implements Unbinder {
  private ForgotThirdFragment target;

  /**
   * Holds the reset view so unbind can remove its click listener.
   */
  private View view7f090266;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f090263;

  @UiThread
  public ForgotThirdFragment_ViewBinding(final ForgotThirdFragment target, View source) {
    this.target = target;

    View view;
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment3_pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment3_pass2, "field 'pass2'", EditText.class);
    // Fetched as a plain View first because the same view is cast for the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment3_reset, "field 'reset' and method 'resetPassword'");
    target.reset = Utils.castView(view, R.id.forgot_password_fragment3_reset, "field 'reset'", TextView.class);
    view7f090266 = view;
    // The debouncing listener drops repeated taps that come in too soon after one it has just
    // handled, so resetPassword is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment3_back, "field 'back' and method 'getBackToLogin'");
    target.back = Utils.castView(view, R.id.forgot_password_fragment3_back, "field 'back'", LinearLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getBackToLogin();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // This id is taken from the com.obvelia.physiology R class, while the other views use this
    // module's R.
    target.text3 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text3, "field 'text3'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'text5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotThirdFragment target = this.target;
    // A second call fails here, before any listener code runs on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass1 = null;
    target.pass2 = null;
    target.reset = null;
    target.back = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text5 = null;

    // The stored views are what let the listeners be removed after the fragment's own fields are
    // gone.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
  }
}
