/*
 * A fragment that only shows the empty_notification layout, used when the inbox has nothing to
 * list.
 */
package com.obvelia.medical.obvelia.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.R;

/**
 * Empty state of the notifications inbox.
 */
public class EmptyNotification extends Fragment {

    public EmptyNotification() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false); the fragment manager adds it to container itself.
        return inflater.inflate(R.layout.empty_notification, container, false);
    }
}
