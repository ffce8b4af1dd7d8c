/*
 * Checks the analysis screens against the server's results for recorded answers. The first test
 * opens a completed paper from the test list and checks every figure. It then works the
 * performance bars, the rank slider, the state picker, the promo page, the subject-strength
 * filter, a question chip and the video solution. The second opens an analysis for an unattempted
 * locked paper from a notification intent and follows its popup back to the test list. Both wait
 * on the rank field or a dialog, because the results load asynchronously.
 */
package com.obvelia.medical.obvelia.testSeries;

import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.rows;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.tap;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.text;
import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The analysis of a completed paper, worked out by the replacement from the recorded answers. */
@RunWith(RobolectricTestRunner.class)
public class TestAnalysisTest {

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if it is not in the layout.
     */
    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void completedPaperShowsScoreRankPercentileBarsSliderSubjectStrengthsAndPromo() {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        rows(tests.prepareTestTestFragment.recyclerViewMain).get(0).performClick();
        Analysis analysis = (Analysis) TestApp.next(tests);
        assertTrue(TestApp.waitFor(() -> analysis.findViewById(R.id.rank) != null && shown(analysis, R.id.rank).length() > 0, 20));

        // 5 right, 2 wrong, 1 left of 8 (+4/-1) beside 32, 22, 15 and 9 of the other takers
        assertEquals("3", shown(analysis, R.id.rank));
        assertEquals("rank 3 out of 5 takers", "out of\n5\n", texts((View) analysis.findViewById(R.id.outOf).getParent()));
        // 5×4 − 2×1 = 18 of 8×4 = 32. That is 56.25%; 5 right of 7 attempted rounds to an accuracy
        // of 71%.
        assertEquals("Marks : 18/32", shown(analysis, R.id.marks));
        assertEquals("Percentage : 56.25%", shown(analysis, R.id.percentage));
        assertEquals("Accuracy : 71%", shown(analysis, R.id.accuracy));
        assertEquals("7/8", shown(analysis, R.id.ques_attempt_txt));
        // Two of the five takers (15 and 9) are below 18, which gives 40.0.
        assertEquals("40.0", shown(analysis, R.id.ques_ans_txt));
        assertEquals("Percentile", shown(analysis, R.id.ques_ans_title_txt));
        assertEquals("(1 correct)", shown(analysis, R.id.ques_guesses_txt1));
        assertEquals("32/32", shown(analysis, R.id.topper_marks_txt));
        assertEquals("Time Taken : 24 min", shown(analysis, R.id.time_taken));
        assertEquals("the server offers subject strengths", View.VISIBLE, analysis.findViewById(R.id.view_subject_strength).getVisibility());

        View performance = analysis.findViewById(R.id.performance);
        tap(analysis.findViewById(R.id.progress_bar));
        tap(analysis.findViewById(R.id.progress_bar_second));
        tap(analysis.findViewById(R.id.progress_bar_third));
        // The three bars are tapped first, so the panel shows each figure. The average is
        // (18+32+22+15+9)/5 = 19.2, shown as 19.
        assertTrue(texts(performance).contains("You:18\nTopper:32\nAverage:19\n"));
        tap(analysis.findViewById(R.id.accuracy_text));
        assertEquals("100%", shown(analysis, R.id.text1_num));
        // Widths are only valid after layout, so the test waits until the panel no longer requests
        // one before measuring.
        TestApp.waitFor(() -> !performance.isLayoutRequested(), 5);
        for (int axis : new int[]{R.id.text1_num, R.id.text2_num, R.id.text3_num, R.id.text4_num}) {
            TextView label = analysis.findViewById(axis);
            // The label's content width must hold its whole text as measured by its paint, so the
            // text fits on one line.
            assertTrue("the axis label " + label.getText() + " has the width of one line",
                    label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight() >= label.getPaint().measureText(label.getText().toString()));
        }

        ((SeekBar) analysis.findViewById(R.id.seek_bar)).setProgress(50);
        // A score of 16 ranks behind 32, 22 and 18, so the rank is 4.
        assertEquals("16 marks beat only 15 and 9", "4", shown(analysis, R.id.rank_txt));
        assertEquals("16", shown(analysis, R.id.marks_txt));

        Dialog before = TestSeriesSteps.latestDialog();
        tap(analysis.findViewById(R.id.select_state));
        // Tapping the state selector must open no new dialog, because the paper has no states to
        // choose from.
        assertSame("no states to pick from", before, TestSeriesSteps.latestDialog());

        WebView promo = analysis.findViewById(R.id.promo);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The promo WebView's link must be handled and start the plans screen.
        assertTrue(shadowOf(promo).getWebViewClient().shouldOverrideUrlLoading(promo, "ios:showPackages"));
        assertEquals(Packages.class.getName(), shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());

        tap(analysis.findViewById(R.id.subject_strength));
        View strength = analysis.findViewById(R.id.frameLayout);
        // The subject strengths load after the tap, so the test waits until four subject rows are
        // listed.
        assertTrue(TestApp.waitFor(() -> TestSeriesSteps.count(strength.findViewById(R.id.recycler_view)) == 4, 20));
        tap(strength.findViewById(R.id.filter));
        ListView labels = analysis.filterDialog.findViewById(R.id.recycler_view);
        // Picking the fourth filter entry leaves only the subjects labelled WEAK.
        labels.getAdapter().getView(3, null, labels).findViewById(R.id.linearLayout).performClick();
        List<View> weak = rows(strength.findViewById(R.id.recycler_view));
        assertEquals("Cardiovascular and Renal: 3 of 8 marks each", 2, weak.size());
        assertEquals("WEAK", text(weak.get(0), R.id.text9));
        assertEquals("You Scored 3 out of 8 marks", text(weak.get(0), R.id.text10));

        List<View> chips = rows(weak.get(0).findViewById(R.id.recycler_view));
        chips.get(0).performClick();
        Intent solution = shadowOf(analysis).getNextStartedActivity();
        assertEquals(SolutionsDisplay.class.getName(), solution.getComponent().getClassName());
        // The chip shows a question number counted from 1, and the intent counts from 0. For
        // example, chip "3" must send quesId 2.
        int question = Integer.parseInt(text(chips.get(0), R.id.text)) - 1;
        assertEquals("the chip's question, counted from 0", question, solution.getIntExtra("quesId", -1));

        // the paper offers a video solution: the button plays it
        TextView video = analysis.findViewById(R.id.logout);
        assertEquals("WATCH VIDEO SOLUTION", video.getText().toString());
        tap(video);
        TestSolutionsTest.playsTheSolutionVideo(shadowOf(analysis).getNextStartedActivity(), 0);
    }

    @Test
    public void analysisOfALockedPaperShowsThePopupAndLeadsBackToTheTests() {
        TestApp.signIn();
        Activity home = TestApp.launch();
        Intent intent = new NotificationHelper().nextIntent("AnalysisViewController", "", "TS103,Grand Test 3", home, "", 1, home);
        Activity analysis = TestApp.start(intent);
        // The popup appears after the server answers for the unattempted paper, so the test waits
        // for a dialog that has the heading view.
        assertTrue(TestApp.waitFor(() -> TestSeriesSteps.latestDialog() != null
                && TestSeriesSteps.latestDialog().findViewById(R.id.head1) != null, 20));
        Dialog popup = TestSeriesSteps.latestDialog();
        assertEquals("You have not attempted this test", ((TextView) popup.findViewById(R.id.head1)).getText().toString());
        popup.findViewById(R.id.head3).performClick();
        // The popup's head3 button must start the test list and finish the analysis screen.
        assertEquals(Prepare_Activity.class.getName(), shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
        assertTrue(analysis.isFinishing());
    }
}
