/*
 * Shows the solutions of one test paper as a scrolling list, with a bottom dialog that filters
 * them by answer status and subject, and a horizontal strip of ten-question page ranges for
 * jumping through the list. Data is loaded from the local store the first time the fragment
 * becomes visible: setUserVisibleHint calls checkData, then setData, then commonSetData, which
 * builds the page strip and the list adapter. Filter state is kept twice: the static committed
 * fields selected, selectedSubject and selectedIndex, and the pending fields selectedTemp,
 * selectedTempArray and selectedTempIndex that the dialog edits. applyFilters copies pending into
 * committed only when the query returns rows. onResume re-runs the committed filter when the
 * static viewSolutions flag is set.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetFilterRecyclerOne;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetRecyclerTwo;
import com.obvelia.medical.obvelia.prepare.adapter.CustomScrollerAdapter;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.adapter.SolutionAdapter;
import com.obvelia.medical.obvelia.testSeries.adapter.SolutionFilter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapters and the dialog receive this fragment as a reference, so the public fields below are
 * part of how they read and change filter and scroll state.
 */
public class SolutionFragment extends Fragment{
    private View mView;
    SolutionAdapter adapter;
    /**
     * Full, unfiltered list, set only when commonSetData runs in mode 0. Page ranges are always
     * cut from its size, even while a filter is shown.
     */
    public ArrayList<Solution> originalSolutions;
    @BindView(com.obvelia.physiology.R.id.recycler_view)
    RecyclerView recyclerView;
    public TextView clear_all;
    boolean background = false;
    @BindView(R.id.progressBar2)
    public ProgressBar progressBar;
    @BindView(R.id.recycler_view_filter)
    public RecyclerView recycler_view_filter;

    /**
     * Read from the hosting activity's intent extra "paperId". It keys every DataHandlerAnalysis
     * query and insert in this class.
     */
    String paperID;
    Context context;
    /**
     * Static flag read and reset to 0 in onResume. 1 re-applies the committed filter; 2 does the
     * same and then restores the first fully visible row.
     */
    public static int viewSolutions;

    public TextView applyFilter;
    ProgressDialog pd = null;
    ArrayList<SolutionSubjects> solutionSubjectses;
    /**
     * Guards the lazy load: setUserVisibleHint calls checkData only while this is 0, and checkData
     * also sets it to 1 once data is found.
     */
    public int visible = 0;
    /**
     * Mode of the last commonSetData call: 0 for the full list, 1 for a filtered one. scrollTo
     * uses it to choose how a row position is turned into a scroll target.
     */
    int setfilter=0;
    DataHandlerAnalysis dataHandlerAnalysis;
    String aes;
    SharedPreferences sharedPreferences;
    User user;
    CustomScrollerAdapter customScrollerAdapter;
    public SolutionFilter solutionFilter;
    /**
     * Page labels in the form "start.::.end", for example "11.::.20". The same list object is
     * handed to SolutionFilter and SolutionAdapter.
     */
    public ArrayList<String> filter2ArrayList;
    /**
     * When checkData finds this set to 1, it resets it and asks the current adapter to call
     * setSolutionDisplay after loading.
     */
    public int pass = 0;

    public int passPosition =0;
    /**
     * Page index last passed to scrollTo. It is set before solutionFilter is notified, so the
     * strip redraws using the new page.
     */
    public int positionScrolled=0;


    /**
     * Pending selection edited in the dialog and not yet applied. It is copied into the static
     * committed fields only by a successful applyFilters.
     */
    public ArrayList<String> selectedTempArray=new ArrayList<>();
    public String selectedTemp="no";
    public int selectedTempIndex = -1;

    /**
     * Committed filter. These fields are static, so they are shared by every instance, and
     * onCreateView resets them to "no", an empty list and -1.
     */
    public static String selected="no";
    public static ArrayList<String> selectedSubject=new ArrayList<>();
    public static int selectedIndex=-1;

