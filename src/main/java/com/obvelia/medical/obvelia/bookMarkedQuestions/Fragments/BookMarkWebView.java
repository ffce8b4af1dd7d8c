/*
 * Inflates the same layout as BookMarkTestSecondFragment and binds it with ButterKnife, but keeps
 * no view fields and adds no behaviour, so the screen shows that layout's default state.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;

public class BookMarkWebView extends Fragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookmark_second_screen, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
}
