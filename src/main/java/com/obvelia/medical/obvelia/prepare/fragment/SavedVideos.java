/*
 * Inflates a list screen, loads the current user with the key read from the "physiology"
 * preferences, and sets up a vertical RecyclerView. Separately, filter fills the ListView inside a
 * dialog supplied by the caller with one text row per entry of mcqTabValues, then shows that
 * dialog with the content behind it dimmed. filter reads mcqTabValues at call time and does
 * nothing when it is null or empty, so the entries must be in place before it is called.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class SavedVideos extends Fragment {

    @BindView(R.id.lesson_list)
    public RecyclerView recyclerViewMain;

    ArrayList<McqTabValues> mcqTabValues;
    SharedPreferences sharedPreferences;
    User user;
    Unbinder unbinder = null;
    String aes;

    public static int outside;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.prepare_dashbared_saved, container, false);
        unbinder = ButterKnife.bind(this, view);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The string stored under "AESKey" is passed unchanged to DataHandlerUser.getUser together
        // with the context to load the user.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = dataHandlerUser.getUser(getContext(), aes);

        DatabaseHandlerPrepare databaseHandlerMCQTopic = new DatabaseHandlerPrepare();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(linearLayoutManager);
        return view;
    }


    public void filter(final Dialog dialog) {
        if (mcqTabValues != null && mcqTabValues.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();
            for (int x = 0; x < mcqTabValues.size(); x++) {
                // Each row joins name and duration with the separator ".::.". For example, name
                // "Cardiac cycle" and duration "12:30" give "Cardiac cycle.::.12:30".
                strings.add(mcqTabValues.get(x).getName() + ".::." + mcqTabValues.get(x).getDuration());
            }

            ListView recyclerView;
            // The id is taken from com.obvelia.physiology.R, not from this package's R class.
            recyclerView = (ListView) dialog.findViewById(com.obvelia.physiology.R.id.recycler_view);
            recyclerView.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, strings));
            // The dim effect comes from setting FLAG_DIM_BEHIND on the window attributes and
            // writing them back. A dimAmount of 0.6 darkens the content behind the dialog by 60%.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }

}
