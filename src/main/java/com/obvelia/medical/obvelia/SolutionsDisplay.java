/*
 * Shows the worked solutions of one paper as swipeable pages with tabs, and lets the user filter
 * them by answer status and subject, or report an error on the current question. onCreate reads
 * the paper id and start page from the intent and builds the filter dialog. It then hands this
 * activity to a BackgroundOperation. checkData does the database reads into fields, and
 * setCheckData, which reads those fields, fills the views, so checkData must come first. The
 * committed filter lives in static fields of SolutionFragment (selected, selectedSubject,
 * selectedIndex). The dialog edits temporary copies here, and only applyFilters writes them back.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetFilterRecyclerOne;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetRecyclerTwo;
import com.obvelia.medical.obvelia.testSeries.adapter.PagerAdapter;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SolutionsDisplay extends CommonActivity {
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    /**
     * Start page taken from the "quesId" extra; commonSetData jumps to it once and then sets it to
     * 0, so later pager rebuilds open on the first page.
     */
    int position;
    /**
     * Paper key passed to every DataHandlerAnalysis query in this activity.
     */
    String paperID;
    String quesID;

    public DataHandlerAnalysis dataHandlerAnalysis;
    private LinearLayoutManager mLinearLayout;
    /**
     * Solutions grouped under the keys "all", "correct", "wrong", "unattempted" and "guessed";
     * setData reads these keys for the radio labels and checkData falls back to "all".
     */
    HashMap<String, ArrayList<Solution>> solutionsHashMap;
    ArrayList<SolutionSubjects> solutionSubjectses;
    PagerAdapter adapter;
    @BindView(R.id.pager)
    public    ViewPager pager;

    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * List currently backing the pager; the report dialog indexes into it with the selected page
     * position, so it must stay in step with the pager's adapter.
     */
    private ArrayList<Solution> solutionArrayList;
    @BindView(R.id.main_layout_fragment)
    LinearLayout linearLayout;

    SharedPreferences sharedPreferences;
    public User user;
    public String apiKey;

    @BindView(R.id.report_error)
    LinearLayout report_error;
    /**
     * Page the user is on, kept current by the page-change listener and used to pick the question
     * for an error report.
     */
    int selectedPositionByUser;
    boolean background = false;
    ProgressDialog pd = null;

    Dialog dialog;
    private Bundle bundle;
    @BindView(R.id.Filter)
    TextView filters;

    ImageView icon_cross;
    public TextView applyFilter;
    public TextView clear_all;
    RadioGroup top;
    ListView bottom;
    BottomSheetFilterRecyclerOne bottomSheetFilterRecyclerOne;
    BottomSheetRecyclerTwo bottomSheetRecyclerTwo;
    /**
     * Pending answer filter, one of "no" (no status filter, the All button), "correct", "wrong",
     * "unattempted" or "guessed"; copied to SolutionFragment.selected only when applyFilters finds
     * matching questions.
     */
    public String selectedTemp = "no";
    /**
     * Pending subject selection; it is a separate list so dialog edits leave
     * SolutionFragment.selectedSubject unchanged until applied.
     */
    public ArrayList<String> selectedTempArray=new ArrayList<>();
    /**
     * Position of the checked radio button (0 to 4), or -1 when nothing has been chosen yet.
     */
    public int selectedTempIndex =-1;
    private View mView;
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solutions_display);
        ButterKnife.bind(this);
        filters.setVisibility(View.INVISIBLE);
        // The extras are read without a null check, so the starting intent must carry "paperId"
        // and "quesId".
        Bundle bundle = getIntent().getExtras();
        paperID = bundle.getString("paperId");
        position = bundle.getInt("quesId");


        dataHandlerAnalysis = new DataHandlerAnalysis();

        Typeface myfont = Typeface.createFromAsset(getApplicationContext().getAssets(),  "OpenSans-Regular.ttf");

        // The API key defaults to an empty string when it was never stored; it is sent as is with
        // error reports.
        sharedPreferences = getApplicationContext().getSharedPreferences("physiology", MODE_PRIVATE);
    apiKey=sharedPreferences.getString(Constant.apiKey, "");

        user = new DataHandlerUser().getUser(getApplicationContext(), "");

        Typeface fontFamily2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        filters.setTypeface(fontFamily2);

        // The window parameters are copied here but applied only after all dialog listeners are
        // set, further down in this method.
        dialog = new Dialog(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        dialog.setContentView(R.layout.bottom_sheet_content);
        top = (RadioGroup) dialog.findViewById(R.id.bottom_sheet_recycler_view);
        topOne = (RadioButton) dialog.findViewById(R.id.one);
        topTwo = (RadioButton) dialog.findViewById(R.id.two);
        topThree = (RadioButton) dialog.findViewById(R.id.three);
        topFour= (RadioButton) dialog.findViewById(R.id.four);
        topFive = (RadioButton) dialog.findViewById(R.id.five);
        bottom = (ListView) dialog.findViewById(R.id.bottom_sheet_recycler_view1);

        TextView answers = (TextView) dialog.findViewById(R.id.answers);
        TextView subjects = (TextView) dialog.findViewById(R.id.subjects);
        TextView text_subjects = (TextView) dialog.findViewById(R.id.text_subjects);
        clear_all = (TextView) dialog.findViewById(R.id.clear_all);
        icon_cross = (ImageView) dialog.findViewById(R.id.icon_cross);
        applyFilter = (TextView) dialog.findViewById(R.id.bottom_sheet_apply_filter);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Seed the pending filter from the committed one; the clone gives a shallow copy, so
        // clearing the pending list later cannot empty the committed list.
        selectedTemp = SolutionFragment.selected;
        selectedTempArray = (ArrayList<String>) SolutionFragment.selectedSubject.clone();
        selectedTempIndex = SolutionFragment.selectedIndex;
        // Clear all is grayed when there is nothing to clear: no status filter and no subjects.
        if (selectedTemp.equals("no") && selectedTempArray.size() == 0) {
            clear_all.setTextColor(getResources().getColor(R.color.gray));
        }
        if (myfont != null) {
            answers.setTypeface(myfont);
            subjects.setTypeface(myfont);
            text_subjects.setTypeface(myfont);
            applyFilter.setTypeface(myfont);
            topOne.setTypeface(myfont);
            topTwo.setTypeface(myfont);
            topThree.setTypeface(myfont);
            topFour.setTypeface(myfont);
            topFive.setTypeface(myfont);
            clear_all.setTypeface(myfont);


        }
        // Answers and Subjects switch the same dialog area between the status radio group and the
        // subject list, and set the header text to match.
        answers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom.setVisibility(View.GONE);
                top.setVisibility(View.VISIBLE);
                text_subjects.setText("ANSWERS");

            }
        });
        subjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                text_subjects.setText("SUBJECTS");
            }
        });
        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilters();
            }
        });
        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset only when something is pending. Checking the first button may fire the
                // group listener below, which recomputes the index and the Clear all color.
                if (selectedTemp != "no" || selectedTempArray.size() != 0) {
                    selectedTemp = "no";
                    selectedTempArray.clear();
                    topOne.setChecked(true);
                    if (bottomSheetRecyclerTwo != null)
                        bottomSheetRecyclerTwo.notifyDataSetChanged();
                    // After clearing, Apply is worth showing only if the committed filter is not
                    // already empty; the visibility checks stop the animation from replaying.
                    if (SolutionFragment.selected.equals("no") && SolutionFragment.selectedSubject.size() == 0) {
                        if (applyFilter.getVisibility() == View.VISIBLE) {
                            Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down);
                            applyFilter.startAnimation(slide_down);

                            applyFilter.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (applyFilter.getVisibility() == View.INVISIBLE) {
                            Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up_fast);
                            applyFilter.setVisibility(View.VISIBLE);
                            applyFilter.startAnimation(slide_up);

                        }
                    }

                }
            }
        });
        topOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is the checked button's position among the group's children; for
                // example, if the checked button is the third child, the index is 2 and the
                // pending filter becomes "wrong".
                selectedTempIndex = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));

                switch (selectedTempIndex) {
                    case 0:
                        selectedTemp = "no";
                        break;

                    case 1:
                        selectedTemp = "correct";
                        break;

                    case 2:
                        selectedTemp = "wrong";
                        break;

                    case 3:
                        selectedTemp = "unattempted";
                        break;

                    case 4:
                        selectedTemp = "guessed";
                        break;
                }
                // When the pending choice equals the committed one there is nothing to apply, so
                // the Apply button slides away; otherwise it slides in.
                if (equateElements(selectedTemp, SolutionFragment.selected, selectedTempArray, SolutionFragment.selectedSubject)) {
                    if (applyFilter.getVisibility() == View.VISIBLE) {
                        Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.slide_down);
                        applyFilter.startAnimation(slide_down);

                        applyFilter.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (applyFilter.getVisibility() == View.INVISIBLE) {
                        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.slide_up_fast);
                        applyFilter.setVisibility(View.VISIBLE);
                        applyFilter.startAnimation(slide_up);

                    }
                }
                // Clear all turns coral whenever any status or subject filter is pending.
                if (selectedTemp.equals("no") && selectedTempArray.size() == 0) {
                    clear_all.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    clear_all.setTextColor(getResources().getColor(R.color.lightCoral));
                }
            }
        });
        // Dialog sits at the bottom, full width and as tall as its content, using the shared
        // dialog animation style.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);

        // The spinner stays visible until setCheckData hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The background task receives a reference to this activity through its solutionsDisplay
        // field.
        BackgroundOperation backgroundOperation = new BackgroundOperation("solutionDisplay");
        backgroundOperation.solutionsDisplay=this;
        backgroundOperation.execute("one");

    }
    RadioButton topOne;
    RadioButton topTwo;
    RadioButton topThree;
    RadioButton topFour;
    RadioButton topFive;
    /**
     * Marks SolutionFragment.viewSolutions, then queries the pending filter. A non-empty result
     * commits the pending state and rebuilds the pager. An empty result restores the pending state
     * from the committed one and shows a toast.
     */
    public void applyFilters() {
        SolutionFragment.viewSolutions=1;
        ArrayList<Solution> filterd=dataHandlerAnalysis.getFilterd(getApplicationContext(),paperID,"", selectedTemp,selectedTempArray);


        if(filterd!=null && filterd.size()>0){
            SolutionFragment.selected=selectedTemp;
            // Committed subjects get their own clone so later dialog edits do not change them.
            SolutionFragment.selectedSubject=(ArrayList<String>) selectedTempArray.clone();
            SolutionFragment.selectedIndex=selectedTempIndex;
            commonSetData(filterd);
            // Adapters are refreshed only when both have been created.
            if(bottomSheetFilterRecyclerOne!=null&&bottomSheetRecyclerTwo!=null ) {
                bottomSheetRecyclerTwo.notifyDataSetChanged();
                bottomSheetFilterRecyclerOne.notifyDataSetChanged();
            }
        }else {
            selectedTemp=SolutionFragment.selected;
            selectedTempArray = (ArrayList<String>) SolutionFragment.selectedSubject.clone();
            if(bottomSheetFilterRecyclerOne!=null&&bottomSheetRecyclerTwo!=null ) {
                bottomSheetRecyclerTwo.notifyDataSetChanged();
                bottomSheetFilterRecyclerOne.notifyDataSetChanged();
            }
            new LoginHelper().showToast("There are no questions in this filter",this,"Error",14);

            // Rebuilds the radio index from the committed status string, e.g. "unattempted" gives
            // 3; an unknown string leaves the index unchanged.
            switch (SolutionFragment.selected) {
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
            SolutionFragment.selectedIndex=selectedTempIndex;
        }
        // The dialog closes in both outcomes.
        if(dialog.isShowing()){
            dialog.dismiss();
        }

    }

    @OnClick(R.id.Filter)
    public void showFilters() {

        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            // An index of -1 means no filter was ever committed, so All is checked.
            if (SolutionFragment.selectedIndex != -1) {

                switch (SolutionFragment.selectedIndex) {
                    case 0:
                        selectedTemp="no";
                        topOne.setChecked(true);
                        break;
                    case 1:
                        selectedTemp="correct";
                        topTwo.setChecked(true);
                        break;
                    case 2:
                        selectedTemp="wrong";
                        topThree.setChecked(true);
                        break;
                    case 3:
                        selectedTemp="unattempted";
                        topFour.setChecked(true);
                        break;
                    case 4:
                        selectedTemp="guessed";
                        topFive.setChecked(true);
                        break;
                }
            }else{
                topOne.setChecked(true);
            }
            // Subjects and index are reloaded from the committed state after the radios are set.
            selectedTempArray = (ArrayList<String>) SolutionFragment.selectedSubject.clone();
                selectedTempIndex = SolutionFragment.selectedIndex;

            if (bottomSheetRecyclerTwo != null)
                bottomSheetRecyclerTwo.notifyDataSetChanged();

                if (selectedTemp.equals("no") && selectedTempArray.size() == 0) {
                    clear_all.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    clear_all.setTextColor(getResources().getColor(R.color.lightCoral));
                }
                // Apply is hidden after the radios are set, because setChecked may have run the
                // group listener and shown it; on open, pending and committed are equal.
                applyFilter.setVisibility(View.INVISIBLE);


            // Dims the activity behind the dialog to 60 percent.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();

        }
    }

    /**
     * Database reads only, with no view access. Subjects load only when some solutions exist. The
     * pager list uses the committed filter and falls back to the full "all" list when that filter
     * yields nothing.
     */
    public void checkData() {
        solutionsHashMap= dataHandlerAnalysis.getSolutions(getApplicationContext(),paperID, "");
        if(solutionsHashMap!=null&&solutionsHashMap.size()!=0){
            solutionSubjectses= dataHandlerAnalysis.getSolutionSubjects(getApplicationContext(), paperID, "");

        }
        solutionArrayList=dataHandlerAnalysis.getFilterd(getApplicationContext(),paperID,"", SolutionFragment.selected,SolutionFragment.selectedSubject);
        if((solutionArrayList==null || solutionArrayList.size()<=0) && solutionsHashMap!=null) {
            solutionArrayList=solutionsHashMap.get("all");
        }
    }
    /**
     * Hides the spinner and fills the filter dialog only when solutions exist; commonSetData is
     * called either way and ignores a null list.
     */
    public void setCheckData(){
        progressBar.setVisibility(View.GONE);
        if(solutionsHashMap!=null &&solutionsHashMap.size()!=0)
            setData(solutionsHashMap,solutionSubjectses );
        commonSetData(solutionArrayList);
    }

    /**
     * Any exception while dismissing pd is ignored.
     */
    public void dismissProgressBar(){
        try{
            if(pd!=null)
                pd.dismiss();
        }catch (Exception e){

        }
    }
    /**
     * Shows the Filter button, which stays invisible until data arrives. It labels each status
     * button with its count, e.g. "Correct(12)" for twelve correct answers. A label keeps its
     * layout text when its key is absent. It also attaches the subject adapter, which receives
     * this activity. Exceptions here are swallowed.
     */
    public void setData(HashMap<String, ArrayList<Solution>> solutionsHashMap,ArrayList<SolutionSubjects> solutionSubjectses) {
        try {
            filters.setVisibility(View.VISIBLE);
            Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
            icon_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (solutionsHashMap != null) {
                if (solutionsHashMap.get("all") != null) {

                    topOne.setText("All(" + solutionsHashMap.get("all").size() + ")");
                }
                if (solutionsHashMap.get("correct") != null) {

                    topTwo.setText("Correct(" + solutionsHashMap.get("correct").size() + ")");
                }
                if (solutionsHashMap.get("wrong") != null) {

                    topThree.setText("Incorrect(" + solutionsHashMap.get("wrong").size() + ")");
                }
                if (solutionsHashMap.get("unattempted") != null) {

                    topFour.setText("Unattempted(" + solutionsHashMap.get("unattempted").size() + ")");
                }
                if (solutionsHashMap.get("guessed") != null) {

                    topFive.setText("Guessed(" + solutionsHashMap.get("guessed").size() + ")");
                }
            }
            if (solutionSubjectses != null) {
                bottomSheetRecyclerTwo = new BottomSheetRecyclerTwo(getApplicationContext(), solutionSubjectses,null,this);
                    bottom.setAdapter(bottomSheetRecyclerTwo);
            }
        }catch (Exception e){

        }
    }
    /**
     * Ignores a null list; otherwise stores it and rebuilds the pager adapter, listeners and tabs,
     * so every filter change replaces the whole page set.
     */
    public void commonSetData(ArrayList<Solution> solutionArrayList) {
        if (solutionArrayList != null) {
            this.solutionArrayList=solutionArrayList;
            adapter = new PagerAdapter(getApplicationContext(), getSupportFragmentManager(),solutionArrayList,this);
            pager.setAdapter(adapter);
            pager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Asks the parent not to intercept touches so horizontal swipes reach the
                    // pager; returning false leaves normal pager handling in place.
                    pager.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    selectedPositionByUser = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabs.setupWithViewPager(pager);
            // Each tab gets its custom view from the adapter, built for the same index.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).setCustomView(adapter.getTabView(i));
            }
            // The tab layout's first child holds the tab views. Each one loses its minimum width
            // and horizontal padding, and gets zero margins through the adapter, so tabs size to
            // their content.
            View root = tabs.getChildAt(0);
            if (root instanceof ViewGroup) {
                final int tabCount = ((ViewGroup) root).getChildCount();

                for (int i = 0; i < tabCount; ++i) {
                    View child = ((ViewGroup) root).getChildAt(i);
                    child.setMinimumWidth(0);
                    child.setPadding(0, child.getPaddingTop(), 0, child.getPaddingBottom());
                    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) child.getLayoutParams());
                        if (i == 0) {
                            adapter.settingMargin(layoutParams, 0, 0);
                        } else if (i == tabCount - 1) {
                            adapter.settingMargin(layoutParams, 0, 0);
                        } else {
                            adapter.settingMargin(layoutParams, 0, 0);
                        }
                    }
                }
                // The pager moves to the start page from the intent. This happens only when the
                // tab strip is a ViewGroup, and position is zeroed afterwards.
                selectedPositionByUser= position;
                pager.setCurrentItem(selectedPositionByUser);
            position=0;
                tabs.requestLayout();
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_solutions_display;
    }

    @OnClick(R.id.report_error)
    public void reportError() {
            showReportErrorDialog(selectedPositionByUser);

    }
    /**
     * Opens the report dialog for the question at the given page. An index beyond the list makes
     * get throw, and the outer catch then silently shows nothing. The title uses the question's
     * display order number.
     */
    public void showReportErrorDialog(final int selectedPosition) {
        try {
            if (solutionArrayList != null && solutionArrayList.get(selectedPosition) != null) {


                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());

                dialog.setContentView(R.layout.report_error_dialog);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;

                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                lp.gravity = Gravity.BOTTOM;


                lp.windowAnimations = R.style.DialogAnimation;

                dialog.getWindow().setAttributes(lp);

                TextView textShow = (TextView) dialog.findViewById(R.id.textShow);
                TextView text1 = (TextView) dialog.findViewById(R.id.text1);
                TextView text2 = (TextView) dialog.findViewById(R.id.text2);
                TextView text3 = (TextView) dialog.findViewById(com.obvelia.physiology.R.id.text3);
                TextView errorText = (TextView) dialog.findViewById(R.id.textError);


                final CheckBox error1 = (CheckBox) dialog.findViewById(R.id.error1);
                final CheckBox error2 = (CheckBox) dialog.findViewById(R.id.error2);
                final CheckBox error3 = (CheckBox) dialog.findViewById(R.id.error3);

                final EditText editText = (EditText) dialog.findViewById(R.id.editText);
                TextView submit = (TextView) dialog.findViewById(R.id.submit);


                textShow.setText("Report Error (Question " + solutionArrayList.get(selectedPosition).getOrderShow() + ")");
                // Font loading failures are ignored, so the dialog still opens with default fonts.
                try {
                    Typeface font = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
                    textShow.setTypeface(font);
                    text1.setTypeface(font);
                    text2.setTypeface(font);
                    text3.setTypeface(font);
                    submit.setTypeface(font);
                    editText.setTypeface(font);
                    errorText.setTypeface(font);
                } catch (Exception e) {

                }
                final    LinearLayout imageLinear1 = (LinearLayout) dialog.findViewById(R.id.imageLinear1);
                final   LinearLayout imageLinear2 = (LinearLayout) dialog.findViewById(R.id.imageLinear2);
                   LinearLayout imageLinear3 = (LinearLayout) dialog.findViewById(R.id.imageLinear3);
                imageLinear1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                imageLinear2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                imageLinear3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                // Joins the checked reasons with ".::.", e.g. boxes one and three give "Inadequate
                // Explanation.::.Other". Submission needs at least one box and non-empty text;
                // otherwise an inline message is shown and the dialog stays open.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String errorMsg = "";
                        if (error1.isChecked()) {
                            errorMsg = "Inadequate Explanation";
                        }
                        if (error2.isChecked()) {
                            if (errorMsg.equals("")) {
                                errorMsg = "Formatting Issue";
                            } else {
                                errorMsg += ".::." + "Formatting Issue";
                            }
                        }
                        if (error3.isChecked()) {
                            if (errorMsg.equals("")) {
                                errorMsg = "Other";
                            } else {
                                errorMsg += ".::." + "Other";
                            }
                        }
                        if (!editText.getText().toString().equals("") && errorMsg.equals("")) {
                            errorMsg = editText.getText().toString();

                        }
                        if (error1.isChecked() || error2.isChecked() || error3.isChecked()) {

                        } else {
                            errorText.setText("Please select one of the option");

                            return;
                        }
                        if (editText.getText().toString().equals("")) {
                            errorText.setText("Please tell us more about error");
                            return;
                        } else {
                            errorText.setText("");
                        }

                        // The dialog closes before the request is sent, so a failed request gives
                        // no visible feedback.
                        dialog.dismiss();
                        onSubmitError(errorMsg, solutionArrayList.get(selectedPosition), editText.getText().toString());

                    }
                });
                WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
                lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp1.dimAmount = 0.6f;
                dialog.getWindow().setAttributes(lp1);
                dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
                dialog.show();
            }
        }catch (Exception e){

        }
    }
    
    
    /**
     * Posts the error report as form parameters naming the user, course, question, paper, reasons
     * and free text. Nothing is sent when there is no local user. Success shows a toast; failures
     * and exceptions are ignored.
     */
    public void onSubmitError(String error, Solution solution, String message){

        try {
            IResult mResultCallback;
            mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    try {
                        new LoginHelper().showToastSimple("Your feedback has been submitted successfully", SolutionsDisplay.this);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                }
            };
            HelperVolley helperVolley = new HelperVolley(mResultCallback, this);
            String url = "https://web.example-courses.example/mcq/saveError";
            HashMap<String, String> params = new HashMap<>();
            if (user != null) {
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                params.put("courseID", user.getCourseId() + "");
                params.put("quesID", solution.getQuesId() + "");
                params.put("error", error);
                params.put("reason", message);

                params.put("paperID", solution.getPaperId() + "");

                helperVolley.postDataVolleyJsonParams("POSTCALL", url, null, params);
            }
        }catch (Exception e){

        }

    }
    // True when the answer filter matches and both subject lists hold the same entries.
    public boolean equateElements(String firstList, String secondList, ArrayList<String> thirdList, ArrayList<String> forthList) {

        // Subject comparison ignores order, e.g. ["a","b"] matches ["b","a"]. A size difference or
        // any entry missing from the other list returns false.
        if (firstList.equals(secondList)) {
            if (thirdList.size() == forthList.size()) {
                for (int i = 0; i < thirdList.size(); i++) {
                    if (forthList.contains(thirdList.get(i))) {

                    } else {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
