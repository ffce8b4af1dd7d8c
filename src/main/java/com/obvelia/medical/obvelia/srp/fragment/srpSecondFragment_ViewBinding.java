/*
 * Connects a fragment's fields to views in an inflated layout, wires two click handlers, and
 * undoes all of it when asked. The constructor looks up each required view by resource id and
 * stores it, typed, in the target's fields. Two of those views also get debouncing click listeners
 * that call methods on the target. unbind may run once after construction: it nulls every field
 * the constructor set, detaches both listeners and clears the target, so a second call throws.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class srpSecondFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private srpSecondFragment target;

  /**
   * Keeps the book-slot view, the same object placed in target.bookSlot, so unbind can still reach
   * it to remove its listener after that field is nulled.
   */
  private View view7f0900a9;

  /**
   * Plays the same role for the share view, which is also stored in target.iconShare.
   */
  private View view7f0902ba;

  public srpSecondFragment_ViewBinding(final srpSecondFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if source has no view with that id or the view is of
    // another class; the quoted text names the field in that error message.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner2, "field 'spinner1'", Spinner.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.srp_second_page_faculty_image, "field 'circleImageView'", CircleImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text2, "field 'textView2'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner2Liner, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.srp_second_page_linear_message, "field 'linearLayoutMessage'", LinearLayout.class);
    target.linearLayoutTable = Utils.findRequiredViewAsType(source, R.id.srp_second_page_linear_table, "field 'linearLayoutTable'", LinearLayout.class);
    target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.srp_second_page_after_discount, "field 'linearLayoutDiscount'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.srp_second_page_scroll, "field 'scrollView'", ScrollView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text11, "field 'textView11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text12, "field 'textView12'", TextView.class);
    target.srpPromo = Utils.findRequiredViewAsType(source, R.id.text_view_second_page_srp, "field 'srpPromo'", TextView.class);
    target.textViewPromoMessage = Utils.findRequiredViewAsType(source, R.id.srp_second_promo_message, "field 'textViewPromoMessage'", TextView.class);
    target.editTextPromo = Utils.findRequiredViewAsType(source, R.id.srp_second_page_promo, "field 'editTextPromo'", EditText.class);
    target.whatIsPrepCash = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text_prepcash, "field 'whatIsPrepCash'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner1, "field 'spinner'", Spinner.class);
    // The view is first fetched untyped because it both fills a field and receives a listener; the
    // description names both uses, so a failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.bookSlot, "field 'bookSlot' and method 'onClickBookSlot'");
    target.bookSlot = Utils.castView(view, R.id.bookSlot, "field 'bookSlot'", LinearLayout.class);
    // Saved before the listener is attached so that unbind can detach it later without going
    // through the fragment.
    view7f0900a9 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a rapid
    // double tap reaches onClickBookSlot only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookSlot();
      }
    });
    target.linearLayoutCites = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearLayoutCites'", LinearLayout.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv'", WebView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.bookSlotText = Utils.findRequiredViewAsType(source, R.id.bookSlotText, "field 'bookSlotText'", TextView.class);
    // Same pattern as the book-slot view: one lookup fills iconShare, and a debounced click calls
    // target.share().
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'share'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    srpSecondFragment target = this.target;
    // A second unbind fails here, before it can touch fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the fragment even while the remaining steps
    // run.
    this.target = null;

    // Dropping these references lets the views be freed once the fragment's view is destroyed,
    // even if the fragment object itself stays alive.
    target.spinner1 = null;
    target.circleImageView = null;
    target.textView1 = null;
    target.textView2 = null;
    target.linearLayout1 = null;
    target.linearLayoutMessage = null;
    target.linearLayoutTable = null;
    target.linearLayoutDiscount = null;
    target.scrollView = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.srpPromo = null;
    target.textViewPromoMessage = null;
    target.editTextPromo = null;
    target.whatIsPrepCash = null;
    target.spinner = null;
    target.bookSlot = null;
    target.linearLayoutCites = null;
    target.wv = null;
    target.icon = null;
    target.bookSlotText = null;
    target.iconShare = null;

    // The anonymous listeners capture target, so they are removed from the kept views; otherwise
    // the fragment would stay reachable through those views.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
