/*
 * Wires Package_List_Fragment to its layout. The constructor assigns the pack_list ListView to the
 * fragment and routes item clicks to onItemClick, and unbind clears both again.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Package_List_Fragment_ViewBinding implements Unbinder {
  private Package_List_Fragment target;

  private View packListView;

  public Package_List_Fragment_ViewBinding(final Package_List_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the layout
    // has no pack_list view.
    view = Utils.findRequiredView(source, R.id.pack_list, "field 'package_list' and method 'onItemClick'");
    target.package_list = Utils.castView(view, R.id.pack_list, "field 'package_list'", ListView.class);
    packListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    Package_List_Fragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.package_list = null;

    ((AdapterView<?>) packListView).setOnItemClickListener(null);
    packListView = null;
  }
}
