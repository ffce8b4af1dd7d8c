/*
 * Shows one section's bookmarked questions as a single scrolling list split into groups, with a
 * row of filter chips, a text search and a bottom-sheet index for jumping between groups.
 * firstFunction loads the filters and the grouped bookmarks for sectionID from
 * DataHandlerBookMarked and, while isBackground is true, ends by passing the fragment to
 * BookMarkHelper.volleyInitialLearning2. applyFilter, textChanged and cancelText reload with the
 * current filter string. Each load path turns the key-ordered LinkedHashMap into one flat list
 * plus a map from each group's first flat position to its key, and gives both to a new
 * BookMarkVideoQbankAdapter. The static outsidePosition and updateFragment are read in
 * firstFunction and onResume: a non-zero outsidePosition scrolls the reloaded list to that
 * position, and updateFragment equal to 1 makes onResume reload once.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkHelper;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.BookMarkVideoQbankAdapter;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.FilterAdapter;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.ScrollAdapter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BookMarkSecondFragment extends Fragment {
    /**
     * Flat adapter position that firstFunction scrolls to after a non-empty load when it is
     * non-zero; it is static, so every instance shares it, and onCreateView resets it to 0.
     */
    public static int outsidePosition;
    /**
     * Reload flag checked in onResume: when it is 1 it is set back to 0 and firstFunction runs
     * once with isBackground true.
     */
    public static int updateFragment;
    String apiKey;
    BookMarkHelper bookMarkHelper;
    /**
     * Holds the result of the last non-empty load in firstFunction, and cancelText falls back to it
     * when an unfiltered load is empty. It stays null if no load has found bookmarks.
     */
    LinkedHashMap<String, ArrayList<BookMarkQuestions>> bookMarkOri;
    DataHandlerBookMarked dataHandlerBookMarked;
    DataHandlerUser dataHandlerUser;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.toolbar_search_editText)
    EditText editTextSearch;

    /**
     * Only ever 1 here, which makes onCreateView show the search and filter row sarchFilLay.
     */
    int learning = 1;

    FilterAdapter filterAdapter;
    ArrayList<String> filterList;
    @BindView(R.id.filters)
    RecyclerView filters;
    Typeface font;
    Typeface font1;
    /**
     * Grouped bookmarks last loaded; setData, firstFunction and applyFilter replace it, and
     * indexing builds its rows from it.
     */
    LinkedHashMap<String, ArrayList<BookMarkQuestions>> hashMap;
    @BindView(R.id.title_txt1)
    TextView headText;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.filter)
    ImageView index;
    /**
     * Filter name passed to every DataHandlerBookMarked query; "All" is the starting value and the
     * one cancelText restores.
     */
    public String filter="All";
    @BindView(com.obvelia.physiology.R.id.no_result_found_layout)
    LinearLayout no_result;
    @BindView(com.obvelia.physiology.R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.layout)
    LinearLayout sarchFilLay;
    Dialog scrollDialog;
    @BindView(R.id.search_layout)
    LinearLayout search;
    @BindView(R.id.tool_bar_search)
    View searchToolbar;
    /**
     * Section whose bookmarks every query here loads; this class reads it but never assigns it.
     */
    public int sectionID;
    SharedPreferences sharedPreferences;
    @BindView(R.id.title_txtt1)
    TextView text2;
    @BindView(R.id.title_txt2)
    TextView text3;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.tool_bar)
    View toolbar;
    Unbinder unbinder;
    User user;
    /**
     * When true, firstFunction does not show the "No Bookmark Found" state on an empty load and
     * calls BookMarkHelper at the end; onCreateView and onResume set it to true before each reload
     * they start.
     */
    public boolean isBackground = true;
    @BindView(R.id.two)
    LinearLayout two;
    /**
     * Title shown upper-cased in headerText; the empty default shows "BOOKMARKS" instead.
     */
    public String header = "";


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bookmark_second_screen,viewGroup, false);
        // Assigns the annotated view fields and attaches the click and text handlers through
        // BookMarkSecondFragment_ViewBinding; every view field used below is null before this
        // line.
        unbinder = ButterKnife.bind(this, inflate);
        // An exception at any step of this setup is caught and dropped, so the steps after it are
        // skipped while the view is still returned.
        try{
            if(learning == 1){
                sarchFilLay.setVisibility(View.VISIBLE);
            }
            if (header.equals("")) {
                headerText.setText("BOOKMARKS");
            } else {
                headerText.setText(header.toUpperCase());
            }
            this.dataHandlerBookMarked = new DataHandlerBookMarked();
            this.dataHandlerUser = new DataHandlerUser();
            this.user = this.dataHandlerUser.getUser(getContext(), "");
            this.bookMarkHelper = new BookMarkHelper();

            // apiKey comes from the "physiology" preferences file, is empty when nothing is stored
            // under Constant.apiKey, and is only passed on to BookMarkHelper.
            this.sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
            this.apiKey = this.sharedPreferences.getString(Constant.apiKey, "");
            this.font1 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            this.font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
            this.editTextSearch.setTypeface(this.font1);
            this.headText.setTypeface(this.font1);
            this.headerText.setTypeface(createFromAsset);
            this.text2.setTypeface(this.font1);
            this.text3.setTypeface(this.font1);
            this.edit.setVisibility(View.GONE);

            // Resetting the shared scroll target makes a newly created view open at the top rather
            // than at a position set before.
            outsidePosition = 0;
            this.isBackground = true;
            firstFunction();


        }catch ( Exception e){
        }

        // The index dialog is built once per view and filled each time indexing runs; its window
        // attributes are copied first so only the fields set below change.
        this.scrollDialog = new Dialog(getActivity());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.scrollDialog.getWindow().getAttributes());
        this.scrollDialog.setContentView(R.layout.solution_filter);
        TextView textView = (TextView) this.scrollDialog.findViewById(R.id.icon_cross);
        TextView textView2 = (TextView) this.scrollDialog.findViewById(R.id.index);
        textView2.setText("Index");
        textView2.setTypeface(this.font1);
        textView.setVisibility(View.GONE);
        // A full-width sheet anchored to the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        this.scrollDialog.getWindow().setAttributes(layoutParams);



        this.toolbar_back.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){
                getActivity().onBackPressed();
            }
        });
        return inflate;
    }


    /**
     * Leaves search mode without clearing the query or reloading, so the list keeps what the last
     * search put in it; it also hides the no-result panel and the keyboard.
     */
    @OnClick({R.id.toolbar_search_back})
    public void searchBack() {

        this.searchToolbar.setVisibility(View.GONE);
        this.no_result.setVisibility(View.GONE);
        this.two.setVisibility(View.VISIBLE);
        this.toolbar.setVisibility(View.VISIBLE);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editTextSearch.getWindowToken(), 0);
    }

    @OnClick({R.id.toolbar_search_cancel})
    public void cancelText() {
        this.editTextSearch.setText("");
        filter = "All";
        if (this.filterAdapter != null) {
            this.filterAdapter.notifyDataSetChanged();
        }
        LinkedHashMap<String, ArrayList<BookMarkQuestions>> all = this.dataHandlerBookMarked.getBookMarksQuestionsSecFi(this.sectionID, getContext(), filter);
        setData(all != null && all.size() > 0 ? all : bookMarkOri);
    }

    @OnClick({R.id.search_layout})
    public void search() {

        this.toolbar.setVisibility(View.GONE);
        this.searchToolbar.setVisibility(View.VISIBLE);
        this.editTextSearch.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editTextSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs on each change of the search text. A non-empty query is searched within the current
     * filter; no match hides the list container and puts the message in headText, while a match
     * goes through setData. Empty text returns without touching the list.
     */
    public void textChanged() {
        String obj = this.editTextSearch.getText().toString();
        if (obj.length() > 0) {
            LinkedHashMap<String, ArrayList<BookMarkQuestions>> bookMarksQuestionsSearch = this.dataHandlerBookMarked.getBookMarksQuestionsSearch(this.sectionID,getContext(), obj , filter);
            if (bookMarksQuestionsSearch == null || bookMarksQuestionsSearch.size() == 0) {
                this.two.setVisibility(View.GONE);
                this.headText.setText("Umm,. No results found for " + obj);
                this.no_result.setVisibility(View.VISIBLE);
                return;
            }

            setData(bookMarksQuestionsSearch);
        }
    }

    /**
     * Opens the index sheet for the groups in hashMap and does nothing when there are none. Each
     * row joins key, group size and the group's first flat position with ".::."; for groups A of
     * 3, B of 2 and C of 4 the rows are "A.::.3.::.0", "B.::.2.::.3" and "C.::.4.::.5".
     */
    @OnClick({R.id.filter})
    public void indexing() {
        if (this.hashMap != null && this.hashMap.size() > 0) {
            ArrayList arrayList = new ArrayList();
            int i = 0;
            for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : this.hashMap.entrySet()) {
                arrayList.add(entry.getKey() + ".::." + entry.getValue().size() + ".::." + i);
                i += entry.getValue().size();
            }
            ScrollAdapter scrollAdapter = new ScrollAdapter(arrayList, this.scrollDialog, this,getContext());
            ((ListView) this.scrollDialog.findViewById(com.obvelia.physiology.R.id.recycler_view)).setAdapter(scrollAdapter);
            WindowManager.LayoutParams attributes = this.scrollDialog.getWindow().getAttributes();
            // Together with dimAmount 0.6, FLAG_DIM_BEHIND darkens the screen behind the sheet.
            attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.dimAmount = 0.6f;
            this.scrollDialog.getWindow().setAttributes(attributes);
            this.scrollDialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            this.scrollDialog.show();
        }
    }

    /**
     * Shows the given grouping and makes it the one indexing uses. The container two is shown and
     * the no-result panel hidden even for a null or empty map, but then the recycler keeps its
     * previous adapter.
     */
    public void setData(LinkedHashMap<String, ArrayList<BookMarkQuestions>> linkedHashMap) {
        int groupIndex = 0;
        this.hashMap = linkedHashMap;
        this.no_result.setVisibility(View.GONE);
        this.two.setVisibility(View.VISIBLE);
        if (linkedHashMap != null && linkedHashMap.size() > 0) {
            // Maps the start position of each section in the flat list to its section key
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            int groupStart = 0;
            for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : linkedHashMap.entrySet()) {
                String key = entry.getKey();
                // The first group starts at 0 and each later group where the running total of
                // earlier sizes ends, so A of 3, B of 2 and C of 4 give {0:A, 3:B, 5:C} over 9
                // flat items.
                if (groupIndex == 0) {
                    hashMap.put(0, key);
                    groupStart = 0;
                } else {
                    hashMap.put(groupStart, key);
                }
                groupStart += linkedHashMap.get(key).size();

                arrayList.addAll(linkedHashMap.get(key));
                groupIndex++;
            }
            // The recycler gets a new adapter and layout manager on every call instead of updating
            // the old adapter.
            BookMarkVideoQbankAdapter bookMarkVideoQbankAdapter = new BookMarkVideoQbankAdapter(getActivity(), arrayList, getFragmentManager(), this.user, this, hashMap);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(bookMarkVideoQbankAdapter);
        }
    }

    @Override
    public void onResume() {
        // Reloads only when updateFragment is 1 and clears it first, so one request causes one
        // reload.
        if (updateFragment == 1) {
            updateFragment = 0;
            this.isBackground = true;
            firstFunction();
        }
        super.onResume();
    }

    /**
     * Loads the chips and the bookmarks for the current filter. A non-empty result is kept in
     * bookMarkOri and shown, scrolled to outsidePosition if that is non-zero; an empty one shows
     * the "No Bookmark Found" state only when isBackground is false. With isBackground true it
     * ends by handing the fragment, api key, handler, user and sectionID to BookMarkHelper.
     */
    public void firstFunction() {


        this.filterList = this.dataHandlerBookMarked.getFiltersSec(this.sectionID, getContext());
        // Chips are set up only when the section has filters; otherwise the row keeps any adapter
        // from an earlier load.
        if (this.filterList != null && this.filterList.size() > 0) {
            this.filterAdapter = new FilterAdapter(getContext(), this.filterList, this, null,null);
            LinearLayoutManager filtersLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.filters.setNestedScrollingEnabled(false);
            this.filters.setLayoutManager(filtersLayoutManager);
            this.filters.setAdapter(filterAdapter);
        }
        // Replaced even when null or empty, after which indexing does nothing until a non-empty
        // load.
        this.hashMap = this.dataHandlerBookMarked.getBookMarksQuestionsSecFi(this.sectionID, getContext(), filter);
        if (this.hashMap != null && this.hashMap.size() > 0) {
            this.bookMarkOri = this.hashMap;
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            int groupIndex = 0;
            int groupStart = 0;
            for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : this.hashMap.entrySet()) {
                String key = entry.getKey();
                if (groupIndex == 0) {
                    hashMap.put(0, key);
                    groupStart = 0;
                } else {
                    hashMap.put(groupStart, key);
                }
                groupStart += this.hashMap.get(key).size();
                arrayList.addAll(this.hashMap.get(key));
                groupIndex++;
            }

            BookMarkVideoQbankAdapter bookMarkVideoQbankAdapter = new BookMarkVideoQbankAdapter(getActivity(), arrayList, getFragmentManager(), this.user, this, hashMap);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(bookMarkVideoQbankAdapter);
            // A zero position needs no scroll because the new layout manager starts at the top.
            if (outsidePosition != 0) {
                this.recyclerView.scrollToPosition(outsidePosition);
            }
        } else if (!this.isBackground) {
            this.two.setVisibility(View.GONE);
            this.headText.setText("No Bookmark Found");
            this.text3.setText("");
            this.text2.setText("");
            this.no_result.setVisibility(View.VISIBLE);
        }
        if (this.isBackground) {
            this.bookMarkHelper.volleyInitialLearning2(this, getContext(), this.apiKey, this.dataHandlerBookMarked, this.user,this.sectionID);
        }
    }

    /**
     * Stores s as the filter for later searches and reloads, then rebuilds the list. A non-empty
     * and an empty result take the same rebuilding path, the empty one leaving the recycler with
     * no items; a null result leaves the screen unchanged but hashMap null. Unlike firstFunction
     * it does not update bookMarkOri.
     */
    public void applyFilter(String s) {
        this.filter =s;
        this.hashMap = this.dataHandlerBookMarked.getBookMarksQuestionsSecFi(this.sectionID, getContext(), s);
        if (this.hashMap != null && this.hashMap.size() > 0) {
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            int groupIndex = 0;
            int groupStart = 0;
            for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : this.hashMap.entrySet()) {
                String key = entry.getKey();
                if (groupIndex == 0) {
                    hashMap.put(0, key);
                    groupStart = 0;
                } else {
                    hashMap.put(groupStart, key);
                }
                groupStart += this.hashMap.get(key).size();
                arrayList.addAll(this.hashMap.get(key));
                groupIndex++;
            }
            BookMarkVideoQbankAdapter bookMarkVideoQbankAdapter = new BookMarkVideoQbankAdapter(getActivity(), arrayList,getFragmentManager(), this.user, this,hashMap);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(bookMarkVideoQbankAdapter);
            // Redraws the chips so they reflect the filter just stored.
            if (this.filterAdapter != null) {
                this.filterAdapter.notifyDataSetChanged();
            }
        } else if (this.hashMap != null) {
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            int groupIndex = 0;
            int groupStart = 0;
            for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : this.hashMap.entrySet()) {
                String key = entry.getKey();
                if (groupIndex == 0) {
                    hashMap.put(0, key);
                    groupStart = 0;
                } else {
                    hashMap.put(groupStart, key);
                }
                groupStart += this.hashMap.get(key).size();
                arrayList.addAll(this.hashMap.get(key));
                groupIndex++;
            }
            BookMarkVideoQbankAdapter bookMarkVideoQbankAdapter = new BookMarkVideoQbankAdapter(getActivity(), arrayList, getFragmentManager(),this.user, this,hashMap);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(bookMarkVideoQbankAdapter);
            if (this.filterAdapter != null) {
                this.filterAdapter.notifyDataSetChanged();
            }
        }
    }
}
