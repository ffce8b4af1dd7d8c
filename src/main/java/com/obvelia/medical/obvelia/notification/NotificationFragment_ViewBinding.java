/*
 * Binds NotificationFragment.recyclerViewMain to the view with id recycler_view and fails at bind
 * time if the layout lacks it. unbind nulls both the field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        this.target = target;

        target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewMain'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what lets the check above catch repeat calls.
        this.target = null;

        target.recyclerViewMain = null;
    }
}
