/*
 * Binds the views of the bookmarks screen layout into the fields of a BookMarkFirstFragment and
 * sends clicks on the edit and delete_bookmarks views to its edit() and deleteBookmarksPopup()
 * methods. The constructor must run against the inflated root view before the fragment reads any
 * of these fields. unbind() nulls every bound field and detaches both click listeners. It works
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.R;

public class BookMarkFirstFragment_ViewBinding implements Unbinder {
  private BookMarkFirstFragment target;

  /**
   * Keeps the edit view itself so unbind() can remove the listener from that same view after the
   * fragment field has been cleared.
   */
  private View editView;

  private View deleteBookmarksView;

  public BookMarkFirstFragment_ViewBinding(final BookMarkFirstFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // toolbar_back and headerText are looked up through the com.obvelia.physiology R class. The
    // other ids come from com.obvelia.medical.obvelia.R.
    target.toolbar_back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    // findRequiredView throws if the id is missing from the inflated layout. The description
    // string names both the field and the click method so that error points at the binding that
    // failed.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap calls edit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_bookmarks, "field 'delete_bookmarks' and method 'deleteBookmarksPopup'");
    target.delete_bookmarks = Utils.castView(view, R.id.delete_bookmarks, "field 'delete_bookmarks'", TextView.class);
    deleteBookmarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBookmarksPopup();
      }
    });
  }

  @Override
  public void unbind() {
    BookMarkFirstFragment target = this.target;
    // The target is read into a local and then nulled first, so the repeat-call check above works
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.toolbar_back = null;
    target.edit = null;
    target.headerText = null;
    target.delete_bookmarks = null;

    // The anonymous listeners capture the fragment, so they are detached here to keep the views
    // from holding a reference to it.
    editView.setOnClickListener(null);
    editView = null;
    deleteBookmarksView.setOnClickListener(null);
    deleteBookmarksView = null;
  }
}
