/*
 * Inflates a fixed placeholder layout and returns it as this fragment's whole view, with no data
 * loading.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;

public class PrepareComingSoon extends Fragment {

    /**
     * Stays null because onCreateView never binds views, so there is no binding to release.
     */
    Unbinder unbinder=null;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.prepare_coming_soon, container,false);
        return v;
    }
}
