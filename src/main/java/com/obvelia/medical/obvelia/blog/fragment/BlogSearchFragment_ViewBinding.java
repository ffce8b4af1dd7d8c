/*
 * Binds BlogSearchFragment's recycler view, toolbar and back button into its fields and sends
 * debounced clicks on back and search to the fragment's methods. unbind reverses this by nulling
 * the fields and listeners. It clears target first, so calling unbind twice throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BlogSearchFragment_ViewBinding implements Unbinder {
  private BlogSearchFragment target;

  private View backView;
  private View searchView;

  @UiThread
  public BlogSearchFragment_ViewBinding(final BlogSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.blog_container_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a View because it both fills the back field and gets a click listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, com.obvelia.physiology.R.id.toolbar_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search, "method 'search'");
    searchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.back = null;

    // Listeners are removed so the detached views stop referencing the fragment.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
