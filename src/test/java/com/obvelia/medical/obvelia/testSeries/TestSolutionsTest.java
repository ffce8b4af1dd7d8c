/*
 * Takes one completed paper, opened from the Tests list, through its analysis and solutions in a
 * single Robolectric test, getting each new screen with TestApp.next. The steps have to run in
 * order because state carries forward. The status and subject filters stack, and the bookmark and
 * error report made on question 6 are later checked in the server's record of the paper. The
 * ask-doubt and video links are driven through the solution WebView's client and its script
 * callback. playsTheSolutionVideo then launches the player from the captured intent, and page
 * finds the solution page a display has built.
 */
package com.obvelia.medical.obvelia.testSeries;

import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.rows;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.tap;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.Pref;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookmarksJobTest;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.SolutionContentFragment;
import com.obvelia.physiology.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The solutions of a completed paper: filters, one solution, bookmark, error report, doubt and video. */
@RunWith(RobolectricTestRunner.class)
public class TestSolutionsTest {

    @Test
    public void solutionsFilterByStatusAndSubjectThenBookmarkReportAskAndPlayTheVideo() throws Exception {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        rows(tests.prepareTestTestFragment.recyclerViewMain).get(0).performClick();
        Analysis analysis = (Analysis) TestApp.next(tests);
        assertTrue(TestApp.waitFor(() -> analysis.solutionFragment.getView() != null, 20));
        // The solution list lives in solutionFragment on the pager's second page, and the wait
        // holds until all eight solutions have loaded.
        analysis.pager.setCurrentItem(1);
        RecyclerView list = analysis.solutionFragment.getView().findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> TestSeriesSteps.count(list) == 8, 20));
        List<View> all = rows(list);
        // Question numbers show two digits wide ("03" for question 3), with the subject and the
        // result beside them.
        assertEquals("03", text(all.get(2), R.id.text1));
        assertEquals("Cardiovascular", text(all.get(2), R.id.text3));
        assertEquals("Incorrect", text(all.get(2), R.id.text4));
        assertEquals("Unattempted", text(all.get(7), R.id.text4));

        // a doubt on question 3: its ask page shows the question, my doubts lists it under the question's subject
        all.get(2).performClick();
        SolutionsDisplay third = (SolutionsDisplay) TestApp.next(analysis);
        // page returns null until a SolutionContentFragment has a view, so this wait also covers
        // the pager building its first page.
        assertTrue(TestApp.waitFor(() -> third.pager.getAdapter() != null && page(third) != null, 20));
        WebView solution = page(third).getView().findViewById(R.id.blog_detail_content);
        // A true result means the WebView leaves the ios:askDoubt link to the app, which then asks
        // the page for the question id by script.
        assertTrue(shadowOf(solution).getWebViewClient().shouldOverrideUrlLoading(solution, "ios:askDoubt"));
        // evaluateJavascript hands back a JSON value, so the id arrives quoted; "1103" is question
        // 3, and the app opens the ask screen for it.
        shadowOf(solution).getLastEvaluatedJavascriptCallback().onReceiveValue("\"1103\"");
        WebView1 ask = (WebView1) TestApp.next(third);
        String url = shadowOf((WebView) ask.findViewById(R.id.blog_detail_content)).getLastLoadedUrl();
        String form = TakeTestTest.fetch(url, null);
        assertTrue(form.contains("The dicrotic notch on the aortic pressure curve marks"));
        // The doubt is form-encoded, with "+" for a space and %3F for "?", which is why the doubt
        // list shows it as plain text ending in a question mark.
        TakeTestTest.submit(url, form, "doubt=Is+the+notch+seen+in+the+ventricle%3F");
        DoubtActivity doubts = (DoubtActivity) HomeJobsTest.open("My doubts");
        RecyclerView mine = doubts.findViewById(R.id.pack_list);
        // isLastPage, together with a set adapter, is taken as the sign that the doubt list has
        // finished loading.
        assertTrue(TestApp.waitFor(() -> DoubtActivity.isLastPage && mine.getAdapter() != null, 15));
        assertEquals("Is the notch seen in the ventricle?", BookmarksJobTest.text(BookmarksJobTest.row(mine, 0), R.id.text));
        // The doubt is filed under question 3's subject, the same Cardiovascular its solution row
        // showed.
        assertEquals("Cardiovascular", BookmarksJobTest.text(BookmarksJobTest.row(mine, 0), R.id.text1));
        RecyclerView pages = analysis.solutionFragment.getView().findViewById(R.id.recycler_view_filter);
        assertEquals("1-8", text(rows(pages).get(0), R.id.text));
        assertTrue("the page chips show", pages.isShown());

        // the question chips above one solution stand apart
        all.get(2).performClick();
        SolutionsDisplay unfiltered = (SolutionsDisplay) TestApp.next(analysis);
        TabLayout tabs = unfiltered.findViewById(R.id.tabs);
        // isLayoutRequested turning false means the tabs have been measured, so the positions read
        // below are real.
        assertTrue(TestApp.waitFor(() -> tabs.getTabCount() == 8 && !tabs.isLayoutRequested(), 20));
        int[] at = new int[2];
        // lastRight starts at the lowest int so chip 1 always passes. Each later chip's left x
        // must be greater than the previous left plus width: a chip at 40 that is 90 wide needs
        // the next one at 131 or more.
        int lastRight = Integer.MIN_VALUE;
        for (int i = 0; i < 8; i++) {
            View chip = tabs.getTabAt(i).getCustomView();
            assertEquals(String.valueOf(i + 1), ((TextView) chip).getText().toString());
            assertTrue("chip " + (i + 1) + " has its outline and room round its number", chip.getBackground() != null && chip.getPaddingLeft() > 0);
            chip.getLocationInWindow(at);
            assertTrue("chip " + (i + 1) + " stands apart from the one before", at[0] > lastRight);
            lastRight = at[0] + chip.getWidth();
        }

        // tap also runs what the click posts, so the filter dialog exists before latestDialog
        // reads it.
        tap(analysis.solutionFragment.getView().findViewById(R.id.filters));
        Dialog filter = TestSeriesSteps.latestDialog();
        // Option "three" plus Apply leaves two solutions, which the assertion names the wrong
        // answers.
        tap(filter.findViewById(R.id.three));
        tap(filter.findViewById(R.id.bottom_sheet_apply_filter));
        assertEquals("the two wrong answers", 2, TestSeriesSteps.count(list));
        tap(analysis.solutionFragment.getView().findViewById(R.id.filters));
        // The test keeps using the dialog found at the first opening, so it expects the filters
        // button to show that same dialog again with the status choice still set.
        ListView subjects = filter.findViewById(R.id.bottom_sheet_recycler_view1);
        // getView builds the Renal row straight from the adapter, so clicking that row has to
        // select the subject on its own.
        View renal = subjects.getAdapter().getView(2, null, subjects);
        assertEquals("Renal", text(renal, R.id.text));
        renal.performClick();
        assertEquals("a subject choice offers Apply", View.VISIBLE, filter.findViewById(R.id.bottom_sheet_apply_filter).getVisibility());
        tap(filter.findViewById(R.id.bottom_sheet_apply_filter));
        // The filters combine: of the two wrong answers, only question 6 is Renal.
        List<View> wrongRenal = rows(list);
        assertEquals(1, wrongRenal.size());
        assertEquals("06", text(wrongRenal.get(0), R.id.text1));
        tap(analysis.solutionFragment.getView().findViewById(R.id.filters));
        // Adding option "five" matches no question, so the app shows an error dialog and keeps the
        // one-row list instead of emptying it.
        tap(filter.findViewById(R.id.five));
        tap(filter.findViewById(R.id.bottom_sheet_apply_filter));
        assertEquals("no guessed Renal question", "There are no questions in this filter",
                ((TextView) TestSeriesSteps.latestDialog().findViewById(R.id.error_msg)).getText().toString());
        assertEquals("the list stays as it was", 1, TestSeriesSteps.count(list));

        wrongRenal.get(0).performClick();
        SolutionsDisplay display = (SolutionsDisplay) TestApp.next(analysis);
        assertTrue(TestApp.waitFor(() -> display.pager.getAdapter() != null && page(display) != null, 20));
        SolutionContentFragment page = page(display);
        WebView content = page.getView().findViewById(R.id.blog_detail_content);
        // The solution page is loaded as HTML data and carries getQuesID, the function the app
        // evaluates later to learn the question's id.
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Most of the filtered sodium is reabsorbed in the"));
        assertTrue(html.contains("function getQuesID(){return '1106';}"));

        tap(page.getView().findViewById(R.id.number));
        // The bookmark goes to the local DataHandlerAnalysis store, and the wait ends once paper
        // TS101 has one bookmarked solution there.
        assertTrue(TestApp.waitFor(() -> new DataHandlerAnalysis().getBookMarkedSolutions(TestApp.app(), "TS101", "").size() == 1, 20));

        tap(display.findViewById(R.id.report_error));
        Dialog report = TestSeriesSteps.latestDialog();
        ((EditText) report.findViewById(R.id.editText)).setText("The explanation leaves out the loop of Henle");
        report.findViewById(R.id.submit).performClick();
        // Text alone is refused; one of the error checkboxes has to be ticked before the report is
        // sent.
        assertEquals("Please select one of the option", ((TextView) report.findViewById(R.id.textError)).getText().toString());
        ((CheckBox) report.findViewById(R.id.error1)).setChecked(true);
        report.findViewById(R.id.submit).performClick();
        assertTrue(TestApp.waitFor(() -> TestSeriesSteps.latestDialog().findViewById(R.id.error_msg) != null, 20));
        assertEquals("Your feedback has been submitted successfully",
                ((TextView) TestSeriesSteps.latestDialog().findViewById(R.id.error_msg)).getText().toString());

        // The replacement now lists the question as bookmarked and reported.
        JSONObject sent = new JSONObject().put("email", TestApp.EMAIL).put("apiKey", TestApp.API_KEY).put("paperID", "TS101");
        JSONArray solutions = new JSONObject(TakeTestTest.fetch("https://web.examprep.example/getSolutions", sent.toString())).getJSONArray("solutions");
        // Index 5 is question 6 counted from zero, so both the bookmark and the report reached the
        // server's record of the paper.
        assertEquals(1, solutions.getJSONObject(5).getInt("isBookmarked"));
        assertEquals(1, solutions.getJSONObject(5).getInt("isMistake"));

        assertTrue(shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "ios:askDoubt"));
        // The askDoubt link makes the app evaluate getQuesID(), and the id it returns goes into
        // the WebView1 intent along with the paper id.
        assertEquals("getQuesID();", shadowOf(content).getLastEvaluatedJavascript());
        shadowOf(content).getLastEvaluatedJavascriptCallback().onReceiveValue("\"1106\"");
        Intent doubt = shadowOf(display).getNextStartedActivity();
        assertEquals(WebView1.class.getName(), doubt.getComponent().getClassName());
        assertEquals("1106", doubt.getStringExtra("quesId"));
        assertEquals("TS101", doubt.getStringExtra("paperId"));

        assertTrue(shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "app:openVideoSolution"));
        shadowOf(content).getLastEvaluatedJavascriptCallback().onReceiveValue("\"1106\"");
        Intent video = shadowOf(display).getNextStartedActivity();
        assertEquals("TS101", video.getStringExtra("subjectId"));
        assertEquals("1", video.getStringExtra("paper"));
        playsTheSolutionVideo(video, 10000); // from question 6 (1106)
    }

    /** Starts the player the intent asks for: the paper's video solution plays, from the position given; then the user leaves it. */
    static void playsTheSolutionVideo(Intent intent, long from) {
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        Pref.Companion.setPrefs(null); // a new process: the player sets it
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        PlayerView view = screen.get().findViewById(R.id.myVideoView);
        try {
            // A duration above zero marks the media as prepared; only after that are the duration
            // and position meaningful.
            assertTrue("the solution video plays", TestApp.waitFor(() -> view.getPlayer() != null && view.getPlayer().getDuration() > 0, 20));
            assertEquals("Grand Test 1: video solutions", ((TextView) screen.get().findViewById(R.id.title)).getText().toString());
            // Both checks allow 500 ms either way, so a start at 10000 passes anywhere from 9500
            // to 10500.
            assertEquals(16000, view.getPlayer().getDuration(), 500);
            assertEquals(from, view.getPlayer().getCurrentPosition(), 500);
        } finally {
            // The teardown sits in finally, so the activity is paused, stopped and destroyed even
            // when an assertion fails.
            screen.pause().stop().destroy();
        }
    }

    static SolutionContentFragment page(SolutionsDisplay display) {
        // The first SolutionContentFragment that has a view is taken; callers wait on its null
        // result until a page is built.
        for (Fragment fragment : display.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolutionContentFragment && fragment.getView() != null) {
                return (SolutionContentFragment) fragment;
            }
        }
        return null;
    }
}
