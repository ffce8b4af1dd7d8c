/*
 * Binds a DoubtsSecondFragment to its layout. The constructor finds the back, next and
 * previous-doubts views and the WebView, and stores them in the fragment's fields. It attaches
 * debounced listeners that call back, setNext and showPreviousDoubts. unbind clears those fields
 * and listeners and may run only once.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;

public class DoubtsSecondFragment_ViewBinding implements Unbinder {
  private DoubtsSecondFragment target;

  private View view7f090654;

  private View view7f0903c0;

  private View view7f090557;

  public DoubtsSecondFragment_ViewBinding(final DoubtsSecondFragment target, View source) {
    this.target = target;

    View view;
    // The imported R is the com.obvelia.physiology one, so toolbar_back is looked up there while
    // the other ids are qualified with the medical package.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.toolbar_back, "field 'back'", ImageView.class);
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.next, "field 'next' and method 'setNext'");
    target.next = Utils.castView(view, com.obvelia.medical.obvelia.R.id.next, "field 'next'", TextView.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNext();
      }
    });
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.show_previous_doubts, "field 'showPreviouDoubts' and method 'showPreviousDoubts'");
    target.showPreviouDoubts = Utils.castView(view, com.obvelia.medical.obvelia.R.id.show_previous_doubts, "field 'showPreviouDoubts'", TextView.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPreviousDoubts();
      }
    });
    // The WebView is bound only as a field and has no click method.
    target.webView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DoubtsSecondFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.next = null;
    target.showPreviouDoubts = null;
    target.webView = null;

    // Detaching the listeners drops each view's reference, through the anonymous class, to the
    // fragment.
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
