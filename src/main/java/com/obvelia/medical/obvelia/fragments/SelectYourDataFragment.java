/*
 * Shows a searchable list of states or countries, colleges, or years, whichever list the caller
 * set before the view is created. The list sits in a RecyclerView backed by a single
 * SelectionAdapter, which also receives selectionFragment and this fragment. onCreateView sets the
 * title and the mode in from by checking years, then the state map, then colleges, so the last
 * non-empty one wins. firstFunction builds the adapter and a flat list of name.::.id strings.
 * textChanged runs on each edit, filters that list and hands the matches to the adapter.
 */
package com.obvelia.medical.obvelia.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.adapters.SelectionAdapter;
import com.obvelia.medical.obvelia.model.College;
import com.obvelia.medical.obvelia.model.State;
import com.obvelia.medical.obvelia.model.Year;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectYourDataFragment extends Fragment {
    @BindView(com.obvelia.physiology.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Each entry is name + ".::." + id; for example, a state named North with id 7 becomes
     * "North.::.7". textChanged searches these strings and splits the matches back.
     */
    ArrayList<String> stringArrayList;
    public ArrayList<Year> years;
    public ArrayList<College> colleges;
    Unbinder unbinder;

    SelectionAdapter selectionAdapter;
    /**
     * Set by the caller and iterated in insertion order, so the displayed list follows the map's
     * order.
     */
    public LinkedHashMap<Integer, State> stateHashMap;
    ArrayList<State> states;
    public SelectionFragment selectionFragment;
    public int isIndia;
    // 1: states, 2: colleges, 3: years
    int from;

    public SelectYourDataFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_your_data_fragment, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        head.setTypeface(typeface);
        editText.setTypeface(typeface);

        if (years != null && years.size() > 0) {
            head.setText("Select Year");
            from = 3;
            // Only the year list hides the search box; textChanged has no year filtering.
            editText.setVisibility(View.GONE);
        }
        if (stateHashMap != null && stateHashMap.size() > 0) {
            // When isIndia is 1 the same state data is labelled as states; any other value labels
            // it as countries.
            if (isIndia == 1) {
                head.setText("Select State");
                editText.setHint(Html.fromHtml("&#128269;"+" Search for your State"));
            } else {
                head.setText("Select Country");
                editText.setHint(Html.fromHtml("&#128269;"+" Search for your Country"));
            }
            editText.setVisibility(View.VISIBLE);
            from = 1;
        }
        // Checked last, so with both states and colleges set the mode is 2 and the college title
        // and hint are shown.
        if (colleges != null && colleges.size() > 0) {
            from = 2;
            head.setText("Select College");
            editText.setHint(Html.fromHtml("&#128269;"+" Search for your College"));
        }
        firstFunction();
        return view;
    }

    /**
     * Releases the bound views when the view goes away; resetting unbinder stops a second unbind,
     * which would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void firstFunction() {

        // Each non-null list builds its own adapter, so when several are set the last one built
        // replaces the others. A non-null but empty list still gets an adapter, even though
        // onCreateView skipped it when choosing from.
        if (years != null) {
            selectionAdapter = new SelectionAdapter(getActivity(), years, null, null, from, selectionFragment, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(selectionAdapter);
        }
        if (stateHashMap != null) {
            // Copies the map values so textChanged can restore the full list when the search is
            // cleared.
            states = new ArrayList<>();
            stringArrayList=new ArrayList<>();
            for (Map.Entry<Integer, State> entry : stateHashMap.entrySet()) {
                states.add(entry.getValue());
                stringArrayList.add(entry.getValue().getName()+".::."+entry.getValue().getId());

            }
            selectionAdapter = new SelectionAdapter(getActivity(), null, states, null, from, selectionFragment, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(selectionAdapter);

        }
        if (colleges != null) {
            stringArrayList=new ArrayList<>();
            for(int i=0;i<colleges.size();i++){
                stringArrayList.add(colleges.get(i).getName()+".::."+colleges.get(i).getId());
            }

            selectionAdapter = new SelectionAdapter(getActivity(), null, null, colleges, from, selectionFragment, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(selectionAdapter);
        }

    }

    /**
     * Filtering starts at three characters; with one or two the list stays as it was, and an empty
     * box restores the full list. The query is quoted and matched case-insensitively anywhere in
     * the name.::.id string, so "nor" matches "North.::.7", and a query can also match digits of
     * the id.
     */
    public void textChanged() {
        String data = editText.getText().toString();
        if (from == 1) {
            if (data.length() > 2) {
                ArrayList<State> newStates = new ArrayList<>();
                Pattern pattern = Pattern.compile(Pattern.quote(data), Pattern.CASE_INSENSITIVE);
                for (String str : stringArrayList) {
                    Matcher matcher = pattern.matcher(str);
                    if(matcher.find()){
                        // Builds a new State holding only the parsed name and id, not the State
                        // object stored in the map.
                        String[] splited = str.split(".::.");
                        State state=new State();
                        state.setName(splited[0]);
                        state.setId(Integer.parseInt(splited[1]));
                        newStates.add(state);
                    }
                }
                // Replaces the adapter's list and redraws; the filtered list holds only the
                // matches, possibly none.
                if(selectionAdapter!=null){
                    selectionAdapter.stateArrayList=newStates;
                    selectionAdapter.notifyDataSetChanged();
                }
            }
            if (data.length() == 0) {
                // Puts back the full list object built in firstFunction.
                selectionAdapter.stateArrayList = states;
                selectionAdapter.notifyDataSetChanged();
            }
        }
        if (from == 2) {
            if (data.length() > 2) {
                ArrayList<College> newColleges = new ArrayList<>();
                Pattern pattern = Pattern.compile(Pattern.quote(data), Pattern.CASE_INSENSITIVE);
                for (String str : stringArrayList) {
                    Matcher matcher = pattern.matcher(str);
                    if(matcher.find()){
                        String[] splited = str.split(".::.");
                        College college=new College();
                        college.setName(splited[0]);
                        college.setId(Integer.parseInt(splited[1]));
                        newColleges.add(college);
                    }
                }
                if(selectionAdapter!=null){
                    selectionAdapter.collegesArrayList=newColleges;
                    selectionAdapter.notifyDataSetChanged();
                }
            }
            if (data.length() == 0) {
                // Puts back the caller's colleges list itself.
                selectionAdapter.collegesArrayList = colleges;
                selectionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hands the back action to the activity.
     */
    public void onBackpresseed() {
        getActivity().onBackPressed();
    }
}
