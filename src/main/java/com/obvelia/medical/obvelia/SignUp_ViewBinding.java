/*
 * Binds views from the SignUp layout into fields on the SignUp activity and connects three
 * clickable views to its signUp, signIn and facebookLogin methods. The constructor looks up each
 * view by id under a root view; Butter Knife's Utils throws, naming the quoted field or method,
 * when an id is absent or the view has the wrong type. Clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind clears all of this once; a second call
 * throws.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUp_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SignUp target;

  /**
   * Kept only so unbind can remove the click listener from each view, including facebook_login,
   * which has no field on the target.
   */
  private View signUpView;
  private View signInView;
  private View facebookLoginView;

  public SignUp_ViewBinding(SignUp target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'email'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.signup_pass, "field 'pass'", EditText.class);
    target.login1 = Utils.findRequiredViewAsType(source, R.id.signup_login_layout, "field 'login1'", LinearLayout.class);
    // Looked up once and then cast, because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.signup_button, "field 'signUp' and method 'signUp'");
    target.signUp = Utils.castView(view, R.id.signup_button, "field 'signUp'", TextView.class);
    signUpView = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs, so one quick
    // double tap starts signUp() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_signUp, "field 'signIn' and method 'signIn'");
    target.signIn = Utils.castView(view, R.id.login_signUp, "field 'signIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.facebook_title = Utils.findRequiredViewAsType(source, R.id.facebook_title, "field 'facebook_title'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView181 = Utils.findRequiredViewAsType(source, R.id.textView181, "field 'textView181'", TextView.class);
    target.email_error_txt = Utils.findRequiredViewAsType(source, R.id.email_error_txt, "field 'email_error_txt'", TextView.class);
    target.email_error_sign = Utils.findRequiredViewAsType(source, R.id.email_error_sign, "field 'email_error_sign'", TextView.class);
    target.showPassword_on_off = Utils.findRequiredViewAsType(source, R.id.showPassword_on_off, "field 'showPassword_on_off'", ImageView.class);
    // Only the click matters here, so no target field is assigned for this id.
    view = Utils.findRequiredView(source, R.id.facebook_login, "method 'facebookLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
  }

  @Override
  public void unbind() {
    SignUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind hits the exception above.
    this.target = null;

    target.name = null;
    target.email = null;
    target.pass = null;
    target.login1 = null;
    target.signUp = null;
    target.signIn = null;
    target.textView6 = null;
    target.textView5 = null;
    target.facebook_title = null;
    target.textView16 = null;
    target.textView18 = null;
    target.textView19 = null;
    target.textView181 = null;
    target.email_error_txt = null;
    target.email_error_sign = null;
    target.showPassword_on_off = null;

    // The anonymous listeners hold the activity, so removing them stops these views from keeping
    // it reachable after unbinding.
    signUpView.setOnClickListener(null);
    signUpView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
