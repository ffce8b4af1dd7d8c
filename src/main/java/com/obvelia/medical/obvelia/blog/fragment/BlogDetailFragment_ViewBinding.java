package com.obvelia.medical.obvelia.blog.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds BlogDetailFragment's annotated fields to its inflated layout. Required lookups throw when
 * an id is missing or the view has another type. unbind() clears the fields and may run only once.
 */
public class BlogDetailFragment_ViewBinding implements Unbinder {
  private BlogDetailFragment target;

  public BlogDetailFragment_ViewBinding(BlogDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BlogDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
