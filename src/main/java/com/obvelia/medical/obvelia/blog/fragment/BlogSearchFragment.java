/*
 * Shows a prepared list of blog search results, taken from the static blogArrayList, in a
 * RecyclerView with no paging. It shares the list fragment's layout, toolbar actions and
 * shown-flag guard, and it hides the host's shared progress bar once the view is built.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.blog.adapter.BlogAdapter;
import com.obvelia.medical.obvelia.model.Blog;
import com.obvelia.physiology.R;

import java.util.ArrayList;

public class BlogSearchFragment extends DialogFragment {

    @BindView(com.obvelia.medical.obvelia.R.id.blog_container_recyclerView)
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    @BindView(com.obvelia.medical.obvelia.R.id.toolbar)
    Toolbar toolbar;
    /**
     * The caller fills this before the view is created; a null or empty list leaves the recycler
     * without an adapter.
     */
    public static ArrayList<Blog> blogArrayList;
    public static BlogAdapter mAdapter;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.blog_layout_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        sharedPreferences=getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                 mRecyclerView.setLayoutManager(mLayoutManager);
        if (blogArrayList != null) {
            if (blogArrayList.size() > 0) {
                // Passes 1 as the last argument where the list screen passes 0.
                mAdapter = new BlogAdapter(view.getContext(), blogArrayList, getFragmentManager(),1);
                mRecyclerView.setAdapter(mAdapter);
             }
        }
        // INVISIBLE hides the bar but keeps its layout space, unlike GONE on the detail screen;
        // this throws if the host's progressBar is null.
        com.obvelia.medical.obvelia.blog.Blog.progressBar.setVisibility(View.INVISIBLE);


        return view;
    }

    SharedPreferences sharedPreferences;
    String aes;

    @OnClick(R.id.toolbar_search)
    public void search() {
        try {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(Search.class.getName());

        Search bookmarksFragment = new Search();

        // Skips the replace when a Search fragment is already added and names the back-stack entry
        // blog so it can be popped by that name; any failure, such as a missing fragment manager,
        // is swallowed.
        if (fragment == null || !fragment.isAdded()) {

                transaction.replace(com.obvelia.medical.obvelia.R.id.mainFragmentContainer, bookmarksFragment, bookmarksFragment.getClass().getName()).addToBackStack("blog").commit();

        }

        }catch (Exception e)
        {

        }
    }



    /**
     * True between a show call and any dismiss path; show calls made while it is true are ignored.
     */
    private boolean shown;

    public boolean isShown() {
        return shown;
    }
    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }
    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }


    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        // -1 tells the caller nothing was committed because the dialog is already showing.
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

        shown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs when the dialog closes without dismiss, such as on cancel, so the flag is
        // reset there too.
        super.onDismiss(dialog);

        shown = false;
    }

}
