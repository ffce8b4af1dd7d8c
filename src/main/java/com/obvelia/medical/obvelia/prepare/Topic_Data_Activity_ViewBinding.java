/*
 * Wires the views of a topic screen's layout into fields of a Topic_Data_Activity, routes clicks
 * on ten views to its handler methods, and later undoes all of this on request. The two-argument
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the activity. For clickable views it also installs a debouncing listener that calls back into
 * the activity, and at the end it resolves two color ints. The clickable views are kept in this
 * object's own fields so that unbind() can detach their listeners after clearing every view field
 * on the activity. Binding must happen once the layout is in place, and unbind() may be called
 * only once per instance.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obvelia.physiology.R;

/**
 * Implements Butterknife's Unbinder so the owner can release the bound views and listeners with a
 * single unbind() call.
 */
public class Topic_Data_Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set in the constructor and nulled by unbind(), where a null
   * value means the bindings are already cleared.
   */
  private Topic_Data_Activity target;

  /**
   * Each clickable* field keeps the view a listener was attached to. Three of them (filter image,
   * cross, card view) have no matching activity field, so these references are the only way
   * unbind() can reach those views to remove their listeners.
   */
  private View clickableLogout;
  private View clickableProgressTextDetail;
  private View clickableReadNotes;
  private View clickableTreasure;
  private View clickableMoveToTop;
  private View clickableHindiSwitch;
  private View clickableEnglishSwitch;
  private View clickableFilterImage;
  private View clickableCross;
  private View clickableCardView;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view has been set; before that the required lookups find nothing and throw.
   */
  public Topic_Data_Activity_ViewBinding(Topic_Data_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws, and a view of the wrong class fails the cast,
   * with the quoted field or method description in the error. A layout change that drops or
   * retypes one of these views therefore fails at bind time instead of leaving a null field.
   * target is final because the anonymous listeners below capture it.
   */
  public Topic_Data_Activity_ViewBinding(final Topic_Data_Activity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener, or only a
    // listener.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.llLinear, "field 'llLinear'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.relShimmer = Utils.findRequiredViewAsType(source, R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llheading = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.llheading, "field 'llheading'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.filters, "field 'recyclerView'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.no_data, "field 'no_data'", LinearLayout.class);
    // Found once as a plain View so the same instance can be cast into target.logout and also
    // receive the click listener; the same pattern repeats for every clickable view that also has
    // a field.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.logout, "field 'logout' and method 'ok'");
    target.logout = Utils.castView(view, com.obvelia.medical.obvelia.R.id.logout, "field 'logout'", TextView.class);
    clickableLogout = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a quick double tap calls target.ok() once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on to the activity.
        target.ok();
      }
    });
    target.video_count = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.video_count, "field 'video_count'", TextView.class);
    target.qbank_count = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.qbank_count, "field 'qbank_count'", TextView.class);
    target.treaser_count = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.treaser_count, "field 'treaser_count'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.tool_bar = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.tool_bar, "field 'tool_bar'");
    target.subject_name = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.subject_name, "field 'subject_name'", TextView.class);
    target.tvProgressText = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvPrgressText, "field 'tvProgressText'", TextView.class);
    // The field tvPrgressTextDetail holds the clickable view, while tvProgressText above is a
    // separate, non-clickable view bound from a different id.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.tvPrgressTextDetail, "field 'tvPrgressTextDetail' and method 'progressTextDetail'");
    target.tvPrgressTextDetail = Utils.castView(view, com.obvelia.medical.obvelia.R.id.tvPrgressTextDetail, "field 'tvPrgressTextDetail'", TextView.class);
    clickableProgressTextDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.progressTextDetail();
      }
    });
    target.read_notes = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.read_notes, "field 'read_notes'", TextView.class);
    // The click target is the surrounding layout, not the read_notes text view bound just above,
    // so taps anywhere in that layout call readNotes().
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.read_notes_layout, "field 'read_notes_layout' and method 'readNotes'");
    target.read_notes_layout = Utils.castView(view, com.obvelia.medical.obvelia.R.id.read_notes_layout, "field 'read_notes_layout'", LinearLayout.class);
    clickableReadNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readNotes();
      }
    });
    target.view_treasures = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.view_treasures, "field 'view_treasures'", TextView.class);
    // As with the notes row, the clickable view is treasure_layout, while view_treasures stays a
    // plain text field.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.treasure_layout, "field 'treasure_layout' and method 'viewTreasures'");
    target.treasure_layout = Utils.castView(view, com.obvelia.medical.obvelia.R.id.treasure_layout, "field 'treasure_layout'", LinearLayout.class);
    clickableTreasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTreasures();
      }
    });
    // Despite its setter-like name, setMove_to_top is used here only as a click handler and is
    // called with no arguments on each accepted tap.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.move_to_top, "field 'move_to_top' and method 'setMove_to_top'");
    target.move_to_top = Utils.castView(view, com.obvelia.medical.obvelia.R.id.move_to_top, "field 'move_to_top'", TextView.class);
    clickableMoveToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMove_to_top();
      }
    });
    target.resume_linear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.resume_linear, "field 'resume_linear'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text2, "field 'text'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text1, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.image, "field 'imageView'", ImageView.class);
    target.cross_edit = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.cross_edit, "field 'cross_edit'", LinearLayout.class);
    // The two toggle images are separate views with separate handlers: taps on this one call
    // checkChanged() and taps on the next one call checkChanged1(). Nothing here links their
    // states.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.switch_toggle_hindi, "field 'aSwitchhindi' and method 'checkChanged'");
    target.aSwitchhindi = Utils.castView(view, com.obvelia.medical.obvelia.R.id.switch_toggle_hindi, "field 'aSwitchhindi'", ImageView.class);
    clickableHindiSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChanged();
      }
    });
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.switch_toggle_engl, "field 'aSwitchEn' and method 'checkChanged1'");
    target.aSwitchEn = Utils.castView(view, com.obvelia.medical.obvelia.R.id.switch_toggle_engl, "field 'aSwitchEn'", ImageView.class);
    clickableEnglishSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChanged1();
      }
    });
    target.footerPrepare = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_home_prepare_view_linear, "field 'footerPrepare'", LinearLayout.class);
    target.footerHomeLinear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_home_image_view_linear, "field 'footerHomeLinear'", LinearLayout.class);
    target.footerTests = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_live_classes_view_linear, "field 'footerTests'", LinearLayout.class);
    target.home_footer = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_home, "field 'home_footer'", TextView.class);
    target.prepare_footer = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_prepare, "field 'prepare_footer'", TextView.class);
    target.tests_footer = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_profile, "field 'tests_footer'", TextView.class);
    target.prepare_image = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.footer_layout_home_prepare_view_image_view, "field 'prepare_image'", ImageView.class);
    target.tvVideos = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvVideos, "field 'tvVideos'", TextView.class);
    target.tvQbank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvQbank, "field 'tvQbank'", TextView.class);
    target.tvTreasures = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvTreasures, "field 'tvTreasures'", TextView.class);
    // Click-only bindings follow: the filter image, cross and card view get listeners but no
    // activity field.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.filterImage, "method 'filterContent'");
    clickableFilterImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterContent();
      }
    });
    // This cross view is not the cross_edit layout stored on the activity above; its click calls
    // the method of the same name, cross_edit().
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.cross, "method 'cross_edit'");
    clickableCross = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cross_edit();
      }
    });
    // Likewise, clicks on the card view, not on the resume_linear layout field, call the
    // resume_linear() method.
    view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.cardview, "method 'resume_linear'");
    clickableCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resume_linear();
      }
    });
    // Colors are read once at bind time from the source view's context, through ContextCompat so
    // the call also works on API levels that lack Resources.getColor(int, Theme).
    Context context = source.getContext();
    // colorPrimary receives the darkBlue resource and defaultColor the colorred resource; as plain
    // ints they are not touched by unbind().
    target.colorPrimary = ContextCompat.getColor(context, com.obvelia.medical.obvelia.R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, com.obvelia.medical.obvelia.R.color.colorred);
  }

  /**
   * Tear-down runs in three steps: take and clear this.target, null every view field on the
   * activity, then detach and drop each stored clickable view.
   */
  @Override
  public void unbind() {
    Topic_Data_Activity target = this.target;
    // Any call after the first throws here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that a repeat call hits the guard above.
    this.target = null;

    // After this block the activity holds no view references from the layout, so activity code
    // that reads these fields later sees null.
    target.back = null;
    target.llLinear = null;
    target.headerText = null;
    target.relShimmer = null;
    target.recyclerViewMain = null;
    target.progressBar = null;
    target.name = null;
    target.llheading = null;
    target.recyclerView = null;
    target.no_data = null;
    target.logout = null;
    target.video_count = null;
    target.qbank_count = null;
    target.treaser_count = null;
    target.appBarLayout = null;
    target.tool_bar = null;
    target.subject_name = null;
    target.tvProgressText = null;
    target.tvPrgressTextDetail = null;
    target.read_notes = null;
    target.read_notes_layout = null;
    target.view_treasures = null;
    target.treasure_layout = null;
    target.move_to_top = null;
    target.resume_linear = null;
    target.text = null;
    target.mainText = null;
    target.imageView = null;
    target.cross_edit = null;
    target.aSwitchhindi = null;
    target.aSwitchEn = null;
    target.footerPrepare = null;
    target.footerHomeLinear = null;
    target.footerTests = null;
    target.home_footer = null;
    target.prepare_footer = null;
    target.tests_footer = null;
    target.prepare_image = null;
    target.tvVideos = null;
    target.tvQbank = null;
    target.tvTreasures = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target, so the views no longer keep the activity reachable. The field is then
    // nulled so this binder also lets go of the view.
    clickableLogout.setOnClickListener(null);
    clickableLogout = null;
    clickableProgressTextDetail.setOnClickListener(null);
    clickableProgressTextDetail = null;
    clickableReadNotes.setOnClickListener(null);
    clickableReadNotes = null;
    clickableTreasure.setOnClickListener(null);
    clickableTreasure = null;
    clickableMoveToTop.setOnClickListener(null);
    clickableMoveToTop = null;
    clickableHindiSwitch.setOnClickListener(null);
    clickableHindiSwitch = null;
    clickableEnglishSwitch.setOnClickListener(null);
    clickableEnglishSwitch = null;
    clickableFilterImage.setOnClickListener(null);
    clickableFilterImage = null;
    clickableCross.setOnClickListener(null);
    clickableCross = null;
    clickableCardView.setOnClickListener(null);
    clickableCardView = null;
  }
}
