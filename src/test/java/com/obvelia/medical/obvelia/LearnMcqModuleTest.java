/*
 * Robolectric tests for the MCQ module screen, reached from a subject index row or from a
 * notification intent. open clicks an index row and waits until the module's mcqStart arrives. The
 * page's commands are then fed straight to the WebView's client: command passes a URL to
 * shouldOverrideUrlLoading and, when given, answers the last evaluateJavascript callback. follow
 * and pageCommand chain on that: follow reads the page a link leads to, and pageCommand pulls the
 * page's command out of that page and sends it together with the page minus its script. Page
 * commands only work once a card such as questionBankCard has shown the WebView.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Practise an MCQ module opened from the subject index; the page's commands as the WebView hands them over. */
@RunWith(RobolectricTestRunner.class)
public class LearnMcqModuleTest {

    @Before
    public void freshDevice() throws Exception {
        // Each test starts with taps enabled, as set up in LearnSubjectIndexTest; otherwise the
        // first tap of a test could be ignored.
        LearnSubjectIndexTest.freshClicks();
    }

    /**
     * Taps the row's R.id.row view and takes the activity that starts next. The test fails if
     * mcqStart is still null when waitFor's limit of 20 runs out, so callers always receive a
     * loaded module.
     */
    static MCQBankTakeTest open(Topic_Data_Activity index, int row) {
        LearnSubjectIndexTest.click(index.recyclerViewMain, row, R.id.row);
        MCQBankTakeTest module = (MCQBankTakeTest) TestApp.next(index);
        assertTrue("the module comes from the server", TestApp.waitFor(() -> module.mcqStart != null, 20));
        return module;
    }

    /** The page's command, and the answer its page function gives to the app's evaluateJavascript. */
    static void command(MCQBankTakeTest module, String url, String pageAnswer) {
        ShadowWebView web = shadowOf(module.webView);
        WebViewClient client = web.getWebViewClient();
        // True means the client takes the command itself instead of letting the WebView load it;
        // the URL is the failure message.
        assertTrue(url, client.shouldOverrideUrlLoading(module.webView, url));
        // Pass null for commands that evaluate no script. Otherwise the value must be
        // JSON-encoded, as evaluateJavascript returns it: "\"2\"" for the string 2.
        if (pageAnswer != null) {
            web.getLastEvaluatedJavascriptCallback().onReceiveValue(pageAnswer);
        }
    }

    /** A finger on the middle of what the view shows: the window hands the touch to whichever view takes it there. */
    static void tapOnScreen(Activity screen, View shown) {
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // A hidden or unmeasured view would give a centre that hits some other view, so the test
        // stops here.
        assertTrue("on screen", shown.isShown() && shown.getWidth() > 0);
        // Centre of the view in window coordinates: a view at (0, 100) with width 200 and height
        // 50 is touched at (100, 125).
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up go to the decor view at the same point, 100 ms apart, so the window's own
        // hit-testing decides which view gets the click.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // A condition that already holds, with a limit of 0, only lets the main looper run the
        // click the touch posted.
        TestApp.waitFor(() -> true, 0);
    }

