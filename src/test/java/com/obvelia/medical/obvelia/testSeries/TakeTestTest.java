/*
 * Plays a timed exam without a browser. The screen's WebView loads nothing here, so the test
 * downloads the url it was asked to load, and submit posts the page's form with the hidden fields
 * and chosen answers. command pulls the exam: link out of the reply, and client hands it to the
 * screen's WebViewClient. isComplete then reads the local paper table to check what the screen
 * recorded. The first test pauses, resumes, ends and checks the analysis and home statistics; the
 * second checks a locked paper.
 */
package com.obvelia.medical.obvelia.testSeries;

import static com.obvelia.medical.obvelia.testSeries.TestSeriesSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.StatsJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A timed test. The WebView loads nothing here, so the test does the browser's part: it
 * fetches the exam page the screen loads, fills in and posts its form, and hands the page's
 * command (exam:pause, exam:end) to the screen's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

    /**
     * Sends a GET when form is null. Otherwise setDoOutput makes HttpURLConnection send a POST
     * with the url-encoded body; an empty string still posts, with an empty body. Reading
     * getInputStream completes the request and returns the reply as UTF-8.
     */
    static String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Posts the page's form with its hidden fields and these answers ("q1201=2&..."), as the browser does. */
    static String submit(String pageUrl, String page, String answers) throws IOException {
        // Takes the action of the first form tag on the page; the test fails if the page has no
        // form.
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]+)\"").matcher(page);
        assertTrue("the page has its form", action.find());
        StringBuilder form = new StringBuilder(answers);
        // Matches hidden inputs whose attributes appear in the order type, name, value. Each value
        // is re-encoded. For example, a hidden paperID of TS102 appends "&paperID=TS102" after the
        // answers.
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8"));
        }
        // The action is resolved against the page url, so a relative action lands beside the exam
        // page on the same server.
        return fetch(new URL(new URL(pageUrl), action.group(1)).toString(), form.toString());
    }

    static String command(String page) {
        // Returns the first exam: link in the reply, such as exam:pause. It fails if the reply has
        // none.
        Matcher command = Pattern.compile("href=\"(exam:\\w+)\"").matcher(page);
        assertTrue(command.find());
        return command.group(1);
    }

    /**
     * Searches every group of paper info in category "6". It returns -1 when the paper is absent,
     * which differs from 0 (not complete) and 1 (complete).
     */
    static int isComplete(String paperID) {
        for (ArrayList<PaperInfo> group : new DatabaseHandlerPrepare().getPaperInfo(TestApp.app(), "6").values()) {
            for (PaperInfo paper : group) {
                if (paper.getPaperID().equals(paperID)) {
                    return paper.getIsComplete();
                }
            }
        }
        return -1;
    }

    static WebViewClient client() {
        // TakeTest.webView is static, so this is the client of the most recently started exam
        // screen.
        return shadowOf(TakeTest.webView).getWebViewClient();
    }

    @Test
    public void examPageRecordsAnswersPauseKeepsThemAndEndOpensTheAnalysisOfThem() throws IOException {
        Prepare_Activity tests = TestSeriesSteps.openTests();
        rows(tests.prepareTestTestFragment.recyclerViewMain).get(1).performClick();
        Intent takeTest = shadowOf(tests).getNextStartedActivity();
        TakeTest exam = (TakeTest) TestApp.start(takeTest);
        String url = shadowOf(TakeTest.webView).getLastLoadedUrl();
        // Row 1 of the test list must open paper TS102 for the signed-in account.
        assertEquals("https://exam-portal.example/exam/initializeExam.php?paperID=TS102&userEmail=asha@example.com&app=1&android=1", url);

        String page = fetch(url, null);
        assertTrue(page.contains("6 questions, 30 min"));
        String saved = submit(url, page, "q1201=2&q1202=3&action=pause");
        assertEquals("exam:pause", command(saved));
        // The client must report the link as handled, finish the screen and leave the paper marked
        // not complete.
        assertTrue(client().shouldOverrideUrlLoading(TakeTest.webView, "exam:pause"));
        assertTrue("pause leaves the test", exam.isFinishing());
        assertEquals("paused", 0, isComplete("TS102"));

        // The same intent starts the exam again, as reopening a paused paper would.
        exam = (TakeTest) TestApp.start(takeTest);
        page = fetch(url, null);
        assertTrue("the paused answers come back", page.contains("name=\"q1201\" value=\"2\" checked"));
        String done = submit(url, page, "q1201=2&q1202=3&q1203=1&q1204=2&g1204=1&q1206=2&action=end");
        assertEquals("exam:end", command(done));
        assertTrue(client().shouldOverrideUrlLoading(TakeTest.webView, "exam:end"));
        assertEquals("complete", 1, isComplete("TS102"));

        Activity analysis = TestApp.next(exam);
        assertEquals(Analysis.class, analysis.getClass());
        assertTrue(TestApp.waitFor(() -> ((TextView) analysis.findViewById(R.id.rank)) != null
                && ((TextView) analysis.findViewById(R.id.rank)).getText().length() > 0, 20));
        // The figures fit +4 and -1 over six questions: 4 right and 1 wrong give 15 of 24. One
        // other taker at 24 is ahead and one is level at 15, so the rank is 2 of 3.
        assertEquals("4 right, 1 wrong beside 24 and 15", "2", ((TextView) analysis.findViewById(R.id.rank)).getText().toString());
        assertEquals("3", ((TextView) analysis.findViewById(R.id.outOf)).getText().toString());
        assertEquals("Marks : 15/24", ((TextView) analysis.findViewById(R.id.marks)).getText().toString());
        // Once submitted, the server refuses to show the paper's questions again.
        assertTrue("a submitted test cannot be taken again", fetch(url, null).contains("You have submitted this test"));

        // the statistics, from the home screen's progress header, count the submitted answers
        StatsJobsTest.home = HomeJobsTest.home();
        List<String> stats = StatsJobsTest.texts(StatsJobsTest.headerStats().getWindow().getDecorView());
        // 4 right of 5 answered gives 80%.
        assertEquals("4 of the 5 answers right", "80%", StatsJobsTest.value(stats, "Test TS102"));
    }

    @Test
    public void lockedPaperFromANotificationOffersThePlansAndRecordsNothing() throws IOException {
        TestApp.signIn();
        Activity home = TestApp.launch();
        // Builds the intent a StartTestView notification for TS103 would open, so the locked paper
        // is reached without the test list.
        Intent takeTest = new NotificationHelper().nextIntent("StartTestView", "", "TS103,Grand Test 3", home, "", 1, home);
        TestApp.start(takeTest);
        String url = shadowOf(TakeTest.webView).getLastLoadedUrl();
        assertTrue(url.startsWith("https://medical.obvelia.com/exam/initializeExam.php?paperID=TS103&userEmail=asha@example.com"));
        String page = fetch(url, null);
        assertTrue(page.contains("available only for Premium subscribers"));
        assertFalse(page.contains("<form"));
        // Posts an end straight to the save page with the answer in the query and an empty body.
        // No exam:end reply means the server recorded nothing for a locked paper.
        assertFalse(fetch(new URL(new URL(url), "saveAnswers.php") + "?paperID=TS103&userEmail=asha@example.com&q1301=3&action=end", "").contains("exam:end"));

        assertTrue(client().shouldOverrideUrlLoading(TakeTest.webView, "ios:showPackages"));
        // The plans screen is started through the application context, so its intent is taken from
        // the application's shadow, not the activity's.
        Intent plans = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(Packages.class.getName(), plans.getComponent().getClassName());
    }
}
