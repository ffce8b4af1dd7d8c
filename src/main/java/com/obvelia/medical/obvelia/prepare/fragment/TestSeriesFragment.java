/*
 * Shows a vertical RecyclerView of test-series papers, using hashMaps and testSeriesRecycler,
 * which must be set before the view is created. Creating the view also sets Constant.outside to 3
 * and loads the current user with the key stored in the "physiology" preferences. The ButterKnife
 * binding made in onCreateView is released in onDestroyView.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesRecycler;

import java.util.ArrayList;

public class TestSeriesFragment extends Fragment {

    @BindView(R.id.lesson_list)
    RecyclerView recyclerViewMain;

    public int headId;
    public String headTitle;
    SharedPreferences sharedPreferences;
    User user;
    public ArrayList<PaperInfo> hashMaps;

    Unbinder unbinder = null;
    TestSeriesRecycler testSeriesRecycler;
    String aes;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.prepare_dashboard_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        Constant.outside = 3;

        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The string stored under "AESKey" is passed unchanged to getUser along with the context.
        user = dataHandlerUser.getUser(getContext(), aes);

        // The list is configured only when hashMaps has entries. Otherwise the RecyclerView gets
        // no layout manager or adapter and shows nothing.
        if (hashMaps != null && hashMaps.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip relayout of the container.
            recyclerViewMain.setHasFixedSize(true);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager);
            recyclerViewMain.setAdapter(testSeriesRecycler);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the unbinder to null after use prevents a second unbind, which a binding rejects
        // with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
