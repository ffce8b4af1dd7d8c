/*
 * Lists the user's bookmarked learning items, and falls back to a server fetch or an empty-state
 * panel. onCreateView reads the AES key and the API key from preferences, loads the user, shows
 * the shimmer in place of the main view and runs firstFunction in background mode. firstFunction
 * hands local bookmarks to setData, which installs a LearningAdapter. With no local bookmarks it
 * passes this fragment to BookMarkHelper.volleyInitialLearning1, or outside background mode it
 * shows the no-data panel. The ok button opens Topic_Data_Activity, and edit refreshes the adapter
 * when bookMarkQuestionsClass holds a description fragment.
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
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkHelper;
import com.obvelia.medical.obvelia.bookMarkedQuestions.adapters.LearningAdapter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;

public class LearningFragment extends Fragment {
    @BindView(R.id.recycler_view_main)
    public RecyclerView recyclerViewMain;
    public PrepareHeads prepareHeads;
    @BindView(R.id.no_data)
    ScrollView no_data;
    @BindView(com.obvelia.physiology.R.id.name)
    TextView name;
    @BindView(R.id.ok_btn)
    TextView ok_btn;
    DataHandlerBookMarked dataHandlerBookMarked;
    BookMarkHelper bookMarkHelper;
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    RelativeLayout relShimmer;
    Unbinder unbinder = null;
    SharedPreferences sharedPreferences;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    LearningAdapter learningAdapter;
    String apiKey;

    /**
     * False by default; onCreateView sets it to true, and only true lets firstFunction and setData
     * start a server fetch.
     */
    public boolean isBackground = false;
    String aes;
    User user;
    @BindView(R.id.llMainView)
    LinearLayout llMainView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepare_main_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = dataHandlerUser.getUser(getContext(), aes);
        dataHandlerBookMarked = new DataHandlerBookMarked();
        bookMarkHelper = new BookMarkHelper();
        isBackground = true;
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // The shimmer stands in for the content until setData or the no-data branch of
        // firstFunction swaps them.
        llMainView.setVisibility(View.GONE);
        relShimmer.setVisibility(View.VISIBLE);

        firstFunction();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * With local data it shows that data. With none, background mode fetches from the server;
     * otherwise the no-data panel, set in the regular font, replaces the list and the shimmer.
     */
    public void firstFunction() {
        bookMarkQuestions = dataHandlerBookMarked.getBookMarkQuestionsLearning1(getContext());
        if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
            setData(bookMarkQuestions);
        } else {
            if (isBackground) {
                bookMarkHelper.volleyInitialLearning1(this, getContext(), apiKey, dataHandlerBookMarked, user, 1, null);
            } else {
                Typeface face = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
                name.setTypeface(face);
                ok_btn.setTypeface(face);
                recyclerViewMain.setVisibility(View.GONE);
                relShimmer.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
                llMainView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Swaps the list for the no-data panel without changing the visibility of the shimmer or
     * llMainView.
     */
    public void emptyBookmarkd() {
        recyclerViewMain.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Wired by LearningFragment_ViewBinding; the intent carries the extra "video" with value 1.
     */
    @OnClick(R.id.ok_btn)
    public void ok_b() {
        Intent intent = new Intent(getContext(), Topic_Data_Activity.class);
        intent.putExtra("video", 1);
        startActivity(intent);
    }

    /**
     * An empty or null list skips the adapter and leaves the shimmer showing. In background mode
     * the server fetch still starts, even after local data has been shown.
     */
    public void setData(ArrayList<BookMarkQuestions> bookMarkQuestions) {
        if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
            // Receives the current value of bookMarkQuestionsClass, which may still be null here,
            // plus the user, the API key and the handler.
            learningAdapter = new LearningAdapter(getContext(), bookMarkQuestions, getActivity().getSupportFragmentManager(), bookMarkQuestionsClass, user, apiKey, dataHandlerBookMarked, LearningFragment.this);

            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(llm);
            recyclerViewMain.setAdapter(learningAdapter);
            llMainView.setVisibility(View.VISIBLE);
            relShimmer.setVisibility(View.GONE);
        }
        if (isBackground) {

            bookMarkHelper.volleyInitialLearning1(this, getContext(), apiKey, dataHandlerBookMarked, user, 1, null);
        }
    }

    /**
     * Public so that other classes can set it; edit and the adapter read it.
     */
    public com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;

    /**
     * Redraws the list only when bookMarkQuestionsClass and its bookDiscriptionFragment are both
     * set and an adapter exists; otherwise it does nothing.
     */
    public void edit() {


        if (bookMarkQuestionsClass != null) {
            if (bookMarkQuestionsClass.bookDiscriptionFragment != null) {
                if (learningAdapter != null) {
                    learningAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
