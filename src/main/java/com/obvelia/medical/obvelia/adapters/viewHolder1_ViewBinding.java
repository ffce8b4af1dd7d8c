/*
 * Connects viewHolder1's four annotated view fields to the views under a given root view, and
 * clears them again on unbind.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class viewHolder1_ViewBinding implements Unbinder {
    private viewHolder1 target;

    public viewHolder1_ViewBinding(viewHolder1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an ID is absent from the layout or the view has another
        // type, so a mismatched layout fails when the holder is created rather than on first use.
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgThumbnail'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.list_view_icons_adapter_linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.salesText = Utils.findRequiredViewAsType(source, R.id.list_view_icons_adapter_hot_selling, "field 'salesText'", TextView.class);
    }

    @Override
    public void unbind() {
        viewHolder1 target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumbnail = null;
        target.textView = null;
        target.linearLayout = null;
        target.salesText = null;
    }
}
