/*
 * Butter Knife binding for StatsAdapter.ViewHolder: the constructor looks up the label, value and
 * container views in the row and assigns them to the holder, and unbind sets them back to null.
 */
package com.obvelia.medical.obvelia.new_stats.statadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;

public class StatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatsAdapter.ViewHolder target;

  public StatsAdapter$ViewHolder_ViewBinding(StatsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // its message.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatsAdapter.ViewHolder target = this.target;
    // Unbind works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvValue = null;
    target.llView = null;
  }
}
