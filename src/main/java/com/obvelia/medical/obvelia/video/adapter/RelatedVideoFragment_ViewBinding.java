/*
 * Binds RelatedVideoFragment's views from its inflated layout and routes the switch's checked
 * changes to its toggle method. The constructor fills the fragment's fields and installs the
 * listener. unbind clears the stored target first, then nulls the fields and removes the listener.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class RelatedVideoFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the marker of whether bindings are still live; unbind sets it to null.
     */
    private RelatedVideoFragment target;

    private View switchToggleView;

    public RelatedVideoFragment_ViewBinding(final RelatedVideoFragment target, View source) {
        this.target = target;

        target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_related_recycler_view, "field 'relatedRecyclerView'", RecyclerView.class);
        View view;
        // The switch and shimmer are looked up through the physiology R class, the other views
        // through the obvelia one. Each id must exist in the inflated layout, or the lookup
        // throws.
        view = Utils.findRequiredView(source, com.obvelia.physiology.R.id.switch_toggle, "field 'aSwitch' and method 'toggle'");
        target.aSwitch = Utils.castView(view, com.obvelia.physiology.R.id.switch_toggle, "field 'aSwitch'", Switch.class);
        // Kept so unbind can still reach the switch after the fragment's field has been nulled.
        switchToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every state change, including programmatic setChecked calls; the
                // isChecked argument is ignored, and toggle reads the switch itself.
                target.toggle();
            }
        });
        target.no_tanscript = Utils.findRequiredViewAsType(source, R.id.no_transcript, "field 'no_tanscript'", RelativeLayout.class);
        target.no_transcript_text = Utils.findRequiredViewAsType(source, R.id.no_transcript_text, "field 'no_transcript_text'", TextView.class);
        target.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RelatedVideoFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relatedRecyclerView = null;
        target.aSwitch = null;
        target.no_tanscript = null;
        target.no_transcript_text = null;
        target.relShimmer = null;

        ((CompoundButton) switchToggleView).setOnCheckedChangeListener(null);
        switchToggleView = null;
    }
}
