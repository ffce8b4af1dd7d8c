/*
 * These Robolectric tests drive the doubt flow from a question to the My doubts list. The first
 * test opens module 1 from the prepare tab, sends the page's askDoubt command and checks which
 * doubt URL the WebView1 screen loads for question 3. Robolectric's WebView fetches nothing, so
 * fetch makes the real HTTP calls: it reads the doubt page, posts the page's own form, and
 * doubtsLeft compares the counter before and after. The test then checks how the page's links are
 * routed and that the new doubt tops My doubts. The second test checks the URL that the mentor row
 * builds.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.bookMarkedQuestions.BookmarksJobTest;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.packages.Packages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Ask a doubt on a question (WebView1 with WebViewDetail2Fragment); the doubt then shows in my doubts. */
@RunWith(RobolectricTestRunner.class)
public class AskDoubtJobTest {

    /** The page the WebView would show (Robolectric's WebView loads nothing). */
    static String fetch(String url, String form) throws Exception {
        // A null form makes a plain GET; any non-null form, even an empty one, makes the request a
        // POST, because the body is written to the connection's output stream.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an error status HttpURLConnection throws from getInputStream, so a failing server
        // fails the test instead of returning an error page.
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return bytes.toString("UTF-8");
        }
    }

    /**
     * Takes the first "Doubts left: N" in the page, so "Doubts left: 5" gives 5; the whole page is
     * the assertion message, so a page without the counter shows up in the failure.
     */
    static int doubtsLeft(String page) {
        Matcher m = Pattern.compile("Doubts left: (\\d+)").matcher(page);
        assertTrue(page, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void askADoubtFromAnMcqPageThenSeeItInMyDoubts() throws Exception {
        // Resets the click guard so that the taps below reach their listeners.
        TestApp.enableTaps();
        MCQBankTakeTest module = LearnMcqModuleTest.open(LearnSubjectIndexTest.openFromPrepareTab(), 1);
        LearnSubjectIndexTest.tap(module.questionBankCard);
        // the page's "Ask a doubt" under "Aquaporins carry mainly": ios:askDoubt, then its getQuesID
        LearnMcqModuleTest.command(module, "ios:askDoubt", "\"3\"");
        // started(module) takes the intent the command fired, and TestApp.start runs that screen.
        WebView1 screen = (WebView1) TestApp.start(LearnMcqModuleTest.started(module));
        // The doubt screen's window must have FLAG_SECURE set.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        WebView view = screen.findViewById(R.id.blog_detail_content);
        String url = shadowOf(view).getLastLoadedUrl();
        // The prefix holds the signed-in email, the question id 3 sent by the command and paper id
        // 0; anything after it is not checked.
        assertTrue(url, url.startsWith("https://app.example/api/app/v2/doubts/doubt-from-apps.php?email=asha@example.com&quesID=3&paperID=0"));

        String page = fetch(url, null);
        assertTrue(page.contains("Aquaporins carry mainly"));
        int left = doubtsLeft(page);
        // Takes the first action attribute in the page, which is taken to be the doubt form.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find());
        // The attribute holds HTML-escaped ampersands, so they are unescaped; new URL(base,
        // action) resolves a relative action against the doubt page's URL before the form is
        // posted.
        String sent = fetch(new URL(new URL(url), action.group(1).replace("&amp;", "&")).toString(),
                "quesID=3&paperID=0&doubt=" + java.net.URLEncoder.encode("Do aquaporins carry glycerol?", "UTF-8"));
        assertTrue(sent.contains("Your doubt has been sent"));
        // Sending one doubt must lower the counter by exactly one, for example from 5 to 4.
        assertEquals(left - 1, doubtsLeft(sent));

        // the page's plans link opens the plans; other navigation stays on the page
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ios:showPackages");
        assertEquals(Packages.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/");
        // The foreign link was not loaded: the last loaded URL is still the doubt page.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // my doubts: newest first
        DoubtActivity doubts = (DoubtActivity) HomeJobsTest.open("My doubts");
        final RecyclerView list = doubts.findViewById(R.id.pack_list);
        // DoubtActivity.isLastPage is a static flag, and the wait ends only once it is set and the
        // list has an adapter.
        assertTrue(TestApp.waitFor(() -> DoubtActivity.isLastPage && list.getAdapter() != null, 15));
        // Row 0 must be the doubt just sent; text1 holds the subject of the question it came from.
        assertEquals("Do aquaporins carry glycerol?", BookmarksJobTest.text(BookmarksJobTest.row(list, 0), R.id.text));
        assertEquals("General Physiology", BookmarksJobTest.text(BookmarksJobTest.row(list, 0), R.id.text1));
    }

    @Test
    public void mentorFunctionOpensTheGeneralDoubtPage() throws Exception {
        // the drawer's row is showMentorUnPaid, which sends its extras as numbers, the others as text
        WebView1 screen = (WebView1) HomeJobsTest.open("Ask a mentor");
        String url = shadowOf((WebView) screen.findViewById(R.id.blog_detail_content)).getLastLoadedUrl();
        // The mentor row builds a general doubt with question id 0 and paper id 1, with more
        // parameters following.
        assertTrue(url, url.contains("&quesID=0&paperID=1&"));
        String page = fetch(url, null);
        // The general page has a free-text doubt box instead of a question.
        assertTrue(page.contains("<textarea name=\"doubt\""));
    }
}
