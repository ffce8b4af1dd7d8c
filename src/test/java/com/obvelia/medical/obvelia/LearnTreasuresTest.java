/*
 * Robolectric tests for the Treasures screen, opened from the subject index and from the
 * dashboard's "Treasure of the day" function. synced waits until the sync has stored a treasure
 * date and hidden the progress bar. card scrolls the list to a position and lays it out, so that
 * the position has a holder. cards reads the "#n" number of every model in order. One test then
 * goes through bookmarking, the premium popups, grid and pager views, share, report and the filter
 * categories.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseTreasures;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Treasures, synced page by page from the server, from the subject index and the TreasureViewController function. */
@RunWith(RobolectricTestRunner.class)
public class LearnTreasuresTest {

    @Before
    public void freshDevice() throws Exception {
        LearnSubjectIndexTest.freshClicks();
    }

    static Treasures synced(Activity opened) {
        Treasures treasures = (Treasures) opened;
        // "0" is the value read when treasureDateKey is not stored. The sync is done once the date
        // differs from it and the progress bar is gone.
        assertTrue("the sync ends", TestApp.waitFor(() -> !"0".equals(treasures.getSharedPreferences("physiology", Context.MODE_PRIVATE)
                .getString(Constant.treasureDateKey, "0")) && treasures.progressBar.getVisibility() == View.GONE, 30));
        return treasures;
    }

    static View card(Treasures treasures, int position) {
        RecyclerView list = treasures.findViewById(R.id.recycler_view);
        // Scrolling first and then laying out at 1080 by 2000 gives the requested position a
        // holder, even far down the list.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> cards(Treasures treasures) {
        List<String> ids = new ArrayList<>();
        // The loop runs over treasuresModels, so it covers the cards the list shows after any
        // filter.
        for (int i = 0; i < treasures.treasuresModels.size(); i++) {
            ids.add(((TextView) card(treasures, i).findViewById(R.id.number)).getText().toString());
        }
        return ids;
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void subjectTreasuresSyncBookmarkFilterGridPagerShareAndReport() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        LearnSubjectIndexTest.tap(index.findViewById(R.id.treasure_layout));
        Treasures treasures = synced(TestApp.next(index));
        TestApp.assertIconFont(treasures.getWindow().getDecorView());
        // The database holds 5 treasures while the subject's list shows 3 (#1, #2, #5). Card 0 has
        // no free marker; card 1 has one and is locked.
        assertEquals(5, new DatabaseTreasures().getDatabaseTreasuresCount(treasures));
        assertEquals("[#1, #2, #5]", cards(treasures).toString());
        assertEquals(View.GONE, card(treasures, 0).findViewById(R.id.free).getVisibility());
        assertEquals(View.VISIBLE, card(treasures, 1).findViewById(R.id.free).getVisibility());

        // A locked card: its bookmark and lock show the plans popup.
        LearnSubjectIndexTest.tap(card(treasures, 1).findViewById(R.id.bookmark_linear));
        assertEquals("Looks like you are trying to bookmark a premium Treasure.", dialogText(R.id.head1));
        LearnSubjectIndexTest.tap(card(treasures, 1).findViewById(R.id.lock));
        assertEquals("Treasures are part of the premium plans.", dialogText(R.id.head1));
        LearnSubjectIndexTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.head3));
        assertEquals(Packages.class.getName(), shadowOf(treasures).getNextStartedActivity().getComponent().getClassName());

        // A free card is bookmarked on the server.
        LearnSubjectIndexTest.tap(card(treasures, 0).findViewById(R.id.bookmark_linear));
        // The bookmark is saved through the server, so the test waits for model 0's flag to become
        // 1.
        assertTrue(TestApp.waitFor(() -> treasures.treasuresModels.get(0).getIsBookmarked() == 1, 10));

        LearnSubjectIndexTest.tap(treasures.findViewById(R.id.grid));
        assertEquals(3, ((RecyclerView) treasures.findViewById(R.id.gridView)).getAdapter().getItemCount());
        LearnSubjectIndexTest.tap(treasures.findViewById(R.id.collapse_linear));
        // Tapping card 2's number opens the pager at item 2 of 3; back closes it before the More
        // menu.
        LearnSubjectIndexTest.tap(card(treasures, 2).findViewById(R.id.number));
        assertEquals(View.VISIBLE, treasures.findViewById(R.id.three).getVisibility());
        assertEquals(2, treasures.pager.getCurrentItem());
        assertEquals(3, treasures.pager.getAdapter().getCount());
        treasures.onBackPressed();

        // More: share gives the server's link; a report needs a reason and a text.
        LearnSubjectIndexTest.tap(card(treasures, 0).findViewById(R.id.more_linear));
        LearnSubjectIndexTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linear3));
        assertTrue(TestApp.waitFor(() -> shadowOf(treasures).peekNextStartedActivity() != null, 10));
        // The share goes through a chooser, so the treasure's link text is read from the wrapped
        // EXTRA_INTENT.
        Intent share = shadowOf(treasures).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("A treasure on Cell membrane\nhttps://www.quizapp.example/s/treasure/1?ref="));
        LearnSubjectIndexTest.tap(card(treasures, 0).findViewById(R.id.more_linear));
        LearnSubjectIndexTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linear2));
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Submitting with no reason checked shows the error in textError and sends nothing.
        LearnSubjectIndexTest.tap(report.findViewById(R.id.submit));
        assertEquals("Please select one of the option", ((TextView) report.findViewById(R.id.textError)).getText());
        ((CheckBox) report.findViewById(R.id.error1)).setChecked(true);
        ((EditText) report.findViewById(R.id.editText)).setText("The figure is missing");
        LearnSubjectIndexTest.tap(report.findViewById(R.id.submit));
        // A successful report opens a new dialog holding error_msg, so the test waits for it.
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.error_msg) != null, 10));
        assertEquals("Your feedback has been submitted successfully", dialogText(R.id.error_msg));

        // Treasure #1 opened again from the dashboard function: the server's bookmark list marks it.
        // The local flag is cleared, so only the server's bookmark list can mark #1 again.
        new DatabaseTreasures().updateBookmarkArrayFromSever(treasures, "[]");
        Treasures again = synced(HomeJobsTest.open("Treasure of the day"));
        // Opened from the dashboard, all 5 treasures load, and #1 is marked bookmarked again from
        // the server's list.
        assertTrue(TestApp.waitFor(() -> again.treasuresModels != null && again.treasuresModels.size() == 5
                && again.treasuresModels.get(0).getIsBookmarked() == 1, 20));
        LearnSubjectIndexTest.tap(again.findViewById(R.id.filterText));
        TestApp.assertIconFont(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view1);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            labels.add(categories.getAdapter().getItem(i).toString());
        }
        assertEquals("[All, Physiology, Anatomy, Bookmarked, Free]", labels.toString());
        // filter takes the category label and two zeros; "Bookmarked" leaves only #1, and "Free"
        // shows #1 and #3.
        again.filter("Bookmarked", 0, 0);
        assertEquals("[#1]", cards(again).toString());
        again.filter("Free", 0, 0);
        assertEquals("[#1, #3]", cards(again).toString());
        assertNotEquals(View.VISIBLE, card(again, 1).findViewById(R.id.free).getVisibility());
    }
}
