/*
 * Wires a ReferAndEarn fragment to the views in its inflated layout and connects their events to
 * its methods. The constructor looks up each required view in the source view, casts it and stores
 * it in a field of the target. It keeps the views that got listeners in its own fields. unbind is
 * called once, after the constructor, to null those target fields and detach every listener so the
 * views stop calling into the fragment.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class ReferAndEarn_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ReferAndEarn target;

  /**
   * Views that carry listeners are kept here so unbind can detach the same instances even after
   * the target's fields are cleared.
   */
  private View selectAllRadioBtnView;

  private View sendView;

  private View earnFreePrepcashView;

  private View packagesView;

  private View editText2View;

  /**
   * Held so the exact watcher instance can be removed later; an EditText keeps a list of watchers,
   * and removal needs the same reference.
   */
  private TextWatcher editText2TextWatcher;

  public ReferAndEarn_ViewBinding(ReferAndEarn target, View source) {
    this.target = target;

    View view;
    // ButterKnife reports this description string if the id is absent from the layout or the view
    // has the wrong type, so a bad layout fails at construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.select_all_radio_btn, "field 'select_all_radio_btn' and method 'selectAll'");
    target.select_all_radio_btn = Utils.castView(view, R.id.select_all_radio_btn, "field 'select_all_radio_btn'", CheckBox.class);
    selectAllRadioBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.selectAll();
      }
    });
    target.contact_list = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contact_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClickSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending on the main thread, so a fast double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSend();
      }
    });
    // This id and the recycler view id below come from other resource classes, but they must still
    // resolve to views inside this layout or the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.two, "field 'relativeLayout'", RelativeLayout.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.l1, "field 'linearLayoutBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total_prepcash = Utils.findRequiredViewAsType(source, R.id.total_prepcash, "field 'total_prepcash'", TextView.class);
    target.free_prepcash = Utils.findRequiredViewAsType(source, R.id.free_prepcash, "field 'free_prepcash'", TextView.class);
    target.referredPrepcash = Utils.findRequiredViewAsType(source, R.id.refered_prepcash, "field 'referredPrepcash'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.earn_free_prepcash, "field 'earn_free_prepcash' and method 'earn_free_prepcash'");
    target.earn_free_prepcash = Utils.castView(view, R.id.earn_free_prepcash, "field 'earn_free_prepcash'", TextView.class);
    earnFreePrepcashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.earn_free_prepcash();
      }
    });
    view = Utils.findRequiredView(source, R.id.packages, "field 'packages' and method 'packages'");
    target.packages = Utils.castView(view, R.id.packages, "field 'packages'", TextView.class);
    packagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.packages();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editText2, "field 'editText2' and method 'editText'");
    target.editText2 = Utils.castView(view, R.id.editText2, "field 'editText2'", EditText.class);
    editText2View = view;
    // Only onTextChanged forwards to the fragment; it runs on every change to the text, including
    // text set from code, so editText runs once per keystroke.
    editText2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.editText();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(editText2TextWatcher);
    target.linearLayoutL = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayoutL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReferAndEarn target = this.target;
    // The first call nulls this.target just below, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the views.
    target.select_all_radio_btn = null;
    target.contact_list = null;
    target.send = null;
    target.progressBar = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.linearLayoutBottom = null;
    target.recyclerView = null;
    target.total_prepcash = null;
    target.free_prepcash = null;
    target.referredPrepcash = null;
    target.free = null;
    target.earn_free_prepcash = null;
    target.packages = null;
    target.text1 = null;
    target.text2 = null;
    target.editText2 = null;
    target.linearLayoutL = null;

    ((CompoundButton) selectAllRadioBtnView).setOnCheckedChangeListener(null);
    selectAllRadioBtnView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    earnFreePrepcashView.setOnClickListener(null);
    earnFreePrepcashView = null;
    packagesView.setOnClickListener(null);
    packagesView = null;
    ((TextView) editText2View).removeTextChangedListener(editText2TextWatcher);
    editText2TextWatcher = null;
    editText2View = null;
  }
}
