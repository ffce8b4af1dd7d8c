/*
 * Connects SolutionContentFragment to its layout. The constructor finds the WebView, the two arrow
 * TextViews and the bookmark ImageView by id, assigns them to the fragment's fields, and routes
 * their clicks to left, right and bookMarkQuestion. unbind reverses all of this and may run only
 * once per binding.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionContentFragment_ViewBinding implements Unbinder {
  private SolutionContentFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after it clears the
   * fragment's fields.
   */
  private View view7f09031e;

  private View view7f0904f9;

  private View view7f0903d7;

  public SolutionContentFragment_ViewBinding(final SolutionContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the fragment
    // cannot bind to a layout missing any of these ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'left'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    view7f09031e = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so a double tap
    // neither pages twice nor toggles the bookmark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'right'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'bookMarkQuestion'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", ImageView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookMarkQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    SolutionContentFragment target = this.target;
    // A second call throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.left = null;
    target.right = null;
    target.number = null;

    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
