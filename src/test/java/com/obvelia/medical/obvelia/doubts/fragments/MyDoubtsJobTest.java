/*
 * Tests the My doubts screen against the server. The first test waits until paging reaches the
 * last page, then checks the count, the doubts-left dialog and the subject filter. It opens one
 * answer, fires its video link and the JavaScript callback by hand, and finally opens the previous
 * doubts. The second test signs in a new account, then sets the premium flag, and checks which
 * empty card shows in each case. Both tests find fragments by class-name tag through the helpers
 * first and row.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookmarksJobTest;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.physiology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My doubts (DoubtActivity from the drawer's "My doubts" row, function "doubts") against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyDoubtsJobTest {

    /**
     * Runs before each test, so taps on the screens below take effect.
     */
    @Before
    public void tapsOn() throws Exception {
        BookmarksJobTest.enableTaps();
    }

    /**
     * Looks the fragment up by its class name as the tag. The cast passes a null through if
     * DoubtActivity added it under another tag.
     */
    static DoubtsFirstFragment first(DoubtActivity screen) {
        return (DoubtsFirstFragment) screen.getSupportFragmentManager().findFragmentByTag(DoubtsFirstFragment.class.getName());
    }

    /**
     * Stops one short of the item count because the last adapter position is the footer row. For
     * example, with 8 items it checks indices 0 to 6. A doubt that is not found fails the test
     * with an AssertionError.
     */
    static int row(RecyclerView list, String doubt) {
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            if (BookmarksJobTest.text(BookmarksJobTest.row(list, i), R.id.text).equals(doubt)) {
                return i;
            }
        }
        throw new AssertionError("not listed: " + doubt);
    }

    @Test
    public void pagedDoubtsFilterCountAnswerPreviousDoubtsAndVideo() {
        final DoubtActivity screen = (DoubtActivity) HomeJobsTest.open("My doubts");
        final DoubtsFirstFragment doubts = first(screen);
        final RecyclerView list = doubts.listView;
        assertTrue(TestApp.waitFor(() -> DoubtActivity.isLastPage && list.getAdapter() != null, 15));
        // every page arrived (five a page), plus the footer row
        int count = doubts.doubtsMain.getDoubtsCount();
        // More than five doubts proves that more than one page arrived.
        assertTrue(count > 5);
        assertEquals(count + 1, list.getAdapter().getItemCount());
        assertEquals("Doubts left", doubts.showCount.getText().toString());
        BookmarksJobTest.click(doubts.showCount);
        TextView left = ShadowDialog.getLatestDialog().findViewById(R.id.head1);
        // The dialog shows ten minus the doubts asked. For example, with 7 asked it reads "Doubts
        // Left: 3".
        assertEquals("Doubts Left: " + (10 - count), left.getText().toString());

        // subject filter: Renal only
        ListAdapter subjects = doubts.bottom.getAdapter();
        // Clicks each subject row labelled Renal, selecting it before the filter is applied.
        for (int i = 0; i < subjects.getCount(); i++) {
            View subject = subjects.getView(i, null, doubts.bottom);
            if (BookmarksJobTest.text(subject, R.id.text).equals("Renal")) {
                subject.performClick();
            }
        }
        doubts.applyFilter.performClick();
        // Two items means one Renal doubt plus the footer.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("How is GFR measured?", BookmarksJobTest.text(BookmarksJobTest.row(list, 0), R.id.text));
        // selectedSubject is static, so it is cleared and the filter applied again to bring back
        // the full list that row() searches below.
        DoubtsFirstFragment.selectedSubject.clear();
        doubts.applyFilter.performClick();

        // the answer, the previous doubts of others on the question, its video
        BookmarksJobTest.row(list, row(list, "Why is the Na+/K+ pump electrogenic?")).performClick();
        // Idling the main looper commits the fragment transaction started by the click, so the
        // answer fragment can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DoubtsSecondFragment answer = (DoubtsSecondFragment) screen.getSupportFragmentManager().findFragmentByTag(DoubtsSecondFragment.class.getName());
        WebView page = answer.webView;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("3 Na+ out for 2 K+ in"));
        assertEquals(View.VISIBLE, answer.showPreviouDoubts.getVisibility());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app:openVideo");
        // The video link makes the screen evaluate JavaScript, which has no engine here. The test
        // answers the recorded callback with "504", and that value must reach VideoActivity as
        // subjectId.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("504");
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("504", video.getStringExtra("subjectId"));

        BookmarksJobTest.click(answer.showPreviouDoubts);
        // The previous doubts load from the server, so the test waits for the fragment to be
        // added.
        assertTrue(TestApp.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(BlogDetailFragment.class.getName()) != null, 10));
        BlogDetailFragment previous = (BlogDetailFragment) screen.getSupportFragmentManager().findFragmentByTag(BlogDetailFragment.class.getName());
        assertTrue(previous.data1.contains("Is secondary active transport also ATP driven?"));
    }

    @Test
    public void withNoDoubtsTheEmptyCardFitsThePlan() {
        // an account that has asked nothing yet
        TestApp.signIn(21, "tara@example.com", "Tara Sen", "Tr8SenStatsKeyQw2Er3Ty4Ui5Op6As7Df8Gh9Jk");
        // The new account has no doubts, so the screen must show its empty card in the non-premium
        // layout.
        final DoubtsFirstFragment free = first((DoubtActivity) HomeJobsTest.tap(HomeJobsTest.home(), "My doubts"));
        assertTrue(TestApp.waitFor(() -> free.noBookMark.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.VISIBLE, free.layout_non_premium.getVisibility());
        assertEquals(View.GONE, free.layout_premium.getVisibility());

        // no seed account is premium: the flag getDrawer would store for one
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putInt("isPremium", 1).commit();
        // The flag above is written with commit, which is synchronous, so this fresh DoubtActivity
        // reads isPremium 1 and must pick the premium layout.
        final DoubtsFirstFragment premium = first((DoubtActivity) TestApp.start(new Intent(TestApp.app(), DoubtActivity.class)));
        assertTrue(TestApp.waitFor(() -> premium.noBookMark.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.VISIBLE, premium.layout_premium.getVisibility());
        assertEquals(View.GONE, premium.layout_non_premium.getVisibility());
    }
}