    /**
     * A tap on a link of the page: the WebView asks the app, which lets it load the address, and
     * shows what the server answers. Returns that page.
     */
    static String follow(MCQBankTakeTest module, String page, String linkText) throws Exception {
        // The anchor's text must be exactly linkText, followed by '<'. Pattern.quote makes
        // characters such as '(' or '.' in the text match literally.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">" + Pattern.quote(linkText) + "<").matcher(page);
        assertTrue(linkText, link.find());
        // Inside the href attribute '&' is written as "&amp;". It has to be turned back into '&',
        // or the query string sent to the server would be wrong.
        String url = link.group(1).replace("&amp;", "&");
        // False means the app lets the WebView load the address itself. The page's HTML is then
        // read from the same URL with openStream, as UTF-8.
        assertFalse(shadowOf(module.webView).getWebViewClient().shouldOverrideUrlLoading(module.webView, url));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The command that the shown page's script hands the app, whose getHtml then gives the page without that script. */
    static String pageCommand(MCQBankTakeTest module, String page) {
        // The script must carry id "cmd" and have no '<' before location.href='...'. Group 1 is
        // the command URL, such as one starting "ios:".
        Matcher script = Pattern.compile("<script id=\"cmd\">[^<]*location.href='([^']+)';</script>").matcher(page);
        assertTrue(page, script.find());
        // The whole script element is removed, so the string sent back is the page as getHtml
        // reports it. McqStartCheck.saved compares the saved row against this exact string.
        String shown = page.replace(script.group(), "");
        // JSONObject.quote turns the HTML into a JSON string literal, the form evaluateJavascript
        // hands to its callback.
        command(module, script.group(1), JSONObject.quote(shown));
        return shown;
    }

    static Intent started(MCQBankTakeTest module) {
        Intent next = shadowOf(module).getNextStartedActivity();
        // Shares are started through a chooser, so the intent inside EXTRA_INTENT is returned.
        // getNextStartedActivity consumes the intent, so each call sees the next start.
        return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    }

    @Test
    public void moduleCardsOpenThePageWhoseCommandsSaveShareAskAndMoveOn() throws Exception {
        // Row 1 of the Prepare index is "Cell membrane MCQs". Before any answer its counters read
        // 0 of 3 questions and 0 of 1 past-year question.
        MCQBankTakeTest module = open(LearnSubjectIndexTest.openFromPrepareTab(), 1);
        assertEquals("0/3 Questions", module.questionMcqInf.getText());
        assertEquals("0/1 Questions", module.previousMcqInf.getText());
        List<String> cards = new ArrayList<>();
        StatsJobsTest.collect(module.mainLinear, cards);
        assertTrue("the module's name and the update date show: " + cards, cards.contains("Cell membrane MCQs") && cards.contains("Updated Dec 2026"));
        TestApp.assertIconFont(module.getWindow().getDecorView());
        // The toolbar's share icon, on the module's cards (the page hides the toolbar).
        tapOnScreen(module, module.findViewById(R.id.share_button));
        // The share intent starts later than the tap, so the test waits with peek, which leaves
        // the intent in place for started().
        assertTrue(TestApp.waitFor(() -> shadowOf(module).peekNextStartedActivity() != null, 10));
        assertTrue(started(module).getStringExtra(Intent.EXTRA_TEXT).startsWith("Practise Cell membrane MCQs\nhttps://www.quizapp.example/s/mcq/201?ref="));

        // two answers (the second wrong) and a bookmark, each recorded by the server as the page's links go there
        LearnSubjectIndexTest.tap(module.questionBankCard);
        assertTrue("the page shows", module.webView.isShown());
        // The first page is the one loaded with loadDataWithBaseURL. Answering "Phospholipid"
        // moves the counter to 1/3, and the saved row then holds that page with 1 attempted.
        String page = pageCommand(module, follow(module, shadowOf(module.webView).getLastLoadDataWithBaseURL().data, "Phospholipid"));
        assertEquals("1/3 Questions", module.questionMcqInf.getText());
        McqStartCheck.saved(module, page, "1");
        page = pageCommand(module, follow(module, page, "Osmosis"));
        assertEquals("2/3 Questions", module.questionMcqInf.getText());
        // Bookmarking leaves the question counter alone, while the saved row's attempted count
        // reads 2 after the two answers.
        page = pageCommand(module, follow(module, page, "Bookmark"));
        McqStartCheck.saved(module, page, "2");

        // closing the page refreshes the module from the server, which holds them
        command(module, "ios:closeView", null);
        assertTrue(TestApp.waitFor(() -> module.bookMarkCard.getVisibility() == View.VISIBLE, 20));
        assertEquals("2/3 Questions", module.questionMcqInf.getText());
        assertEquals("1 Questions", module.bookMarkInf.getText());
        List<String> incorrect = new ArrayList<>();
        StatsJobsTest.collect(module.incorrectCard, incorrect);
        assertEquals("[Incorrect questions, 1 Questions]", incorrect.toString());
        LearnSubjectIndexTest.tap(module.bookMarkCard);
        String bookmarked = shadowOf(module.webView).getLastLoadDataWithBaseURL().data;
        // The bookmarked list holds the bookmarked question and not one from elsewhere in the
        // module.
        assertTrue(bookmarked.contains("Which lipid is most abundant") && !bookmarked.contains("Aquaporins"));

        // The page answers with question id 2, which the app passes to WebView1 as the quesId
        // extra.
        command(module, "ios:askDoubt", "\"2\"");
        Intent doubt = started(module);
        assertEquals(WebView1.class.getName(), doubt.getComponent().getClassName());
        assertEquals("2", doubt.getStringExtra("quesId"));
        command(module, "share:share", "\"Cell membrane MCQs\"");
        assertEquals("Cell membrane MCQs", started(module).getStringExtra(Intent.EXTRA_TEXT));
        command(module, "app:zoomImage", "\"https://web.studyhub.example/img/101.png\"");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        command(module, "ios:showPackages", null);
        assertEquals(Packages.class.getName(), started(module).getComponent().getClassName());

        // The next module's id (202) and name travel as extras, and the current module finishes.
        command(module, "app:openNextModule", null);
        Intent next = started(module);
        assertEquals(202, next.getIntExtra("subjectId", 0));
        assertEquals("Membrane transport MCQs", next.getStringExtra("headInf"));
        assertTrue(module.isFinishing());
    }

    @Test
    public void pastYearMcqsCellOpensItsIndexWhoseModuleOpens() {
        Topic_Data_Activity index = (Topic_Data_Activity) HomeJobsTest.open("Past year MCQs");
        assertTrue("the server's list arrives", TestApp.waitFor(() -> index.recyclerViewMain.getAdapter() != null
                && index.recyclerViewMain.getAdapter().getItemCount() == 2, 20));
        // Two rows come back; row 1 is the Cardiovascular module, with 0 of 2 past-year questions.
        assertEquals("[Past year: General Physiology, Past year: Cardiovascular]", LearnSubjectIndexTest.texts(index.recyclerViewMain, R.id.text).toString());
        MCQBankTakeTest module = open(index, 1);
        assertEquals("0/2 Questions", module.previousMcqInf.getText());
        LearnSubjectIndexTest.tap(module.previousYearQuesCard);
        assertTrue(shadowOf(module.webView).getLastLoadDataWithBaseURL().data.contains("The first heart sound is caused by closure of the"));
    }

    @Test
    public void lockedModuleShowsThePremiumPopup() {
        TestApp.signIn();
        android.app.Activity home = TestApp.launch();
        // The module is started through NotificationHelper.nextIntent with an "MCQViewStart"
        // payload, not from the index.
        new com.obvelia.medical.obvelia.notification.NotificationHelper().nextIntent("MCQViewStart", "MCQViewStart",
                "203,x,Nerve and Muscle,Action potential MCQs", home, "", 0, null);
        MCQBankTakeTest module = (MCQBankTakeTest) TestApp.next(home);
        assertTrue(TestApp.waitFor(() -> module.mcqStart != null, 20));
        LearnSubjectIndexTest.tap(module.questionBankCard);
        // For a locked module the question card shows the premium popup instead of the page, and
        // its head3 opens Packages.
        assertEquals("This module is available only for Premium subscribers.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.head1)).getText());
        LearnSubjectIndexTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.head3));
        assertEquals(Packages.class.getName(), started(module).getComponent().getClassName());
    }

