/*
 * The constructor fills relativeLayout, textView and textView1 from the row view. Each lookup is
 * required, so a missing id or a view of another class throws at bind time. unbind nulls its own
 * target reference first, so a second call throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds the three views of viewHolder5 by id and clears them again on unbind.
 */
public class viewHolder5_ViewBinding implements Unbinder {
    private viewHolder5 target;

    public viewHolder5_ViewBinding(viewHolder5 target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.package_adapter_relative, "field 'relativeLayout'", RelativeLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.package_adapter_text1, "field 'textView'", TextView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.package_adapter_text2, "field 'textView1'", TextView.class);
    }

    @Override
    public void unbind() {
        viewHolder5 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.textView = null;
        target.textView1 = null;
    }
}
