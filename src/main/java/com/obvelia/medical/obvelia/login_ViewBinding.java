/*
 * Connects the login activity to its layout. The constructor finds each view by id, stores it in
 * the matching field of the target, and gives six clickable views listeners that call the target's
 * handler methods. Those six views are also kept here so unbind can detach their listeners and
 * null the target's fields, letting the views and the activity be released. The constructor must
 * run after the activity's content view is set, and unbind may run only once.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class login_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as already cleared.
   */
  private login target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View loginSignInClick;
  private View forgotPasswordClick;
  private View facebookLoginClick;
  private View registerClick;
  private View loginBtnClick;
  private View facebookLogin1Click;

  /**
   * Binds against the window's decor view, so each id is searched in the whole window.
   */
  public login_ViewBinding(login target) {
    this(target, target.getWindow().getDecorView());
  }

  public login_ViewBinding(final login target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.email = Utils.findRequiredViewAsType(source, R.id.login_editText, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_editText2, "field 'password'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler: findRequiredView fetches the view,
    // and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.login_signIn, "field 'login' and method 'loginClick'");
    target.login = Utils.castView(view, R.id.login_signIn, "field 'login'", TextView.class);
    loginSignInClick = view;
    // DebouncingOnClickListener ignores clicks until a re-enable posted on the main thread has
    // run, so a rapid double tap reaches loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'forgotPassword' and method 'forgotPassword1'");
    target.forgotPassword = Utils.castView(view, R.id.login_forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword1();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'facebookLogin'");
    target.facebookLogin = Utils.castView(view, R.id.facebook_login, "field 'facebookLogin'", LinearLayout.class);
    facebookLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register' and method 'register'");
    target.register = Utils.castView(view, R.id.register_btn, "field 'register'", TextView.class);
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // login_btn calls login, while login_signIn calls loginClick; they are separate views with
    // separate handlers.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginbtn' and method 'login'");
    target.loginbtn = Utils.castView(view, R.id.login_btn, "field 'loginbtn'", TextView.class);
    loginBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login1, "field 'facebookLogin1' and method 'facebookLogin1'");
    target.facebookLogin1 = Utils.castView(view, R.id.facebook_login1, "field 'facebookLogin1'", LinearLayout.class);
    facebookLogin1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin1();
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.facebookTitle1 = Utils.findRequiredViewAsType(source, R.id.facebook_title1, "field 'facebookTitle1'", TextView.class);
    target.facebookTitle2 = Utils.findRequiredViewAsType(source, R.id.facebook_title2, "field 'facebookTitle2'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    // main_layout and second_layout must both be ScrollViews in the layout, or binding throws
    // here.
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'scrollViewMain'", ScrollView.class);
    target.secondLayoutMain = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayoutMain'", ScrollView.class);
    target.email_error_txt = Utils.findRequiredViewAsType(source, R.id.email_error_txt, "field 'email_error_txt'", TextView.class);
    target.email_error_sign = Utils.findRequiredViewAsType(source, R.id.email_error_sign, "field 'email_error_sign'", TextView.class);
    target.showPassword_on_off = Utils.findRequiredViewAsType(source, R.id.showPassword_on_off, "field 'showPassword_on_off'", ImageView.class);
  }

  @Override
  public void unbind() {
    login target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbinding.
    target.email = null;
    target.password = null;
    target.login = null;
    target.forgotPassword = null;
    target.facebookLogin = null;
    target.register = null;
    target.loginbtn = null;
    target.facebookLogin1 = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.facebookTitle1 = null;
    target.facebookTitle2 = null;
    target.textView5 = null;
    target.textView16 = null;
    target.textView18 = null;
    target.textView19 = null;
    target.scrollViewMain = null;
    target.secondLayoutMain = null;
    target.email_error_txt = null;
    target.email_error_sign = null;
    target.showPassword_on_off = null;

    // Each listener captures target, so removing it from its view drops that reference as well.
    loginSignInClick.setOnClickListener(null);
    loginSignInClick = null;
    forgotPasswordClick.setOnClickListener(null);
    forgotPasswordClick = null;
    facebookLoginClick.setOnClickListener(null);
    facebookLoginClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    loginBtnClick.setOnClickListener(null);
    loginBtnClick = null;
    facebookLogin1Click.setOnClickListener(null);
    facebookLogin1Click = null;
  }
}