    @Test
    public void aLockedNextModuleBringsThePageBackWithThePremiumPopup() {
        // Row 2 is "Membrane transport MCQs". Opening its locked next module keeps the current
        // page: the shimmer is hidden, the WebView stays shown, the popup appears and the activity
        // does not finish.
        MCQBankTakeTest module = open(LearnSubjectIndexTest.openFromPrepareTab(), 2);
        assertEquals("Membrane transport MCQs", module.headInf);
        LearnSubjectIndexTest.tap(module.questionBankCard);
        command(module, "app:openNextModule", null);
        assertEquals(View.GONE, module.relShimmer.getVisibility());
        assertTrue(module.webView.isShown());
        assertEquals("This module is available only for Premium subscribers.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.head1)).getText());
        assertFalse(module.isFinishing());
    }

    @Test
    public void aModuleThatCannotBeLoadedSaysSoInsteadOfShimmering() throws Exception {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        // The server's static routes map is reached by reflection through the system class loader.
        Field field = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) field.get(null);
        // Without the "/mcq/start" route the module's start request fails. The removed entry is
        // kept so it can be put back.
        Object start = routes.remove("/mcq/start");
        try {
            LearnSubjectIndexTest.click(index.recyclerViewMain, 1, R.id.row);
            MCQBankTakeTest module = (MCQBankTakeTest) TestApp.next(index);
            assertTrue(TestApp.waitFor(() -> module.relShimmer.getVisibility() == View.GONE, 10));
        } finally {
            routes.put("/mcq/start", start);
        }
        // The toast is read after the route is restored; it is the module's failure message, not
        // an endless shimmer.
        assertEquals("Could not load this module. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    /** What the module's row in the table holds. */
    static final class McqStartCheck {
        /**
         * Reads the stored row for the module's subjectID through getMcqStart and checks the saved
         * page HTML and the attempted count, both kept as strings.
         */
        static void saved(MCQBankTakeTest module, String html, String attempted) {
            com.obvelia.medical.obvelia.model.McqStart row = new DatabaseHandlerPrepare().getMcqStart(module.subjectID, module, "");
            assertEquals(html, row.getHtmlContent());
            assertEquals(attempted, row.getAttemptedMCQQuestions());
        }
    }
}
