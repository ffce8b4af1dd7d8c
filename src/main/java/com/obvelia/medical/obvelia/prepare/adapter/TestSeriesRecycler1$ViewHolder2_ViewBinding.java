/*
 * Looks up each view of a TestSeriesRecycler1.ViewHolder2 row by resource id and stores it in the
 * holder's matching field, then sets those fields back to null on unbind. The constructor has to
 * run against the inflated row before the holder touches any of its views. unbind can succeed only
 * once, because it nulls target and a second call then throws.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesRecycler1$ViewHolder2_ViewBinding implements Unbinder {
  private TestSeriesRecycler1.ViewHolder2 target;

  public TestSeriesRecycler1$ViewHolder2_ViewBinding(TestSeriesRecycler1.ViewHolder2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if source has no
    // view with that id or the view is not of the given class.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.syllabusText = Utils.findRequiredViewAsType(source, R.id.package_list_syllabus, "field 'syllabusText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon2, "field 'icon2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'icon3'", TextView.class);
    target.numberofQuestions = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_no_of_questions, "field 'numberofQuestions'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_duration, "field 'duration'", TextView.class);
    // iconShare is the only field bound as a LinearLayout; the adapter uses it as the share
    // button's click target.
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'iconShare'", LinearLayout.class);
    target.Share_icon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'Share_icon'", TextView.class);
    target.share_text = Utils.findRequiredViewAsType(source, R.id.book_discription_wishlist, "field 'share_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before the views are released, so a
    // repeated unbind hits the check and throws.
    TestSeriesRecycler1.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.syllabusText = null;
    target.imageView = null;
    target.icon2 = null;
    target.icon3 = null;
    target.numberofQuestions = null;
    target.duration = null;
    target.iconShare = null;
    target.Share_icon = null;
    target.share_text = null;
  }
}
