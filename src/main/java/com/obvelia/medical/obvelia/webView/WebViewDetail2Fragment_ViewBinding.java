package com.obvelia.medical.obvelia.webView;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds WebViewDetail2Fragment's annotated fields to its inflated layout. Required lookups throw
 * when an id is missing or the view has another type. unbind() clears the fields and may run only
 * once.
 */
public class WebViewDetail2Fragment_ViewBinding implements Unbinder {
  private WebViewDetail2Fragment target;

  public WebViewDetail2Fragment_ViewBinding(WebViewDetail2Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewDetail2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
