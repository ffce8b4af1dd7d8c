/*
 * Connects KnowledgeFragment's annotated fields and click handlers to the views of an inflated
 * layout. The constructor finds each view by id, fails at once if one is missing, stores it into
 * the fragment and attaches click listeners that forward to filter2, toolbarBack and
 * showKnowlegdePopup. The three clicked views are kept in fields so that unbind can later remove
 * their listeners and drop every reference.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.physiology.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  /**
   * Keeps the filter2 view so unbind can remove its click listener.
   */
  private View view7f09022a;

  /**
   * Keeps the toolbar_back view so unbind can remove its click listener.
   */
  private View view7f090654;

  /**
   * Keeps the show_knowlege_popup view so unbind can remove its click listener.
   */
  private View view7f090555;

  public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.filter2_text = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.filter2_text, "field 'filter2_text'", TextView.class);
    // The filter2 view is looked up once and used twice: cast to LinearLayout for the field, and
    // as the click source for filter2().
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.filter2, "field 'filter2' and method 'filter2'");
    target.filter2 = Utils.castView(view, com.obvelia.medical.obvelia.R.id.filter2, "field 'filter2'", LinearLayout.class);
    view7f09022a = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap runs filter2 only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter2();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextViewSemiBold.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text_no_data, "field 'text_no_data'", TextView.class);
    target.current_text = Utils.findRequiredViewAsType(source, R.id.current_text, "field 'current_text'", TextView.class);
    // toolbar_back has no field in the fragment; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolbarBack'");
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBack();
      }
    });
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.show_knowlege_popup, "method 'showKnowlegdePopup'");
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKnowlegdePopup();
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    // A second unbind throws here, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above stops any repeat call.
    this.target = null;

    target.recyclerView = null;
    target.filter2_text = null;
    target.filter2 = null;
    target.header = null;
    target.text_no_data = null;
    target.current_text = null;

    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
  }
}
