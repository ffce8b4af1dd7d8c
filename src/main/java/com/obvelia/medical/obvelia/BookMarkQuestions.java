package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkFirstFragment;

/**
 * Bookmarks screen. frameLayout holds the tabs (BookMarkFirstFragment); a tapped section opens in
 * frameLayoutTwo on top of it, and back closes that section first.
 */
public class BookMarkQuestions extends CommonActivity {

    /**
     * 1 while the tabs are in edit (multi-delete) mode.
     */
    public static int editFlag = 0;
    /**
     * Ids chosen for deletion in each tab, each followed by ".::.".
     */
    public static String deletedIdTab1 = "";
    public static String deletedIdTab2 = "";
    public static String deletedIdTab3 = "";
    /**
     * Set to 1 when a bookmark is removed inside a section, so the tabs reload on return.
     */
    public static int updateFirstFragment = 0;

    public BookMarkFirstFragment bookDiscriptionFragment;
    FrameLayout frameLayout;
    FrameLayout frameLayoutTwo;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_book_mark_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_questions);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        frameLayoutTwo = (FrameLayout) findViewById(R.id.frameLayoutTwo);
        editFlag = 0;
        deletedIdTab1 = "";
        deletedIdTab2 = "";
        deletedIdTab3 = "";
        updateFirstFragment = 0;

        bookDiscriptionFragment = new BookMarkFirstFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, bookDiscriptionFragment, bookDiscriptionFragment.getClass().getName())
                .commit();
    }

    /**
     * Called after a section fragment is put into frameLayoutTwo.
     */
    public void onAddSectionView() {
        frameLayout.setVisibility(View.GONE);
        frameLayoutTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (frameLayoutTwo.getVisibility() == View.VISIBLE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutTwo);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            frameLayoutTwo.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            if (updateFirstFragment == 1) {
                updateFirstFragment = 0;
                bookDiscriptionFragment.setPager();
            }
        } else if (editFlag == 1) {
            bookDiscriptionFragment.edit();
        } else {
            super.onBackPressed();
        }
    }
}
