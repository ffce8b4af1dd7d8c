package com.obvelia.medical.obvelia.packages.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds Package_Detail_Fragment's annotated fields to its inflated layout. Required lookups throw
 * when an id is missing or the view has another type. unbind() clears the fields and may run only
 * once.
 */
public class Package_Detail_Fragment_ViewBinding implements Unbinder {
  private Package_Detail_Fragment target;

  public Package_Detail_Fragment_ViewBinding(Package_Detail_Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Package_Detail_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
