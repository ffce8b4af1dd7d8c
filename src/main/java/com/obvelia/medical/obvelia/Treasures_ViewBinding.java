/*
 * Connects Treasures to its layout. The constructor looks up each required view by id, checks its
 * type and stores it in the matching field of Treasures. It also sets debouncing click listeners
 * on four views that call goToGrid, collapseView, clickOnIndex and filter, and keeps those four
 * views here. unbind() nulls every field set here, detaches the four listeners and throws when
 * called a second time. Any id missing from source, or a view of another type, throws during
 * construction.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binds Treasures's annotated fields and click handlers to its layout; unbind() clears the fields
 * and detaches the listeners again. One instance serves a single bind and unbind cycle.
 */
public class Treasures_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private Treasures target;

  /**
   * Kept apart from the Treasures field so its listener can still be removed after that field is
   * nulled.
   */
  private View gridClickView;

  private View collapseLinearView;

  private View treasuresClickView;

  private View filterTextView;

  /**
   * Looks views up in the window's decor view, so the content view must be set first.
   */
  public Treasures_ViewBinding(Treasures target) {
    // Searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings go into the exception thrown when a view is missing or has the wrong
   * type.
   */
  public Treasures_ViewBinding(final Treasures target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_linear, "field 'toolbar'", LinearLayout.class);
    target.treasure2 = Utils.findRequiredViewAsType(source, R.id.treasures, "field 'treasure2'", TextView.class);
    // Found once as a View and then cast, so the same instance gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.grid, "field 'grid' and method 'goToGrid'");
    target.grid = Utils.castView(view, R.id.grid, "field 'grid'", LinearLayout.class);
    gridClickView = view;
    // Lets only one click through until the main thread resets it, so a double tap calls goToGrid
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final parameter rather than this.target, which is still null when unbind runs
        // but no longer matters because the listener is removed there.
        target.goToGrid();
      }
    });
    target.icon_down = Utils.findRequiredViewAsType(source, R.id.icon_down, "field 'icon_down'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collapse_linear, "field 'collapse_linear' and method 'collapseView'");
    target.collapse_linear = Utils.castView(view, R.id.collapse_linear, "field 'collapse_linear'", LinearLayout.class);
    collapseLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseView();
      }
    });
    view = Utils.findRequiredView(source, R.id.treasuresClick, "field 'treasuresClick' and method 'clickOnIndex'");
    target.treasuresClick = Utils.castView(view, R.id.treasuresClick, "field 'treasuresClick'", LinearLayout.class);
    treasuresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnIndex();
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    // Field names do not always match ids: activity_treasures, toolbar_back, text and
    // headertextid2 fill activity_treasures_linear, back, pleaseWait and headText.
    target.activity_treasures_linear = Utils.findRequiredViewAsType(source, R.id.activity_treasures, "field 'activity_treasures_linear'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filterText, "field 'filterText' and method 'filter'");
    target.filterText = Utils.castView(view, R.id.filterText, "field 'filterText'", TextView.class);
    filterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.pleaseWait = Utils.findRequiredViewAsType(source, R.id.text, "field 'pleaseWait'", TextView.class);
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", LinearLayout.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headText'", TextView.class);
    target.progress_id = Utils.findRequiredViewAsType(source, R.id.progress_id, "field 'progress_id'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The layout view at this id must be a CircularProgressBar, or construction throws.
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy, because the field is cleared before the views are released.
    Treasures target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments Treasures holds no references to its views.
    target.toolbar = null;
    target.treasure2 = null;
    target.grid = null;
    target.icon_down = null;
    target.collapse_linear = null;
    target.treasuresClick = null;
    target.status = null;
    target.gridView = null;
    target.one = null;
    target.activity_treasures_linear = null;
    target.two = null;
    target.three = null;
    target.filterText = null;
    target.filters = null;
    target.seekBar = null;
    target.number1 = null;
    target.number2 = null;
    target.back = null;
    target.status_text = null;
    target.pleaseWait = null;
    target.progress_layout = null;
    target.headText = null;
    target.progress_id = null;
    target.progressBar = null;
    target.circularProgressBar = null;
    target.pager = null;
    target.recyclerView = null;

    // Detached through the views kept here, since the matching Treasures fields are already null.
    gridClickView.setOnClickListener(null);
    gridClickView = null;
    collapseLinearView.setOnClickListener(null);
    collapseLinearView = null;
    treasuresClickView.setOnClickListener(null);
    treasuresClickView = null;
    filterTextView.setOnClickListener(null);
    filterTextView = null;
  }
}
