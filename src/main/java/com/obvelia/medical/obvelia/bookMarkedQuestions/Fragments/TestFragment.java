/*
 * Shows the user's bookmarked test questions for the current filter as a vertical list, with a
 * horizontal filter strip above it. onCreateView binds the views, reads the AES and API keys from
 * the app's private preferences, loads the user and shows the loading shimmer. The first time the
 * fragment becomes visible with a context, checkData leads to firstFunction, which reads the local
 * bookmark table and either fills the screen through setData or asks BookMarkHelper to fetch from
 * the server. The bookmarkFilter list and the test list are rebuilt from the database by setData
 * and applyFilter. edit and emptyBookmarks let other code refresh the list or switch to the empty
 * state.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkFirstFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkHelper;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.FilterAdapter;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.TestAdapter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;

import java.util.ArrayList;

public class TestFragment extends Fragment {
    /**
     * Holds the bindings made in onCreateView; unbinding them sets the bound view fields back to
     * null.
     */
    Unbinder unbinder = null;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    SharedPreferences sharedPreferences;
    User user;
    String aes;
    String apiKey;
    BookMarkFirstFragment bookMarkFirstFragment;
    DataHandlerBookMarked dataHandlerBookMarked;
    public com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;
    com.obvelia.medical.obvelia.BookMarkQuestions getBookMarkQuestionsClass;
    /**
     * Set true in onCreateView; while it is true, an empty local list does not show the empty
     * state, and both firstFunction and setData start a server fetch through BookMarkHelper.
     */
    public boolean isBackground = false;
    BookMarkHelper bookMarkHelper;
    FilterAdapter filterAdapter;
    ArrayList<String> filterList;
    /**
     * Stays 0 until the fragment first becomes visible with a context, then becomes 1, so later
     * visibility changes skip the load.
     */
    int visible = 0;
    /**
     * Filter passed to the bookmark queries; it starts as All and is replaced by applyFilter.
     */
    public String filter="All";
    @BindView(R.id.filters)
    public RecyclerView filters;
    TestAdapter outerBookmarkAdapter;
    @BindView(R.id.recycler_view_main)
    public RecyclerView recyclerViewMain;
    @BindView(R.id.ok_btn)
    TextView ok_btn;
    /**
     * Loading placeholder, bound by an id from the other R class; it is visible from onCreateView
     * until setData or emptyBookmarks hides it.
     */
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    public RelativeLayout relShimmer;
    public PrepareHeads prepareHeads;
    Context context;
    @BindView(R.id.no_data)
    ScrollView no_data;
    @BindView(R.id.firstLinearLayout)
    public LinearLayout firstLinearLayout;
    @BindView(com.obvelia.physiology.R.id.name)
    TextView name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.bookmark_test_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();

        // The stored AES key is needed to read the user record; a missing key reads as an empty
        // string.
        sharedPreferences=getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");

        user = dataHandlerUser.getUser(getContext(), aes);
        dataHandlerBookMarked=new DataHandlerBookMarked();

        bookMarkHelper=new BookMarkHelper();
        isBackground=true;
        apiKey =sharedPreferences.getString(Constant.apiKey,"");

        // Loads the font from the app assets each time the view is created and applies it to the
        // title and the ok button.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");

        name.setTypeface(typeface);
        ok_btn.setTypeface(typeface);

        relShimmer.setVisibility(View.VISIBLE);

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {

            // Caches the context the first time one is available; if the fragment is shown before
            // it is attached, getContext is null and the load waits for a later call.
            if(context==null){
                context=getContext();
            }

            if(context!=null) {
                if(visible==0) {
                    visible=1;
                    checkData();
                }
            }

        }
    }

    /**
     * Entry point for the first load; it only delegates to firstFunction.
     */
    public void checkData(){

        firstFunction();

    }

    public void firstFunction(){

        // Reads the bookmarks for the current filter from the local database; a non-empty result
        // goes straight to setData.
        bookMarkQuestions=dataHandlerBookMarked.getBookMarkQuestionsLearning2(getContext(),filter);
        if(bookMarkQuestions!=null && bookMarkQuestions.size()>0){

            setData(bookMarkQuestions);

        }else{

            // With an empty or null result, isBackground decides the path: when false, setData
            // shows the empty state; when true, only the server fetch starts and the shimmer stays
            // up.
            if(isBackground!=true){

                setData(bookMarkQuestions);

            }


            if(isBackground==true){
                bookMarkHelper.volleyInitialLearningTest(this, getContext(), apiKey, dataHandlerBookMarked,user);

            }


        }


    }

    /**
     * The parameter is not used for the list: the method queries the database again with the
     * current filter, so the rows match the database at call time.
     */
    public void setData(ArrayList<BookMarkQuestions> bookMarkQuestions){

        relShimmer.setVisibility(View.GONE);
        filterList=dataHandlerBookMarked.getFiltersTestSec(getContext());
        // The strip appears only when there is more than one filter; with a single entry it is
        // made INVISIBLE, which keeps its space in the layout.
        if(filterList!=null && filterList.size()>1){

            filterAdapter = new FilterAdapter(getContext(),filterList,null,this,null);
            LinearLayoutManager linearLayoutManagerFilters = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            filters.setNestedScrollingEnabled(false);
            filters.setLayoutManager(linearLayoutManagerFilters);
            filters.setAdapter(filterAdapter);
            filters.setVisibility(View.VISIBLE);

        }else{

            filters.setVisibility(View.INVISIBLE);

        }

        ArrayList<BookMarkQuestions> bookMarkQuestions1=dataHandlerBookMarked.getBookMarkQuestionsLearning2(getContext(),filter);

        if(bookMarkQuestions1!=null && bookMarkQuestions1.size()>0){
            no_data.setVisibility(View.GONE);
            outerBookmarkAdapter = new TestAdapter(getContext(), bookMarkQuestions1, getActivity().getSupportFragmentManager(),bookMarkQuestionsClass,user,apiKey,dataHandlerBookMarked,this);
            LinearLayoutManager linearLayoutManagerMain = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManagerMain);
            recyclerViewMain.setAdapter(outerBookmarkAdapter);
            relShimmer.setVisibility(View.GONE);
            firstLinearLayout.setVisibility(View.VISIBLE);

        }else{

           // An empty but non-null result still gets an empty adapter so that rows from an earlier
           // list are cleared; a null result leaves the old adapter in place.
           if(bookMarkQuestions1!=null) {
               outerBookmarkAdapter = new TestAdapter(getContext(), bookMarkQuestions1, getActivity().getSupportFragmentManager(), bookMarkQuestionsClass, user, apiKey, dataHandlerBookMarked, this);
               LinearLayoutManager linearLayoutManagerMain = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
               recyclerViewMain.setNestedScrollingEnabled(false);
               recyclerViewMain.setLayoutManager(linearLayoutManagerMain);
               recyclerViewMain.setAdapter(outerBookmarkAdapter);
               relShimmer.setVisibility(View.GONE);
               firstLinearLayout.setVisibility(View.VISIBLE);
           }

            // The empty-state view appears only when no background fetch is expected.
            if(isBackground!=true){
                no_data.setVisibility(View.VISIBLE);
                relShimmer.setVisibility(View.GONE);

            }

        }

        // While isBackground is true, every call also starts a server fetch through the helper,
        // passing this fragment.
        if(isBackground==true){
            bookMarkHelper.volleyInitialLearningTest(this, getContext(), apiKey, dataHandlerBookMarked,user);

        }


    }

    /**
     * Stores the filter first so that a later setData uses it too. If the new filter matches
     * nothing, the list keeps its previous adapter and the filter strip is not refreshed.
     */
    public void applyFilter(String filter){
        this.filter=filter;
        bookMarkQuestions=dataHandlerBookMarked.getBookMarkQuestionsLearning2(getContext(),filter);

        if(bookMarkQuestions!=null && bookMarkQuestions.size()>0){
            outerBookmarkAdapter = new TestAdapter(getContext(), bookMarkQuestions, getActivity().getSupportFragmentManager(),bookMarkQuestionsClass,user,apiKey,dataHandlerBookMarked,this);
            LinearLayoutManager linearLayoutManagerMain = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManagerMain);
            recyclerViewMain.setAdapter(outerBookmarkAdapter);
            // filterAdapter is null when setData found one filter or fewer, so the strip is
            // refreshed only when it was built.
            if(filterAdapter!=null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens Prepare_Activity from the ok button shown with the empty state.
     */
    @OnClick(R.id.ok_btn)
    public void ok_b(){
        Intent intent= new Intent(getContext(), Prepare_Activity.class);
        startActivity(intent);
    }

    /**
     * Redraws the current rows only when bookMarkQuestionsClass and its bookDiscriptionFragment
     * are both set and a list adapter exists.
     */
    public void edit(){

        if(bookMarkQuestionsClass!=null &&bookMarkQuestionsClass.bookDiscriptionFragment!=null) {
            if (outerBookmarkAdapter != null) {
                outerBookmarkAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Switches to the empty state; the filter strip is set to GONE here, unlike the INVISIBLE used
     * in setData.
     */
    public void emptyBookmarks(){

        relShimmer.setVisibility(View.GONE);
        recyclerViewMain.setVisibility(View.GONE);
        filters.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);

    }


}
