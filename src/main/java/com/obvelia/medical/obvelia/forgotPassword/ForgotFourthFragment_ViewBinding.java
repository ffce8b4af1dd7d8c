/*
 * Fields in ForgotFourthFragment are filled for three logout labels, a heading, three devices'
 * name, model and date texts, a continue button, a text view and a progress bar. Three layouts and
 * the continue button also get debounced click listeners that call the fragment's clickLinear1,
 * clickLinear2, clickLinear3 and continuee. Those four views are kept in fields so unbind can
 * remove the listeners as well as null the fragment's fields. Ids are taken from three R classes,
 * and each one must still resolve to a view of the expected type in the inflated layout.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds ForgotFourthFragment's annotated fields to its inflated layout. Required lookups throw when
 * an id is missing or the view has another type. unbind() clears the fields and may run only once.
 */
public class ForgotFourthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here is what makes a second unbind throw.
   */
  private ForgotFourthFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View linear1View;

  private View linear2View;

  private View linear3View;

  private View continueBtnView;

  public ForgotFourthFragment_ViewBinding(final ForgotFourthFragment target, View source) {
    this.target = target;

    View view;
    target.first_logout = Utils.findRequiredViewAsType(source, R.id.first_logout, "field 'first_logout'", TextView.class);
    target.second_logout = Utils.findRequiredViewAsType(source, R.id.second_logout, "field 'second_logout'", TextView.class);
    target.third_logout = Utils.findRequiredViewAsType(source, R.id.third_logout, "field 'third_logout'", TextView.class);
    target.heading_text = Utils.findRequiredViewAsType(source, R.id.heading_txt, "field 'heading_text'", TextView.class);
    // Done in two steps because the same view needs both a typed field and a listener; the
    // description names both, for the error message only.
    view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.linear1, "field 'linearLayout1' and method 'clickLinear1'");
    target.linearLayout1 = Utils.castView(view, com.obvelia.physiology.R.id.linear1, "field 'linearLayout1'", LinearLayout.class);
    linear1View = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable has
    // run, so a quick double tap calls clickLinear1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter rather than this.target, so it would still
        // reach the fragment after unbind unless the listener is removed there.
        target.clickLinear1();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linearLayout2' and method 'clickLinear2'");
    target.linearLayout2 = Utils.castView(view, R.id.linear2, "field 'linearLayout2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLinear2();
      }
    });
    view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.linear3, "field 'linearLayout3' and method 'clickLinear3'");
    target.linearLayout3 = Utils.castView(view, com.obvelia.physiology.R.id.linear3, "field 'linearLayout3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLinear3();
      }
    });
    target.first_device_name_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.first_device_name_txt, "field 'first_device_name_text'", TextView.class);
    target.first_device_model_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.first_device_model_txt, "field 'first_device_model_text'", TextView.class);
    target.first_device_date_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.first_device_date_txt, "field 'first_device_date_text'", TextView.class);
    target.second_device_name_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.second_device_name_txt, "field 'second_device_name_text'", TextView.class);
    target.second_device_model_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.second_device_model_txt, "field 'second_device_model_text'", TextView.class);
    target.second_device_date_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.second_device_date_txt, "field 'second_device_date_text'", TextView.class);
    target.third_device_name_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.third_device_name_txt, "field 'third_device_name_text'", TextView.class);
    target.third_device_model_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.third_device_model_txt, "field 'third_device_model_text'", TextView.class);
    target.third_device_date_text = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.third_device_date_txt, "field 'third_device_date_text'", TextView.class);
    // The continue button is bound with the same two-step lookup, as both a TextView field and the
    // trigger for continuee.
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'continuee'");
    target.continue_btn = Utils.castView(view, R.id.continue_btn, "field 'continue_btn'", TextView.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuee();
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The id comes from com.facebook.R, but it must still name a ProgressBar in this layout or the
    // lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotFourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the fragment before its fields are nulled.
    this.target = null;

    target.first_logout = null;
    target.second_logout = null;
    target.third_logout = null;
    target.heading_text = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.first_device_name_text = null;
    target.first_device_model_text = null;
    target.first_device_date_text = null;
    target.second_device_name_text = null;
    target.second_device_model_text = null;
    target.second_device_date_text = null;
    target.third_device_name_text = null;
    target.third_device_model_text = null;
    target.third_device_date_text = null;
    target.continue_btn = null;
    target.textView2 = null;
    target.progressBar = null;

    // Removing each listener breaks the link from the views to the fragment that the anonymous
    // listeners hold, so clicks after unbind no longer call its methods.
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
