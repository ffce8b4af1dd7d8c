package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Assigns the annotated fields of LearningAdapter.ViewHolder2 from the row view. Every lookup is
 * required and throws when the id is missing or names a view of another type. unbind() may run only
 * once.
 */
public class LearningAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private LearningAdapter.ViewHolder2 target;

  public LearningAdapter$ViewHolder2_ViewBinding(LearningAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'mainText1'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'textView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LearningAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.mainText1 = null;
    target.linearLayout = null;
    target.textView = null;
  }
}
