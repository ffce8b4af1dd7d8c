/*
 * Runs once per row holder. The constructor fills the image, heading, intro, read-more and share
 * fields from the row view, and unbind() sets them back to null. The target is nulled before the
 * fields, so a second unbind() throws IllegalStateException. The field name given with each lookup
 * appears in the exception when that view is missing.
 */
package com.obvelia.medical.obvelia.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of BlogAdapter.GenericViewHolder from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class BlogAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private BlogAdapter.GenericViewHolder target;

  public BlogAdapter$GenericViewHolder_ViewBinding(BlogAdapter.GenericViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_imageView, "field 'imageView'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_textView, "field 'textViewHead'", TextView.class);
    target.textViewIntro = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_introText, "field 'textViewIntro'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_read_more, "field 'readMore'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_share_linear, "field 'share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlogAdapter.GenericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewHead = null;
    target.textViewIntro = null;
    target.readMore = null;
    target.share = null;
  }
}
