/*
 * Connects ForgotFirstFragment's view fields and click handlers to its inflated layout, and undoes
 * that on unbind. The constructor looks up each view by id through Utils.findRequiredView and
 * findRequiredViewAsType; these throw if a view is missing or of the wrong type, naming the field
 * in the message. Continue and back are wired to onContinue and getBackTo through
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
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

public class ForgotFirstFragment_ViewBinding implements Unbinder {
  private ForgotFirstFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view7f090269;

  private View view7f090267;

  public ForgotFirstFragment_ViewBinding(final ForgotFirstFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_1_email, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_1_continue, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.forgot_password_fragment_1_continue, "field 'continueButton'", TextView.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_1_back, "field 'back' and method 'getBackTo'");
    target.back = Utils.castView(view, R.id.forgot_password_fragment_1_back, "field 'back'", LinearLayout.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getBackTo();
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.text3, "field 'text3'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotFirstFragment target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.continueButton = null;
    target.back = null;
    target.text2 = null;
    target.text3 = null;
    target.textView5 = null;

    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
