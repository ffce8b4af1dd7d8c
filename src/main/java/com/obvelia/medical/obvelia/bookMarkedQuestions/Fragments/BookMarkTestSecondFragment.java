/*
 * Shows the bookmarked test questions of one paper as a vertical list under a horizontal strip of
 * filter chips. onCreateView binds the views, loads the user, API key and fonts, sets the header
 * from paperName, then runs firstFunction with isBackground set. firstFunction reads the filter
 * names, and the questions for paperID and the current filter, from DataHandlerBookMarked and
 * builds both adapters. When isBackground is true it also passes this fragment to BookMarkHelper
 * for a server refresh. applyFilter reloads only the question list for a chosen filter, and
 * onResume reruns firstFunction once when updateFragment is 1.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DataProvider;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkHelper;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.FilterAdapter;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.TestSeconAdapter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BookMarkTestSecondFragment extends Fragment {
    @BindView(R.id.filters)
    RecyclerView filters;
    @BindView(com.obvelia.physiology.R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(com.obvelia.physiology.R.id.no_result_found_layout)
    LinearLayout no_result;
    @BindView(R.id.title_txt1)
    TextView headText;
    @BindView(R.id.title_txtt1)
    TextView text2;
    @BindView(R.id.title_txt2)
    TextView text3;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.edit)
    TextView edit;

    DataHandlerBookMarked dataHandlerBookMarked;
    FilterAdapter filterAdapter;
    DataHandlerUser dataHandlerUser;
    /**
     * Every query uses paperID and onCreateView uses paperName, so both must be set before the
     * fragment's view is created; a null paperName gives the header "BOOKMARKS".
     */
    public String paperID;
    public String paperName;
    User user;
    String apiKey;
    Typeface font1, font2;
    LinkedHashMap<String, ArrayList<BookMarkQuestions>> bookMarkOri;
    ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
    SharedPreferences sharedPreferences;
    BookMarkHelper bookMarkHelper;
    ArrayList<String> filterList;
    Unbinder unbinder;
    /**
     * Current filter chip; it survives reloads, and firstFunction sets it back to "All" when the
     * chip list no longer contains it.
     */
    public String filter = "All";
    /**
     * True makes firstFunction start a server refresh and keeps the no-result panel hidden; false
     * lets an empty result show that panel.
     */
    public boolean isBackground = true;
    /**
     * Set to 1 to make the next onResume reload the screen; onResume puts it back to 0 before
     * reloading, so the reload happens once.
     */
    public int updateFragment = 0;
    /**
     * List position restored after firstFunction rebuilds the list; 0 means no scroll, and
     * onCreateView resets it.
     */
    public int scrollPosi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookmark_second_screen, container, false);
        unbinder = ButterKnife.bind(this, view);

        try {
            scrollPosi = 0;
            new DataProvider();
            dataHandlerBookMarked = new DataHandlerBookMarked();
            dataHandlerUser = new DataHandlerUser();
            user = dataHandlerUser.getUser(getContext(), "");
            bookMarkHelper = new BookMarkHelper();
            sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
            apiKey = sharedPreferences.getString(Constant.apiKey, "");
            font1 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            font2 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Bold.ttf");
            Typeface semiBold = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
            headerText.setTypeface(semiBold);

            edit.setVisibility(View.GONE);
            if (paperName == null) {
                headerText.setText("BOOKMARKS");

            } else {
                headerText.setText(paperName.toUpperCase());
            }


            // A new view starts in background mode, so the first load also asks the server for
            // newer bookmarks.
            isBackground = true;
            firstFunction();
        } catch (Exception e) {

        }

        // This listener is set after the try block, so the back arrow works even when setup above
        // threw and the exception was caught.
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onResume() {

        if (updateFragment == 1) {
            updateFragment = 0;

            isBackground = true;
            firstFunction();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Rebuilds both lists from local data; the chip strip is replaced only when at least one
     * filter name comes back, otherwise it keeps its previous adapter.
     */
    public void firstFunction() {

        filterList = dataHandlerBookMarked.getFiltersTestSec(paperID, getContext());
        if (filterList != null && filterList.size() > 0) {
            // A filter whose chip went (its last question unbookmarked) falls back to All.
            if (!filterList.contains(filter))
                filter = "All";
            filterAdapter = new FilterAdapter(getContext(), filterList,null,null,BookMarkTestSecondFragment.this);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            filters.setNestedScrollingEnabled(false);
            filters.setLayoutManager(llm);
            filters.setAdapter(filterAdapter);
        }
        // Questions for this paper narrowed by filter, which may have just been reset to "All".
        bookMarkQuestionsArrayList = dataHandlerBookMarked.getBookMarksQuestionsTestOFPaper(paperID, getContext(), filter);
        if (bookMarkQuestionsArrayList != null && bookMarkQuestionsArrayList.size() > 0) {
            no_result.setVisibility(View.GONE);
            two.setVisibility(View.VISIBLE);
            TestSeconAdapter testSeconAdapter = new TestSeconAdapter(getContext(), bookMarkQuestionsArrayList, getFragmentManager(), user,BookMarkTestSecondFragment.this);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(testSeconAdapter);
            // Scrolls only for a non-zero position: with scrollPosi 4 the new adapter opens at
            // item 4, while 0 already means the top.
            if (scrollPosi!=0){
                recyclerView.scrollToPosition(scrollPosi);
            }
        } else {

            // An empty or null result leaves the old list in place; the "No Bookmark Found" panel
            // replaces it only outside background mode.
            if (!isBackground) {
                two.setVisibility(View.GONE);
                headText.setText("No Bookmark Found");
                text3.setText("");
                text2.setText("");
                no_result.setVisibility(View.VISIBLE);
            }

        }
        // Refresh bookmarks from the server in the background
        if (isBackground == true) {
            // Hands this fragment, the handler, the user and paperID to the server call.
            bookMarkHelper.volleyInitialLearningTest2(BookMarkTestSecondFragment.this, getContext(), apiKey, dataHandlerBookMarked, user, paperID);
        }

    }

    /**
     * Called with the name of a chosen chip: stores it in filter, rebuilds the question list for
     * it, then redraws the chip strip. Unlike firstFunction it never touches the no-result panel,
     * never scrolls and never starts a server refresh.
     */
    public void applyFilter(String string) {


        filter = string;
        bookMarkQuestionsArrayList = dataHandlerBookMarked.getBookMarksQuestionsTestOFPaper(paperID, getContext(), filter);
        if (bookMarkQuestionsArrayList != null && bookMarkQuestionsArrayList.size() > 0) {
            TestSeconAdapter testSeconAdapter = new TestSeconAdapter(getContext(), bookMarkQuestionsArrayList, getFragmentManager(), user,BookMarkTestSecondFragment.this);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(testSeconAdapter);
            if (filterAdapter!=null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
        else {
            // An empty non-null result still gets an adapter, so a filter with 0 questions shows
            // an empty list; a null result leaves the previous list showing.
            if (bookMarkQuestionsArrayList!=null) {
                TestSeconAdapter testSeconAdapter = new TestSeconAdapter(getContext(), bookMarkQuestionsArrayList, getFragmentManager(), user,BookMarkTestSecondFragment.this);
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(testSeconAdapter);
                if (filterAdapter!=null) {
                    filterAdapter.notifyDataSetChanged();
                }
            }
        }

    }

}
