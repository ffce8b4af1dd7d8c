/*
 * Connects a question row holder to its views: the constructor keeps the holder and fills its
 * eleven view fields from the inflated row, and unbind() sets those same eleven fields to null and
 * forgets the holder, so the row views are no longer held through it.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of BookMarkVideoQbankAdapter.ViewHolder2 from the row view. Every
 * lookup is required and throws when the id is missing or names a view of another type. unbind()
 * may run only once.
 */
public class BookMarkVideoQbankAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); null afterwards, which is how a second
   * unbind() is detected.
   */
  private BookMarkVideoQbankAdapter.ViewHolder2 target;

  public BookMarkVideoQbankAdapter$ViewHolder2_ViewBinding(BookMarkVideoQbankAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // stick, stick1 and view are taken as plain View; the others are cast to the listed widget
    // type. The quoted names only label the failure message.
    target.stick = Utils.findRequiredView(source, R.id.stick, "field 'stick'");
    // mainTextTop comes from the id mainText, while the mainText field comes from
    // package_list_textView2.
    target.mainTextTop = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainTextTop'", TextView.class);
    target.textLinear = Utils.findRequiredViewAsType(source, R.id.text, "field 'textLinear'", LinearLayout.class);
    target.stick1 = Utils.findRequiredView(source, R.id.stick1, "field 'stick1'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.package_list_textView4, "field 'subText'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'mainText1'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_text_number, "field 'number'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bookmark_linear = Utils.findRequiredViewAsType(source, R.id.bookmark_linear, "field 'bookmark_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookMarkVideoQbankAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which are reached through the local copy.
    this.target = null;

    target.stick = null;
    target.mainTextTop = null;
    target.textLinear = null;
    target.stick1 = null;
    target.imageView = null;
    target.subText = null;
    target.mainText = null;
    target.mainText1 = null;
    target.number = null;
    target.view = null;
    target.bookmark_linear = null;
  }
}
