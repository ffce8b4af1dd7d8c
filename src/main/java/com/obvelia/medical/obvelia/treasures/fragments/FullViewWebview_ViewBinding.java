/*
 * Links FullViewWebview to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that call the
 * fragment's handlers. unbind reverses this: it nulls the fields and detaches the listeners, and a
 * second call throws IllegalStateException. The lock view receives only a listener and has no
 * field.
 */
package com.obvelia.medical.obvelia.treasures.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class FullViewWebview_ViewBinding implements Unbinder {
  /**
   * The bound fragment is set to null by unbind, which is how a repeated unbind is detected.
   */
  private FullViewWebview target;

  /**
   * Each clicked view is kept so unbind can remove its listener even after the fragment's fields
   * are cleared.
   */
  private View viewBookmarkLinear;

  private View viewMoreLinear;

  private View viewNumber;

  private View viewRight;

  private View viewLeft;

  private View viewLock;

  public FullViewWebview_ViewBinding(final FullViewWebview target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The description string names the field in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // Bookmark, more, left, right and number each need both a field and a click handler. The view
    // is found once, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.bookmark_linear, "field 'bookmark_linear' and method 'bookmarkLinear'");
    target.bookmark_linear = Utils.castView(view, R.id.bookmark_linear, "field 'bookmark_linear'", LinearLayout.class);
    viewBookmarkLinear = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmarkLinear();
      }
    });
    target.bookmark_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_linear, "field 'more_linear' and method 'more_linear'");
    target.more_linear = Utils.castView(view, R.id.more_linear, "field 'more_linear'", LinearLayout.class);
    viewMoreLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more_linear();
      }
    });
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'left'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'right'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'number'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    viewNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.number();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", LinearLayout.class);
    // The lock view is bound only for its click and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.lock, "method 'lockPopup'");
    viewLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockPopup();
      }
    });
  }

  @Override
  public void unbind() {
    FullViewWebview target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer references the fragment once unbinding
    // starts.
    this.target = null;

    target.webView = null;
    target.text1 = null;
    target.text2 = null;
    target.bookmark_linear = null;
    target.bookmark_icon = null;
    target.more_linear = null;
    target.subText = null;
    target.left = null;
    target.right = null;
    target.number = null;
    target.line = null;
    target.logo = null;
    target.free = null;

    // Removing the listeners stops the views from keeping the fragment reachable after its views
    // are gone.
    viewBookmarkLinear.setOnClickListener(null);
    viewBookmarkLinear = null;
    viewMoreLinear.setOnClickListener(null);
    viewMoreLinear = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewNumber.setOnClickListener(null);
    viewNumber = null;
    viewLock.setOnClickListener(null);
    viewLock = null;
  }
}
