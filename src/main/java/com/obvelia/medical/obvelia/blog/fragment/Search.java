/*
 * Builds the search screen from blog_search and runs search() from either the go button or the
 * keyboard's search action. search() reads the articles for Blog.user's course from
 * DatabaseHandlerBlog using the stored AESKey. It keeps those whose name, intro or full text
 * contains the query, ignoring case. It then either shows the no-result text or swaps in
 * BlogSearchFragment. Blog.user and Blog.progressBar are static fields of the hosting Blog
 * activity and must be set before this fragment runs.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.Blog;

import java.util.ArrayList;

/**
 * Search box for the articles stored on the device. Matching articles go to BlogSearchFragment
 * through its static list.
 */
public class Search extends Fragment {

    EditText searchText;
    TextView noResult;
    SharedPreferences sharedPreferences;
    String aes;

    public Search() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_search, container, false);
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // The key read here is passed to getBlogArray, which returns the articles in readable form
        // for matching.
        aes = sharedPreferences.getString("AESKey", "");
        searchText = (EditText) view.findViewById(R.id.blog_search_text);
        noResult = (TextView) view.findViewById(R.id.blog_search_no_result);
        ImageView back = (ImageView) view.findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.blog_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Hides the hosting Blog activity's static progress bar as soon as the search view is
        // built.
        Blog.progressBar.setVisibility(View.INVISIBLE);
        return view;
    }

    public void search() {
        String text = searchText.getText().toString().trim();
        // An empty or all-space query does nothing and leaves any earlier no-result text as it
        // was.
        if (text.equals(""))
            return;
        // The stored text is encrypted (searchBlog's LIKE cannot match it), so the decrypted
        // articles are matched here.
        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogs = new ArrayList<>();
        // For example, the query "Cardiac" matches an article whose intro contains "cardiac
        // output". Spaces between the joined fields keep the end of one field and the start of the
        // next from fusing into a false match.
        String lower = text.toLowerCase();
        for (com.obvelia.medical.obvelia.model.Blog blog : new DatabaseHandlerBlog().getBlogArray(getContext(), aes, Blog.user.getCourseId(), 0)) {
            if ((blog.getName() + " " + blog.getIntro() + " " + blog.getFullText()).toLowerCase().contains(lower))
                blogs.add(blog);
        }
        if (blogs.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
            return;
        }
        noResult.setVisibility(View.GONE);
        // Set before the fragment is created, because the results reach BlogSearchFragment only
        // through this static list.
        BlogSearchFragment.blogArrayList = blogs;
        BlogSearchFragment blogSearchFragment = new BlogSearchFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // addToBackStack lets Back return from the results to this search screen rather than
        // leaving the blog section.
        transaction.replace(R.id.mainFragmentContainer, blogSearchFragment, blogSearchFragment.getClass().getName()).addToBackStack(null).commit();
    }
}
