/*
 * Attaches a RecyclerViewAdapter.ViewHolder to the views of one inflated row and later detaches
 * it. The constructor looks up each view id in the source view and stores the result in the
 * matching holder field. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, and the quoted field description goes into that error message. unbind clears all thirteen
 * fields and the stored target, so it may run only once per binding.
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RecyclerViewAdapter.ViewHolder target;

  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.subtext = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'subtext'", TextView.class);
    target.rating_text = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'rating_text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarCircle, "field 'progressBar'", ProgressBar.class);
    target.download_status = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'download_status'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The deleteLayout view is a RelativeLayout, and it is stored in the holder field named image.
    target.image = Utils.findRequiredViewAsType(source, R.id.deleteLayout, "field 'image'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'relativeLayout'", RelativeLayout.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_text_number, "field 'textViewNumber'", TextView.class);
    target.top_linear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'top_linear'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.delete, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the holder's views
    // are released. A repeated call then finds null and throws instead of running twice.
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mainText = null;
    target.subtext = null;
    target.rating_text = null;
    target.progressBar = null;
    target.download_status = null;
    target.status = null;
    target.image = null;
    target.relativeLayout = null;
    target.textViewNumber = null;
    target.top_linear = null;
    target.text = null;
    target.checkBox = null;
  }
}
