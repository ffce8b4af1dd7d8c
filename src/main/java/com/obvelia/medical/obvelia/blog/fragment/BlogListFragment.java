/*
 * Lists blog articles in a RecyclerView and pages in more as the user scrolls. onCreateView shows
 * whatever the static blogArrayList already holds. It then installs a scroll listener that, while
 * no load is running, bumps the page and asks BlogHelper to fetch more. The page comes back
 * through the static loadNextPage1, which appends it to the live adapter, or to blogArrayList when
 * no view exists, and clears isLoading and Constant.blogAddFlag. Toolbar buttons open the Search
 * screen or go back, and the shown flag prevents double showing.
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

import androidx.annotation.Nullable;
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

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.blog.BlogHelper;
import com.obvelia.medical.obvelia.blog.adapter.BlogAdapter;
import com.obvelia.medical.obvelia.blog.adapter.PaginationScrollListener;
import com.obvelia.medical.obvelia.model.Blog;
import com.obvelia.physiology.R;

import java.util.ArrayList;

public class BlogListFragment extends DialogFragment {

    @BindView(com.obvelia.medical.obvelia.R.id.blog_container_recyclerView)
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    @BindView(com.obvelia.medical.obvelia.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Static so the static loadNextPage1 can clear it; every instance shares it.
     */
    static boolean isLoading = false;
    public static ArrayList<Blog> blogArrayList;
    /**
     * Static handle to the live adapter, nulled in onDestroyView so pages that arrive later go to
     * blogArrayList instead.
     */
    public static BlogAdapter mAdapter;
    @BindView(R.id.toolbar_back)
    ImageView back;
    /**
     * Never set to true in this class, so only isLoading holds back further loads.
     */
    boolean isLastPage = false;
    int currentPage = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.blog_layout_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        com.obvelia.medical.obvelia.blog.Blog.fragmentNumber = 1;


        sharedPreferences=getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);


        mRecyclerView.setLayoutManager(mLayoutManager);
        // With a null or empty list no adapter is attached, and loadNextPage1 then has no adapter
        // to append to.
        if (blogArrayList != null) {
            if (blogArrayList.size() > 0) {
                mAdapter = new BlogAdapter(view.getContext(), blogArrayList, getFragmentManager(),0);
                mRecyclerView.setAdapter(mAdapter);
            }
          }
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the fetch starts so further scroll events do not start a second load
                // for the same page.
                isLoading = true;
                currentPage++;
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int getTotalPageCount() {
                return 10;
            }
        });
        return view;
    }

    SharedPreferences sharedPreferences;
    String aes;

    @OnClick(R.id.toolbar_search)
    public void search() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(Search.class.getName());

        Search bookmarksFragment = new Search();

        // Replaces the container only when no Search fragment is already added under its
        // class-name tag, so repeated taps do not stack copies; the back-stack entry lets back
        // return here.
        if (fragment == null || !fragment.isAdded()) {
            try {
                transaction.replace(com.obvelia.medical.obvelia.R.id.mainFragmentContainer, bookmarksFragment, bookmarksFragment.getClass().getName()).addToBackStack(null).commit();

            } catch (Exception ex) {
            }
        }
    }
    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
    }



    /**
     * Sets Constant.blogAddFlag to 1 before the request, and loadNextPage1 resets it to 0. The
     * offset passed is Constant.blogCounter times 30, for example 60 when the counter is 2;
     * currentPage is not used.
     */
    private void loadNextPage() {
        DatabaseHandlerBlog databaseHandlerBlog = new DatabaseHandlerBlog();
        BlogHelper blogHelper = new BlogHelper();
        Constant.blogAddFlag = 1;
        blogHelper.volleyInitialBlogs(getContext(), databaseHandlerBlog, null, aes, Constant.blogCounter*30, getFragmentManager());
    }

    /**
     * Receives a fetched page. A null page appends nothing but still ends loading, so scrolling
     * can retry. A page arriving while no adapter exists goes to blogArrayList, which the next
     * view shows.
     */
    public static void loadNextPage1(ArrayList<Blog> blogs) {
        if (blogs != null && mAdapter != null) {
            // notifyDataSetChanged redraws the whole list after the append.
            mAdapter.addAll(blogs);
            mAdapter.notifyDataSetChanged();
        } else if (blogs != null && blogArrayList != null) {
            blogArrayList.addAll(blogs);
        }
        Constant.blogAddFlag = 0;
        isLoading = false;
    }
    private boolean shown;

    public boolean isShown() {
        return shown;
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
        super.onDismiss(dialog);

        shown = false;
    }

}