    @BindView(R.id.filter_cone)
    TextView filter_cone;
    @BindView(R.id.frame)
    public FrameLayout frameLayout;
    @BindView(R.id.filters)
    LinearLayout filters;
    @BindView(R.id.one)
    public RelativeLayout relativeLayout;
    @BindView(R.id.two)
    public RelativeLayout relativeLayoutTwo;
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    RelativeLayout relShimmer;
    Dialog dialog;
    Typeface font;
    ImageView icon_cross;
    private ArrayList<Solution> solutionArrayList;
    ListView bottom;
    /**
     * Filtered mode only: maps a page number (0 for questions 1 to 10) to that page's index in the
     * reduced page strip.
     */
    HashMap<Integer,Integer> stringStringHashMap;
    /**
     * Filtered mode only: maps a page number to the first row of the filtered list that falls on
     * that page. scrollTo reads it.
     */
    HashMap<Integer,Integer> intPos;
    RadioButton topOne;
    RadioButton topTwo;
    RadioButton topThree;
    RadioButton topFour;
    RadioButton topFive;
    RadioGroup top;
    BottomSheetRecyclerTwo bottomSheetRecyclerTwo;
    BottomSheetFilterRecyclerOne bottomSheetFilterRecyclerOne;
    private Bundle bundle;
    private LinearLayoutManager mLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.analysis_solution, container, false);
        ButterKnife.bind(this, mView);

        Analysis.fragmentNo=2;
        // The filter is reset on each new view because the committed fields are static and would
        // otherwise carry over from an earlier instance.
        selected="no";
        selectedSubject.clear();
        selectedIndex=-1;

        // Needs the intent to carry extras; if getExtras() returns null, this line throws.
        paperID = getActivity().getIntent().getExtras().getString("paperId");

        Typeface fontMedium = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
        Typeface fontBold = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
        font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        filter_cone.setTypeface(font);
        filter2ArrayList=new ArrayList<>();

        dataHandlerAnalysis=new DataHandlerAnalysis();
        sharedPreferences=getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // The stored "AESKey" value is passed to every local read and insert, so the user and
        // solution queries depend on it.
        aes= sharedPreferences.getString("AESKey","");
        DataHandlerUser dataHandlerUser=new DataHandlerUser();
        user=dataHandlerUser.getUser(getContext(),aes);
        // The custom layout manager is kept in a field and also handed to SolutionAdapter.
        // scrollTo casts the list's layout manager back to this type.
        customScrollerAdapter = new CustomScrollerAdapter(getContext(),1,false);
        recyclerView.setLayoutManager(customScrollerAdapter);

        dialog=new Dialog(getContext());
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // The dialog's current window attributes are copied now, then width, height, gravity and
        // animation are set on the copy and applied after the listeners are registered.
        wlp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.bottom_sheet_content);

        // top is a RadioGroup. The order of its five children matters, because indexOfChild in the
        // check listener gives indexes 0 to 4 that the switch maps to status strings.
        top=dialog.findViewById(R.id.bottom_sheet_recycler_view);
        topOne =dialog.findViewById(R.id.one);

        topTwo=dialog.findViewById(R.id.two);
        topThree=dialog.findViewById(R.id.three);
        topFour=dialog.findViewById(R.id.four);
        topFive=dialog.findViewById(R.id.five);

        // The subject list, filled by BottomSheetRecyclerTwo in setData. Only one of top and
        // bottom is visible at a time.
        bottom=dialog.findViewById(R.id.bottom_sheet_recycler_view1);

        final TextView answers=dialog.findViewById(R.id.answers);
        final TextView subjects=dialog.findViewById(R.id.subjects);

        final TextView text_subjects=dialog.findViewById(R.id.text_subjects);

        clear_all=dialog.findViewById(R.id.clear_all);
        clear_all.setTextColor(getResources().getColor(R.color.gray));
        icon_cross=dialog.findViewById(R.id.icon_cross);
        applyFilter=dialog.findViewById(R.id.bottom_sheet_apply_filter);

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if(fontMedium!=null){
            answers.setTypeface(fontMedium);
            subjects.setTypeface(fontMedium);
            text_subjects.setTypeface(fontMedium);
            applyFilter.setTypeface(fontMedium);
            topOne.setTypeface(fontMedium);
            topTwo.setTypeface(fontMedium);
            topThree.setTypeface(fontMedium);
            topFour.setTypeface(fontMedium);
            topFive.setTypeface(fontMedium);
            clear_all.setTypeface(fontMedium);
        }

        // Answers tab: shows the status radio group, hides the subject list and bolds its own
        // label. The subjects listener below does the reverse.
        answers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom.setVisibility(View.GONE);
                top.setVisibility(View.VISIBLE);
                text_subjects.setText("ANSWERS");
                answers.setBackgroundResource(R.color.backgroundjan);
                subjects.setBackgroundResource(R.color.lightWhite);

                subjects.setTypeface(fontMedium);
                answers.setTypeface(fontBold);
            }
        });

        subjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                text_subjects.setText("SUBJECTS");
                answers.setBackgroundResource(R.color.lightWhite);
                subjects.setBackgroundResource(R.color.backgroundjan);

                subjects.setTypeface(fontBold);
                answers.setTypeface(fontMedium);
            }
        });

        clear_all.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing changes when the pending state is already the default: status
                        // "no" with no subjects.
                        if(selectedTemp=="no" && selectedTempArray.size()==0){
                        }
                        else {
                            selectedTemp="no";
                            selectedTempArray.clear();
                            // Checking the first button resets the pending status to "All" through
                            // the group's check listener.
                            topOne.setChecked(true);

                            if(bottomSheetRecyclerTwo!=null){
                                bottomSheetRecyclerTwo.notifyDataSetChanged();
                            }
                            // The pending state is now the default. If the committed filter is not
                            // the default, applying it would change the list, so the apply button
                            // is shown; otherwise it is hidden. This overrides whatever the check
                            // listener decided.
                            if(!(selected.equals("no") && selectedSubject.size()==0)){
                                if(applyFilter.getVisibility()==View.INVISIBLE){
                                    applyFilter.setVisibility(View.VISIBLE);
                                    Animation slideUp=AnimationUtils.loadAnimation(getContext(),R.anim.slide_up_fast);
                                    applyFilter.startAnimation(slideUp);
                                }
                            }
                            else if((selected.equals("no") && selectedSubject.size()==0)){
                                if(applyFilter.getVisibility()==View.VISIBLE){
                                    Animation slideUp=AnimationUtils.loadAnimation(getContext(),R.anim.slide_down);
                                    applyFilter.startAnimation(slideUp);
                                    applyFilter.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                });

        topOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The index of the checked child drives the status. For example, checking the
                // third button gives index 2, which sets "wrong".
                View radioButtons = group.findViewById(group.getCheckedRadioButtonId());
                selectedTempIndex = group.indexOfChild(radioButtons);

                switch (selectedTempIndex) {

                    case 0:
                        // first button selected
                        selectedTemp="no";
                        break;
                    case 1:
                        // second button selected
                        selectedTemp="correct";
                        break;
                    case 2:
                        // third button selected
                        selectedTemp="wrong";
                        break;
                    case 3:
                        selectedTemp="unattempted";
                        break;
                    case 4:
                        selectedTemp="guessed";
                        break;
                    default:
                        // nothing selected
                        break;
                }


                // If the pending status and subjects match the committed ones, applying would
                // change nothing, so the apply button slides away; otherwise it slides in.
                if(equateElements(selectedTemp,selected,selectedTempArray,selectedSubject))
                {
                    if(applyFilter.getVisibility()==View.VISIBLE){
                        Animation slideUp=AnimationUtils.loadAnimation(getContext(),R.anim.slide_down);
                        applyFilter.startAnimation(slideUp);
                        applyFilter.setVisibility(View.INVISIBLE);
                    }
                }
                else{
                    if(applyFilter.getVisibility()==View.INVISIBLE){
                        applyFilter.setVisibility(View.VISIBLE);
                        Animation slideUp=AnimationUtils.loadAnimation(getContext(),R.anim.slide_up_fast);
                        applyFilter.startAnimation(slideUp);
                    }
                }

                // The clear button is grey only while the pending state is the default, and
                // highlighted when there is something to clear.
                if(selectedTemp.equals("no") && selectedTempArray.size()==0) {
                    clear_all.setTextColor(getResources().getColor(R.color.gray));
                }
                else{
                    clear_all.setTextColor(getResources().getColor(R.color.lightCoral));
                }

            }
        });

        // Gravity at the bottom with full width makes the dialog sit like a bottom sheet. These
        // attributes are applied only now, after wlp has been filled in.
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wlp);

        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 tells applyFilters to query the pending selection instead of the committed
                // one.
                applyFilters(1);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll-state change while the strip is shown hides it, and reaching idle
                // while it is hidden shows it again. So a drag hides the page strip and the end of
                // the scroll brings it back.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && filters.getVisibility()==View.INVISIBLE){
                    Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_fast);
                    filters.setVisibility(View.VISIBLE);
                    filters.startAnimation(slideUp);
                }
                else if(filters.getVisibility()==View.VISIBLE) {
                    Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                    filters.startAnimation(slideUp);
                    filters.setVisibility(View.INVISIBLE);
                }

            }
        });
        return mView;
    }

    /**
     * Forwards to the host activity's back handling.
     */
    public void onbackPressed(){
        getActivity().onBackPressed();
    }

    /**
     * With pass 1 it queries the pending selection; with any other value it first resets pending
     * to the committed selection and queries that. A non-empty result commits pending and rebuilds
     * the list. An empty result keeps the old list, reverts pending and shows a toast. For
     * example, pending "guessed" with no guessed answers leaves the list as it was.
     */
    public void applyFilters(int pass){
        try {
        ArrayList<Solution> arrayList=null;
        if(pass!=1){
            selectedTemp=selected;

            // Cloned so that edits to the pending list do not also change the committed list.
            selectedTempArray=(ArrayList<String>) selectedSubject.clone();
            selectedTempIndex=selectedIndex;

            arrayList=dataHandlerAnalysis.getFilterd(getContext(),paperID,aes,selected,selectedSubject);
        }
        else{
            arrayList=dataHandlerAnalysis.getFilterd(getContext(),paperID,aes,selectedTemp,selectedTempArray);

        }


        // Only a non-empty result is committed; an empty filter never replaces what is on screen.
        if(arrayList!=null && arrayList.size()>0){

            selected=selectedTemp;
            selectedSubject=(ArrayList<String>) selectedTempArray.clone();
            selectedIndex=selectedTempIndex;


            // Mode 1 rebuilds the page strip and the page-to-row maps for the filtered rows.
            commonSetData(arrayList,1);
            if(bottomSheetFilterRecyclerOne!=null && bottomSheetRecyclerTwo!=null){
                bottomSheetRecyclerTwo.notifyDataSetChanged();
                bottomSheetFilterRecyclerOne.notifyDataSetChanged();
            }
        }
        else{
            selectedTemp=selected;
            selectedTempArray=(ArrayList<String>) selectedSubject.clone();

            if(bottomSheetFilterRecyclerOne!=null && bottomSheetRecyclerTwo!=null){
                bottomSheetRecyclerTwo.notifyDataSetChanged();
                bottomSheetFilterRecyclerOne.notifyDataSetChanged();
            }

            // The radio index is rebuilt from the committed status string so the dialog reopens on
            // the committed option. A string outside the five cases keeps the current pending
            // index.
            switch (selected){
                case "no":
                    selectedTempIndex=0;
                    break;
                case "correct":
                    selectedTempIndex=1;
                    break;
                case "wrong":
                    selectedTempIndex=2;
                    break;
                case "unattempted":
                    selectedTempIndex=3;
                    break;
                case "guessed":
                    selectedTempIndex=4;
                    break;
            }
            selectedIndex=selectedTempIndex;

            new LoginHelper().showToast("There are no questions in this filter",getActivity(),"Error",14);
        }

        // The dialog closes whether the filter was applied or rejected.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        }
        catch (Exception e){}
    }

    /**
     * Toggles the dialog, dimming the screen behind it by 0.6 whenever it opens.
     */
    public void showFilters(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        else{
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }

    public void checkData(){
        // The map is keyed by status: "all", "correct", "wrong", "unattempted" and "guessed". The
        // "all" list fills the screen and the whole map gives the counts on the radio buttons.
        HashMap<String,ArrayList<Solution>> solutionMap = dataHandlerAnalysis.getSolutions(getContext(),paperID,aes);

        if(solutionMap!=null && solutionMap.size()!=0) {
            progressBar.setVisibility(View.GONE);
            visible=1;
            ArrayList<SolutionSubjects> solutionSubjects=dataHandlerAnalysis.getSolutionSubjects(getContext(),paperID,aes);
            ArrayList<Solution> solutions=solutionMap.get("all");
            setData(solutions,solutionMap,solutionSubjects);
        }
        else{
            // With no stored solutions, the shimmer placeholder stays visible. commonSetData hides
            // it once a list is bound.
            relShimmer.setVisibility(View.VISIBLE);
        }
        if(pass==1){
            pass=0;
            if(adapter!=null)adapter.setSolutionDisplay();

        }
    }

    /**
     * Closes the progress dialog only if one has been assigned to pd.
     */
    public void dismissProgressBar() {
        try {
            if (pd != null) {
                pd.dismiss();
            }
        } catch (Exception e) {}
    }

    @Override
    public void onResume() {
        if(viewSolutions==1){
            viewSolutions=0;

            applyFilters(0);

        }
        else if(viewSolutions==2){
            viewSolutions=0;
            // The first fully visible row is read before applyFilters replaces the adapter, which
            // puts the list back at the top. It is then used to scroll back; 0 is skipped because
            // the new list already starts there.
            if(adapter!=null && adapter.linearLayoutManager!=null) {
                int firstVisibleItem = adapter.linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                applyFilters(0);

                if (recyclerView != null && firstVisibleItem > 0){
                    recyclerView.scrollToPosition(firstVisibleItem);
                }
            }
        }

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Closing the dialog here keeps it from outliving the fragment's view.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads data lazily, the first time the fragment is shown with a context available. The
        // visible flag stops later visits from loading again.
        if(isVisibleToUser){
            if(context == null){
                context = getContext();
            }
            if(context != null){
                if(visible==0) {
                    visible = 1;
                    checkData();
                }
            }
        }

    }

    /**
     * Parses the server response's "solutions" and "subjects" arrays for this paper through
     * VolleyOperations and stores them locally. It does not refresh the screen; a later checkData
     * reads what was stored.
     */
    public void insertResponseBackground(JSONObject response){
        try{
            background=false;
            VolleyOperations volleyOperations=new VolleyOperations();
            JSONArray solutions=response.getJSONArray("solutions");
            JSONArray subjects=response.getJSONArray("subjects");



            String solution=volleyOperations.getSolution(solutions,paperID);
            ArrayList<SolutionSubjects> solutionSubjects=volleyOperations.getSolutionSubjects(subjects,paperID);


            dataHandlerAnalysis.insertSolution(solution,getContext(),paperID);
            dataHandlerAnalysis.insertSubject(solutionSubjects,getContext(),paperID);


        }
        catch (Exception e){}
    }

    @OnClick(R.id.filter_cone)
    public void filter1(){
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                // The radio button is set from the committed index so the dialog opens on the
                // filter that is applied. -1, from before any commit, falls back to "All".
                if(selectedIndex !=-1) {
                    switch(selectedIndex) {
                        case 0:
                            // first button selected
                            selectedTemp = "no";
                            topOne.setChecked(true);
                            break;
                        case 1:
                            // second button selected
                            selectedTemp = "correct";
                            topTwo.setChecked(true);
                            break;
                        case 2:
                            // third button selected
                            selectedTemp = "wrong";
                            topThree.setChecked(true);
                            break;
                        case 3:
                            selectedTemp = "unattempted";
                            topFour.setChecked(true);
                            break;
                        case 4:
                            selectedTemp = "guessed";
                            topFive.setChecked(true);
                            break;
                        default:
                            // nothing selected
                            break;
                    }
                }
                else{
                    topOne.setChecked(true);
                }

                // Pending subjects and index are reset to the committed ones, so leftover edits
                // from a dismissed dialog are dropped on reopening.
                selectedTempArray = (ArrayList<String>) selectedSubject.clone();
                 selectedTempIndex = selectedIndex;

                if (bottomSheetRecyclerTwo != null) {
                    bottomSheetRecyclerTwo.notifyDataSetChanged();
                }

                if (selectedTemp.equals("no") && selectedTempArray.size() == 0) {
                    clear_all.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    clear_all.setTextColor(getResources().getColor(R.color.lightCoral));
                }

                // Pending now equals committed, so there is nothing to apply until the user
                // changes something.
                applyFilter.setVisibility(View.INVISIBLE);

                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.6f;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
                dialog.show();


            }
        } catch (Exception e) {}
    }

    /**
     * Binds the full list in mode 0, then labels each radio button with its count. For example, 12
     * rows under "correct" give "Correct(12)". It also attaches the subject adapter, which
     * receives this fragment.
     */
    public void setData(ArrayList<Solution> solutionArrayListD,HashMap<String,ArrayList<Solution>> all, ArrayList<SolutionSubjects> subjects){
        try{


        commonSetData(solutionArrayListD,0);
        solutionArrayListD.size();




        icon_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
            if(all!=null){
                // A status missing from the map leaves that button's text as it is in the layout.
                if(all.get("all")!=null)topOne.setText("All("+(all.get("all").size())+")");
                if(all.get("correct")!=null)topTwo.setText("Correct("+(all.get("correct").size())+")");
                if(all.get("wrong")!=null)topThree.setText("Incorrect("+(all.get("wrong").size())+")");
                if(all.get("unattempted")!=null)topFour.setText("Unattempted("+(all.get("unattempted").size())+")");
                if(all.get("guessed")!=null)topFive.setText("Guessed("+(all.get("guessed").size())+")");
            }


            if(subjects!=null) {

                bottomSheetRecyclerTwo = new BottomSheetRecyclerTwo(getContext(), subjects,this,null );
                bottom.setAdapter(bottomSheetRecyclerTwo);
            }
        }
        catch (Exception e){}
    }

    public int scrollPosition=0;
    /**
     * position is a row in the full list. In mode 0 it is scrolled to directly. In filtered mode,
     * position / 10 gives the page and intPos gives that page's first filtered row. For example,
     * position 25 is page 2, and if intPos holds 2 → 7 the list scrolls to row 7.
     */
    public void scrollTo(int position,int page){
        try{
            // scrollPosition is 1 only while this method runs and is set back to 0 at the end.
            scrollPosition=1;
            positionScrolled=page;
            if(solutionFilter!=null)solutionFilter.notifyDataSetChanged();
            if(setfilter==0) {
                CustomScrollerAdapter linearLayout = (CustomScrollerAdapter) recyclerView.getLayoutManager();
                linearLayout.scrollToPositionWithOffset(position, 0);
            }
            else{
                if(stringStringHashMap!=null && stringStringHashMap.size()>0) {
                    if(intPos!=null && intPos.size()>0) {
                        CustomScrollerAdapter linearLayout = (CustomScrollerAdapter) recyclerView.getLayoutManager();

                        int pos=position/10;
                        position = intPos.get(pos);
                        linearLayout.scrollToPositionWithOffset(position, 0);
                    }

                }

            }
            scrollPosition=0;

        }
        catch (Exception e){}
    }

    /**
     * Rebuilds the page strip and a new SolutionAdapter for the given rows. setFilter 0 means the
     * full list, which becomes originalSolutions; 1 means filtered rows, with pages still cut from
     * the full list's size. It also resets both page maps.
     */
    public void commonSetData(ArrayList<Solution> solutionArrayListD,int setFilter){
        try{
            setfilter=setFilter;

            stringStringHashMap=new HashMap<>();
            intPos=new HashMap<>();
            if(solutionArrayListD!=null) {
            if(setFilter==0) {
                originalSolutions = solutionArrayListD;
                int i = 0;
                filter2ArrayList.clear();
                if(originalSolutions!=null && originalSolutions.size()>0) {
                    // pages of ten questions, stored as "start.::.end"
                    do {
                        int start = i + 1;
                        i = i + 10;

                        // Worked example for 23 questions: i becomes 10, which fits, giving
                        // "1.::.10"; then 20 gives "11.::.20"; then 30 exceeds 23, giving
                        // "21.::.23"; the loop stops because 30 is not below 23.
                        if (i <= originalSolutions.size()) {
                            filter2ArrayList.add(start + ".::." + i);

                        } else {
                            filter2ArrayList.add(start + ".::." + originalSolutions.size());

                        }
                    } while (i < originalSolutions.size());
                }
            }
            else{
                // Filtered mode uses Constant.quesList, a string holding ".::.page.::." markers
                // for the pages that still hold questions. Without it, no page labels are rebuilt.
                if(originalSolutions!=null && originalSolutions.size()>0 && Constant.quesList!=null && Constant.quesList.length()>0) {
                    int i = 0;
                    int c=0;

                    if(originalSolutions.size()>=10){
                        Constant.quesList.contains(".::.0.::.");
                    }

                    if(originalSolutions!=null && originalSolutions.size()>0) {
                        filter2ArrayList.clear();
                        do {
                            int start = i + 1;
                            i = i + 10;

                            int end = 0;
                            if (i <= originalSolutions.size()) {
                                end = i;
                            } else {
                                end = originalSolutions.size();
                            }

                            // Zero-based page of this range. For example, start 21 gives page 2.
                            int pageNumb=(start-1)/10;

                            // keep only pages that still hold questions after filtering
                            boolean contains = Constant.quesList.contains(".::."+pageNumb+".::.");
                            if(contains){
                                filter2ArrayList.add(start + ".::." + end);
                                // c counts the pages kept so far, so this maps the page number to
                                // its place in the reduced strip. For example, if only pages 0 and
                                // 2 survive, page 2 maps to 1.
                                stringStringHashMap.put(pageNumb,c);
                                c++;
                            }


                        } while (i < originalSolutions.size());
                    }

                }
            }

                if(setFilter==1){

                    if(filter2ArrayList!=null && filter2ArrayList.size()>0){
                        filter2ArrayList.get(0).split(".::.");
                    }

                    // first list position of each page of ten
                    for (int i=0;i<solutionArrayListD.size();i++){
                        // intPos maps page number to the first row of the filtered list on that
                        // page. (orderShow - 1) / 10 gives the page, so a multiple of ten ends the
                        // previous page. So orderShow 20 goes to page 1 (questions 11–20).
                        int keyP=(solutionArrayListD.get(i).getOrderShow()-1)/10;
                        // Only the first row seen for each page is stored, so each page maps to
                        // its earliest row in list order.
                        if(!intPos.containsKey(keyP)){
                            intPos.put(keyP,i);
                        }
                    }


                }
                // The page strip is replaced only when there is at least one page label; otherwise
                // the previous strip stays bound.
                if(filter2ArrayList!=null && filter2ArrayList.size()>0) {
                    solutionFilter = new SolutionFilter(getContext(), filter2ArrayList, this);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recycler_view_filter.setLayoutManager(mLayoutManager);
                    recycler_view_filter.setAdapter(solutionFilter);
                }

                // A new adapter is built on every call. It receives the rows, the page labels, the
                // mode, the page-to-strip map and the shared layout manager.
                adapter = new SolutionAdapter(getContext(), solutionArrayListD, getFragmentManager(),this, user, dataHandlerAnalysis, null, filter2ArrayList, setFilter,stringStringHashMap,customScrollerAdapter);
                recyclerView.setAdapter(adapter);
                relShimmer.setVisibility(View.GONE);
                filters.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){}
    }

    /**
     * Returns true when the two status strings are equal and both subject lists have the same
     * size, with every pending subject found in the committed list. Order is ignored, so ["A","B"]
     * matches ["B","A"].
     */
    public boolean equateElements(String selected,String initial,ArrayList<String> selectedTemp,ArrayList<String> initialSelect){


        if(selected.equals(initial)){
            if(selectedTemp.size()==initialSelect.size()){
                for(int i=0;i<selectedTemp.size();i++){
                    if(!initialSelect.contains(selectedTemp.get(i))){
                        return false;
                    }
                }
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

}
