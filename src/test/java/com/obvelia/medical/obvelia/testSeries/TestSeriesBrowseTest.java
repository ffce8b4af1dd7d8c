/*
 * Robolectric tests of the test-series list reached from the home footer. Each test starts fresh
 * through TestSeriesSteps.openTests, which signs in, launches the app, taps the footer and waits
 * for papers to arrive. Rows are then read with TestSeriesSteps.rows, which lays the list out tall
 * enough that every row becomes a child view. The first test covers the tabs, footer, paper rows,
 * suggestions, month chips and the premium lock. The second covers the scheduled-paper popup and
 * sharing, and the third checks that rebinding a row clears a scheduled paper's calendar icon.
 */
package com.obvelia.medical.obvelia.testSeries;

import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.rows;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareTestTestFragment;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Tests tab, from the home screen's footer, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesBrowseTest {

    @Test
    public void testsTabShowsServerTabsGroupedPapersSuggestionsFiltersAndLocksPremiumPapers() {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        TabLayout tabs = tests.findViewById(R.id.tabs);
        assertEquals("the tnd head stays out of the tabs", 1, tabs.getTabCount());
        assertEquals("Test Series", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        // onScreen keeps only views with this id that are shown and have a visible rect, so a
        // count of one means the page and its footer are not drawn twice.
        List<View> home = TestSeriesSteps.onScreen(tests.getWindow().getDecorView(), R.id.footer_layout_home_image_view_linear);
        assertEquals("the page shows once, with one footer", 1, home.size());
        // texts joins every visible TextView's text with a newline after each, so "Home\n" means
        // the footer item shows that single label.
        assertEquals("Home\n", TestSeriesSteps.texts(home.get(0)));
        TestApp.assertIconFont(tests.getWindow().getDecorView());

        PrepareTestTestFragment page = tests.prepareTestTestFragment;
        List<View> papers = rows(page.recyclerViewMain);
        // Each group's heading sits inside the first paper of the group (rows 0 and 3), not in a
        // row of its own, so the six rows are six papers.
        assertEquals(6, papers.size());
        assertEquals("Grand Tests", text(papers.get(0), R.id.mainText));
        assertEquals("Grand Test 1", text(papers.get(0), R.id.package_list_textView2));
        assertEquals("8 Questions", text(papers.get(0), R.id.testseries_list_adapter_no_of_questions));
        assertEquals("Full syllabus", text(papers.get(0), R.id.package_list_syllabus));
        assertEquals("30 min", text(papers.get(0), R.id.testseries_list_adapter_duration));
        // icon3 carries the paper's state as an icon-font string: a check for done, a play sign
        // for not started, a lock for premium.
        assertEquals("done", tests.getString(R.string.icon_check_circle), text(papers.get(0), R.id.testseries_list_adapter_icon3));
        assertEquals("not started", tests.getString(R.string.icon_play_circle), text(papers.get(5), R.id.testseries_list_adapter_icon3));
        assertEquals("premium", tests.getString(R.string.icon_lock), text(papers.get(2), R.id.testseries_list_adapter_icon3));
        assertEquals("Subject Tests", text(papers.get(3), R.id.mainText));
        // For a paper that is not live yet, the duration field shows its go-live date instead of
        // minutes.
        assertEquals("not live yet", "15 Jan 2027", text(papers.get(3), R.id.testseries_list_adapter_duration));

        List<View> suggested = rows(page.getView().findViewById(R.id.recycler_view_main1));
        assertEquals("Neurophysiology", text(suggested.get(0), R.id.name));

        List<View> chips = rows(page.getView().findViewById(R.id.filters));
        assertEquals("All", text(chips.get(0), R.id.text));
        assertEquals("Jan 2027", text(chips.get(2), R.id.text));
        // After the month chip is tapped the list has to be read again, because rows returns only
        // the children laid out at the moment it is called.
        chips.get(2).performClick();
        papers = rows(page.recyclerViewMain);
        assertEquals(3, papers.size());
        assertEquals("Grand Test 2", text(papers.get(0), R.id.package_list_textView2));
        chips.get(0).performClick();
        // Tapping "All" restores the full list, and reading it again makes index 2 point at the
        // premium paper once more.
        papers = rows(page.recyclerViewMain);

        papers.get(2).performClick();
        Dialog popup = TestSeriesSteps.latestDialog();
        assertEquals("This test is available only for Premium subscribers.", ((TextView) popup.findViewById(R.id.head1)).getText().toString());
        popup.findViewById(R.id.head3).performClick();
        Intent plans = shadowOf(tests).getNextStartedActivity();
        assertEquals(Packages.class.getName(), plans.getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so a null here proves the
        // dialog's button started exactly one activity.
        assertTrue(shadowOf(tests).getNextStartedActivity() == null);
    }

    @Test
    public void scheduledPaperShowsItsDateWithTheFaqAndAPaperIsSharedWithItsLink() {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        List<View> papers = rows(tests.prepareTestTestFragment.recyclerViewMain);
        // Row 3 is the scheduled Subject Tests paper; its tap opens a popup with the go-live date
        // and an FAQ button instead of the test.
        papers.get(3).performClick();
        Dialog popup = TestSeriesSteps.latestDialog();
        assertEquals("This test will go live on 15 Jan 2027", ((TextView) popup.findViewById(R.id.head1)).getText().toString());
        assertEquals("View FAQs", ((TextView) popup.findViewById(R.id.head3)).getText().toString());
        popup.findViewById(R.id.head3).performClick();
        Intent faq = shadowOf(tests).getNextStartedActivity();
        assertEquals(WebView.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://www.quizapp.example/faqs.php", faq.getStringExtra("url"));

        papers.get(1).findViewById(R.id.share).performClick();
        // The test polls with TestApp.waitFor until the share has queued an activity, instead of
        // expecting one straight after the click.
        assertTrue(TestApp.waitFor(() -> shadowOf(tests).peekNextStartedActivity() != null, 20));
        Intent chooser = shadowOf(tests).getNextStartedActivity();
        // The started intent is a chooser, and the real share intent sits in its EXTRA_INTENT
        // extra, which is where Intent.createChooser puts it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I am taking Grand Test 2 (6 questions) on Physiology.\nTake it too: https://exam-portal.example/test/TS102",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRowReusedFromAScheduledPaperForALiveOneDropsTheCalendar() {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        RecyclerView list = tests.prepareTestTestFragment.recyclerViewMain;
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creating and binding the holder by hand reuses one row for two positions, which
        // scrolling would do only by chance.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(3));
        adapter.bindViewHolder(row, 3);
        assertEquals("not live yet", tests.getString(R.string.icon_cal), text(row.itemView, R.id.testseries_list_adapter_icon2));
        // Rebinding the same holder to the live paper at position 4 must also set icon2, otherwise
        // the calendar from position 3 would stay.
        adapter.bindViewHolder(row, 4);
        assertEquals("the live paper scrolled into the same row", "", text(row.itemView, R.id.testseries_list_adapter_icon2));
    }
}
