package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.new_stats.GetGraphStatActivity;
import com.obvelia.medical.obvelia.new_stats.OverallStatsActivity;
import com.obvelia.physiology.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * My statistics and Feedback, from the home screen's progress header, against the backend
 * replacement, whose figures are counted from the user's recorded activity
 * (stubs/server/seed/stats.json: lessons, module questions and papers that the index and the Tests list serve). The class
 * signs in a seed account of its own (tara@example.com, stubs/server/seed/users.json), whose activity only these tests read:
 * the other areas' tests record videos, MCQs and tests for asha@example.com on the same server, so the test of that
 * account compares her header with her statistics rather than with fixed figures.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    static final String EMAIL = "tara@example.com";
    static final String API_KEY = "Tr8SenStatsKeyQw2Er3Ty4Ui5Op6As7Df8Gh9Jk";

    /** Lays the screen out tall enough for every list row to be bound, and returns its visible texts in order. */
    public static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static TextView find(View root, String text) {
        texts(root);
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The value shown beside a label (the row's next text). */
    public static String value(List<String> texts, String label) {
        return value(texts, label, 0);
    }

    public static MainActivity home;

    /** Signs in this class's account, launches the app and taps the home screen's progress header. */
    static OverallStatsActivity openStats() {
        // a new process: the first screen that needs Pref sets it (a Pref left by an earlier test holds that test's prefs)
        Pref.Companion.setPrefs(null);
        TestApp.signIn(21, EMAIL, "Tara Sen", API_KEY);
        home = HomeJobsTest.home();
        return headerStats();
    }

    /** The statistics the home screen's progress header opens, once they arrive. */
    public static OverallStatsActivity headerStats() {
        TestApp.enableTaps();
        home.findViewById(R.id.rlProgressBars).performClick();
        OverallStatsActivity stats = (OverallStatsActivity) TestApp.next(home);
        View root = stats.getWindow().getDecorView();
        assertTrue("the statistics arrive", TestApp.waitFor(() -> texts(root).contains("Test accuracy")
                && texts(root).stream().anyMatch(text -> text.startsWith("Test TS")), 15));
        return stats;
    }

    @Test
    public void statisticsShowTheFiguresOfWhatTheUserDidPerSubjectAndASectionOpensItsGraph() {
        OverallStatsActivity stats = openStats();
        View root = stats.getWindow().getDecorView();
        List<String> shown = texts(root);
        // the whole subject: 2 videos (1 completed, 2 s of the other), 3 MCQs (2 right), one test (1 of 2 right)
        assertEquals("2", value(shown, "Videos watched"));
        assertEquals("1", value(shown, "Videos completed"));
        assertEquals("67%", value(shown, "Accuracy"));
        assertEquals("0 min", value(shown, "Time on videos"));
        assertEquals("50%", value(shown, "Test TS203"));
        assertEquals("50", value(shown, "Videos completed", 1));

        // the subject picker: Renal has no video and no MCQs yet (their accuracy row is hidden)
        pickRenal(root);
        assertTrue(TestApp.waitFor(() -> texts(root).contains("Renal  \u25BE") && "0".equals(value(texts(root), "Videos watched"))
                && "0".equals(value(texts(root), "Videos completed", 1)), 15));
        shown = texts(root);
        assertEquals("Renal", ((TextView) stats.findViewById(R.id.headertextid2)).getText().toString());
        assertEquals("0", value(shown, "MCQs attempted"));
        assertFalse(shown.contains("67%"));
        assertEquals("sections are shown once", 1, shown.stream().filter("Videos"::equals).count());

        // a videos row opens the graph of videos watched per subject
        ((View) find(root, "Videos watched").getParent()).performClick();
        GetGraphStatActivity graph = (GetGraphStatActivity) TestApp.next(stats);
        assertEquals("video", graph.getIntent().getStringExtra("api_function"));
        View graphRoot = graph.getWindow().getDecorView();
        assertTrue(TestApp.waitFor(() -> texts(graphRoot).contains("Renal"), 15));
        assertEquals("1", value(texts(graphRoot), "Cardiovascular"));
        assertEquals("0", value(texts(graphRoot), "Renal"));

        // a lesson watched from the subject index and marked complete: one more video watched and completed, its 4 s in the time
        VideoActivity lesson = VideoWatchTest.loaded(VideoWatchTest.tapLesson(LearnSubjectIndexTest.prepareTab(home), "Renal Clearance").get());
        assertTrue(TestApp.waitFor(() -> lesson.player.getDuration() > 0, 20));
        TestApp.enableTaps();
        lesson.mark_complete_layout.performClick();
        TestApp.waitFor(() -> false, 1);
        View again = headerStats().getWindow().getDecorView();
        assertTrue(TestApp.waitFor(() -> "3".equals(value(texts(again), "Videos watched")), 15));
        shown = texts(again);
        assertEquals("2", value(shown, "Videos completed"));
        assertEquals("0 min", value(shown, "Time on videos"));
        assertEquals("67", value(shown, "Videos completed", 1));
        // and in its own subject: Renal now has the video, completed
        pickRenal(again);
        assertTrue(TestApp.waitFor(() -> texts(again).contains("Renal  \u25BE") && "1".equals(value(texts(again), "Videos watched"))
                && "100".equals(value(texts(again), "Videos completed", 1)), 15));
    }

    @Test
    public void afterLoginTheSeedUsersHeaderAndStatisticsCountTheSameRecords() {
        Pref.Companion.setPrefs(null);
        TestApp.signIn();
        home = HomeJobsTest.home();
        String[] header = {HomeJobsTest.text(home, R.id.text3), HomeJobsTest.text(home, R.id.text4), HomeJobsTest.text(home, R.id.text5)};
        List<String> shown = texts(headerStats().getWindow().getDecorView());
        assertEquals("lessons completed", header[0].split("/")[0], value(shown, "Videos completed"));
        assertEquals("module questions answered", header[1].split("/")[0], value(shown, "MCQs attempted"));
        assertEquals("tests submitted", header[2].split("/")[0], value(shown, "Tests taken"));
        assertTrue("the seeded Grand Test 1 is among the tests: " + shown, shown.contains("Test TS101"));
        assertFalse(shown.contains("Test 41"));
    }

    /** Picks Renal in the subject picker that the header of the statistics opens. */
    static void pickRenal(View root) {
        find(root, "physiology  \u25BE").performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.waitFor(() -> find(picker, "Renal") != null, 15));
        find(picker, "Renal").performClick();
    }

    @After
    public void close() {
        VideoWatchTest.closeAll();
    }

    /** The value beside the n-th (0-based) occurrence of a label. */
    static String value(List<String> texts, String label, int occurrence) {
        for (int i = 0; i < texts.size() - 1; i++) {
            if (texts.get(i).equals(label) && occurrence-- == 0) {
                return texts.get(i + 1);
            }
        }
        return null;
    }

    @Test
    public void feedbackOffersTheServersIssuesRefusesAnEmptyReportAndSendsAFilledOne() throws Exception {
        OverallStatsActivity stats = openStats();
        stats.findViewById(R.id.share_your_feedback).performClick();
        FeedBackReport feedback = (FeedBackReport) TestApp.next(stats);
        assertEquals("Statistics Feedback", ((TextView) feedback.findViewById(R.id.headertextid2)).getText().toString());
        RadioGroup issues = feedback.findViewById(R.id.issue_group);
        assertTrue(TestApp.waitFor(() -> issues.getChildCount() == 3, 15));
        assertEquals("The figures look wrong", ((RadioButton) issues.getChildAt(0)).getText().toString());

        ((RadioButton) issues.getChildAt(0)).setChecked(true);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("Please describe the issue", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.editText)).setText("Accuracy shows 67% for two right of three");
        feedback.findViewById(R.id.submit).performClick();
        assertTrue(TestApp.waitFor(feedback::isFinishing, 15));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        Object reports = ClassLoader.getSystemClassLoader().loadClass("stubserver.Store")
                .getMethod("where", String.class, String.class, Object.class).invoke(null, "bugReports", "email", EMAIL);
        assertTrue(String.valueOf(reports), String.valueOf(reports).contains("The figures look wrong") && String.valueOf(reports).contains("two right of three"));
    }
}
