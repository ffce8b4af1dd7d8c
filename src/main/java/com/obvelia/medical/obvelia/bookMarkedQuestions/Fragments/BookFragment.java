/*
 * Shows the tab 3 bookmark list, reading from the local store first and refreshing from the server
 * once. onCreateView binds the views, loads the user with the key kept in SharedPreferences, sets
 * isBackground to true and shows the shimmer. The first time the fragment becomes visible,
 * firstFunction reads the stored rows. If there are rows, setData shows them and, while
 * isBackground is true, asks BookMarkHelper to fetch tab 3. If there are none and isBackground is
 * true, it fetches straight away. After storing the reply, the helper clears isBackground and
 * calls firstFunction again, which then shows the refreshed list or the empty view without another
 * request.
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
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkHelper;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.TreasureAdapter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.physiology.R;

import java.util.ArrayList;

public class BookFragment extends Fragment {
    Unbinder unbinder = null;
    @BindView(com.obvelia.medical.obvelia.R.id.recycler_view_main)
    public
    RecyclerView recyclerViewMain;
    @BindView(com.obvelia.medical.obvelia.R.id.no_data)
    ScrollView no_data;
    TreasureAdapter treasureAdapter;
    /**
     * 0 until the first visible hint that finds a context, then 1, so visibility triggers
     * firstFunction only once per instance.
     */
    int visible;

    @BindView(R.id.name)
    TextView name;

    @BindView(com.obvelia.medical.obvelia.R.id.ok_btn)
    TextView ok_btn;
    String apiKey;
    SharedPreferences sharedPreferences;

    //For shimmer
    @BindView(R.id.relShimmer)
    RelativeLayout relShimmer;
    Context context;
    User user;
    String aes;
    /**
     * While true, firstFunction and setData still start a server fetch. BookMarkHelper sets it to
     * false before calling back, which ends the cycle.
     */
    public boolean isBackground=false;
    DataHandlerBookMarked dataHandlerBookMarked;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    BookMarkHelper bookMarkHelper;
    public com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;

    /**
     * When this is 1 at onResume, it is reset to 0 and a full reload with one server refresh runs.
     */
    public int update=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.prepare_main_recycler_view, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        sharedPreferences =getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes =sharedPreferences.getString("AESKey","");
        user = dataHandlerUser.getUser(getContext(),aes);
        dataHandlerBookMarked = new DataHandlerBookMarked();
        bookMarkHelper = new BookMarkHelper();
        isBackground=true;
        apiKey = sharedPreferences.getString(Constant.apiKey,"");
        relShimmer.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The context is cached on the first visible hint. If it is still null, visible stays
            // 0, so a later hint can retry.
            if (context == null) {
                context = getContext();
            }
            if (context != null && visible == 0) {
                visible = 1;
                firstFunction();
            }
        }
    }

    public void firstFunction() {

        // Rows come from the local store only. The server is reached through BookMarkHelper, which
        // writes into the same store before calling back.
        bookMarkQuestions = dataHandlerBookMarked.getBookMarkQuestionsLearningTab3(getContext());
        if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
            setData(bookMarkQuestions);
        } else {
            if(isBackground) {
                bookMarkHelper.volleyInitialLearning1(null, getContext(),apiKey,dataHandlerBookMarked,user,3,this);
            }
            else
            {
                // This branch is reached after the helper has cleared isBackground and the store
                // is still empty, so it shows the empty view and hides the shimmer.
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
                name.setTypeface(font);
                ok_btn.setTypeface(font);
                recyclerViewMain.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
                ok_btn.setVisibility(View.GONE);
                relShimmer.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(com.obvelia.medical.obvelia.R.id.ok_btn)
    public void ok_b() {
        startActivity(new Intent(getContext(), Treasures.class));
    }

    public void setData(ArrayList<BookMarkQuestions> bookMarkQuestions) {
        if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
            treasureAdapter = new TreasureAdapter(getActivity(), bookMarkQuestions, getActivity().getSupportFragmentManager(),this,user,apiKey,dataHandlerBookMarked,bookMarkQuestionsClass);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(llm);
            recyclerViewMain.setAdapter(treasureAdapter);
            relShimmer.setVisibility(View.GONE);
        }
        // Trace: on the first call with cached rows, the rows are shown and a fetch starts. The
        // helper stores the reply, sets isBackground to false and calls firstFunction. That call
        // reaches setData again and skips this block, so exactly one round trip happens.
        if (isBackground) {
            bookMarkHelper.volleyInitialLearning1(null, getContext(),apiKey,dataHandlerBookMarked,user,3,this);
        }
        if (!isBackground)
            relShimmer.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        if(update==1)
        {
            update=0;
            isBackground=true;
            firstFunction();
        }
        super.onResume();
    }

    /**
     * This only redraws the current adapter, and does nothing unless bookMarkQuestionsClass and
     * its bookDiscriptionFragment are set and an adapter exists.
     */
    public void edit() {
        if (bookMarkQuestionsClass != null&&bookMarkQuestionsClass.bookDiscriptionFragment!=null) {
            if(treasureAdapter!=null)
            treasureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the empty view without touching ok_btn's visibility or isBackground.
     */
    public void emptyBookmarks() {
        recyclerViewMain.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
        relShimmer.setVisibility(View.GONE);
    }
}
