/*
 * Each of the eight views in a book row is looked up by id and stored in the matching holder
 * field. A missing id or a view of the wrong type throws at once with a message naming the field.
 * unbind nulls the same fields and marks the binding cleared, so a second call throws.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the book card's fields from the inflated ecommerce_grid_view_search_adapter row and
 * clears them again on unbind.
 */
public class BookListAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private BookListAdapter.viewHolder target;

  public BookListAdapter$viewHolder_ViewBinding(BookListAdapter.viewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.textView = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_title, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_author, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_price, "field 'textView2'", TextView.class);
    target.hurry = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_hurry, "field 'hurry'", TextView.class);
    target.cashBack = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_discount, "field 'cashBack'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_imageView, "field 'imgThumbnail'", ImageView.class);
    target.effectivePrice = Utils.findRequiredViewAsType(source, R.id.ecommerce_grid_view_search_adapter_price_effective_price, "field 'effectivePrice'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    BookListAdapter.viewHolder target = this.target;
    // Guards against unbinding twice, which would otherwise silently redo the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder even if a later step
    // fails.
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView2 = null;
    target.hurry = null;
    target.cashBack = null;
    target.imgThumbnail = null;
    target.effectivePrice = null;
    target.ratingBar = null;
  }
}
