/*
 * Follows the Butter Knife Unbinder pattern. The constructor fills fifteen fields of a
 * RecyclerViewFirst.ViewHolder from the row view, and unbind sets them back to null. The only
 * state is the target reference. unbind nulls it first, so a second call hits the guard.
 */
package com.obvelia.medical.obvelia.treasures;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of RecyclerViewFirst.ViewHolder from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class RecyclerViewFirst$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RecyclerViewFirst.ViewHolder target;

  public RecyclerViewFirst$ViewHolder_ViewBinding(RecyclerViewFirst.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message thrown when the id is missing or
    // the view type differs.
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    // Field notfree takes the view with id free, so renaming either side has to keep this pairing.
    target.notfree = Utils.findRequiredViewAsType(source, R.id.free, "field 'notfree'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.more_linear = Utils.findRequiredViewAsType(source, R.id.more_linear, "field 'more_linear'", LinearLayout.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.bookmark_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", ImageView.class);
    // Field cardView takes the id cardview; the letter case differs.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.bookmark_linear = Utils.findRequiredViewAsType(source, R.id.bookmark_linear, "field 'bookmark_linear'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // line is looked up as a plain View with no type check, so a view of any type with this id
    // fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.linear_back = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linear_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewFirst.ViewHolder target = this.target;
    // The reference is first copied into a local, so the field can be cleared before the views
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the holder's view fields are null, and any later use of them throws
    // NullPointerException.
    target.lock = null;
    target.notfree = null;
    target.text1 = null;
    target.more_linear = null;
    target.subText = null;
    target.number = null;
    target.text2 = null;
    target.bookmark_icon = null;
    target.cardView = null;
    target.logo = null;
    target.relativeLayout = null;
    target.bookmark_linear = null;
    target.webView = null;
    target.line = null;
    target.linear_back = null;
  }
}
