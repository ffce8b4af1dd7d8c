/*
 * Connects Download_Video_Activity's fields to views found by id under a source view, by default
 * the window's decor view. It also wires three of those views to activity methods through
 * DebouncingOnClickListener. The three clickable views are kept in their own fields so unbind can
 * detach their listeners. unbind clears every view field on the activity, then removes and forgets
 * those listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Download_Video_Activity_ViewBinding implements Unbinder {
  private Download_Video_Activity target;

  /**
   * Kept only so unbind can remove the click listener from the no-items text view.
   */
  private View view7f0903c5;

  /**
   * Kept so unbind can remove the listener that calls edit().
   */
  private View view7f0901d5;

  /**
   * Kept so unbind can remove the listener that calls deleteMultipleDownloadVDialog().
   */
  private View view7f09019e;

  public Download_Video_Activity_ViewBinding(Download_Video_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Download_Video_Activity_ViewBinding(final Download_Video_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the field, then kept and given
    // a listener.
    View view;
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headText'", TextView.class);
    // findRequiredView throws when the id is absent; castView then throws when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.no_items_Cart_textView, "field 'continue_txt_btn' and method 'onClickNoItems'");
    target.continue_txt_btn = Utils.castView(view, R.id.no_items_Cart_textView, "field 'continue_txt_btn'", TextView.class);
    view7f0903c5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onClickNoItems once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNoItems();
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    // The edit view is cast to LinearLayout, so the layout must declare it as one.
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", LinearLayout.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit();
      }
    });
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_download_videos, "field 'delete_download_videos' and method 'deleteMultipleDownloadVDialog'");
    // A click here calls deleteMultipleDownloadVDialog on the activity, not a method of this
    // class.
    target.delete_download_videos = Utils.castView(view, R.id.delete_download_videos, "field 'delete_download_videos'", TextView.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteMultipleDownloadVDialog();
      }
    });
    // The progress bar id comes from another package's R class, so that id must exist in this
    // layout.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Download_Video_Activity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
    target.recyclerView = null;
    target.headText = null;
    target.continue_txt_btn = null;
    target.title_txt = null;
    target.back = null;
    target.edit = null;
    target.pen = null;
    target.text = null;
    target.editText = null;
    target.textStatus = null;
    target.delete_download_videos = null;
    target.progressBar = null;

    // The three listener fields are always set by the constructor, so they are non-null here on
    // the first unbind.
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
