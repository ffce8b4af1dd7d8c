package com.obvelia.medical.obvelia.video.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds InfoFragment's annotated fields to its inflated layout. Required lookups throw when an id
 * is missing or the view has another type. unbind() clears the fields and may run only once.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.videoInfo = Utils.findRequiredViewAsType(source, R.id.video_info_textView, "field 'videoInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoInfo = null;
  }
}
