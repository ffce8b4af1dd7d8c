/*
 * These Robolectric tests cover Daily_Update_Web_View_Activity, which takes either a "function"
 * extra such as "bookmark@@2" or "doubt@@2", or a "paperID" extra, and shows content in the
 * WebView of its fragment1. open builds the function intent. shown reads the HTML last passed to
 * loadDataWithBaseURL, which is how content reaches this WebView. The tests check the content
 * shown, links inside the page, the ios: commands, back handling (including a back that the page
 * decides through JavaScript) and that an unknown bookmark adds no detail fragment.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.webView.WebViewDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One bookmarked question, or a dashboard page, as a page (Daily_Update_Web_View_Activity). */
@RunWith(RobolectricTestRunner.class)
public class BookmarkPageJobTest {

    static Daily_Update_Web_View_Activity open(String function) {
        return (Daily_Update_Web_View_Activity) TestApp.start(new Intent(TestApp.app(), Daily_Update_Web_View_Activity.class)
                .putExtra("function", function));
    }

    /**
     * Callers first wait for fragment1.webView, because content is only read after the fragment
     * has loaded it.
     */
    static String shown(Daily_Update_Web_View_Activity page) {
        return shadowOf(page.fragment1.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void bookmarkedQuestionOpensAsItsPage() {
        // A bookmark belongs to a user, so the test signs in before opening it.
        TestApp.signIn();
        // as the bookmark list sends it for "Which transport needs ATP directly?"
        final Daily_Update_Web_View_Activity page = open("bookmark@@2");
        // The fragment and its WebView arrive after the content loads, so the test polls for them.
        assertTrue(TestApp.waitFor(() -> page.fragment1 != null && page.fragment1.webView != null, 10));
        assertTrue(shown(page).contains("Na+/K+ pump is primary active transport"));

        // a link in the page opens inside it; back shows the question again, a second back leaves
        WebView view = page.fragment1.webView;
        // An ordinary link is loaded in the same WebView instead of leaving the screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://web.example/notes");
        assertEquals("https://web.example/notes", shadowOf(view).getLastLoadedUrl());
        // The first back returns from the loaded link to the question; only the next back finishes
        // the activity.
        page.onBackPressed();
        assertTrue(shown(page).contains("Na+/K+ pump"));
        assertTrue(!page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void dashboardPageFromOpenWebViewHtml() {
        // Opens the screen by tapping the dashboard row with this text.
        final Daily_Update_Web_View_Activity page = (Daily_Update_Web_View_Activity) HomeJobsTest.open("Exam calendar");
        assertTrue(TestApp.waitFor(() -> page.fragment1 != null && page.fragment1.webView != null, 10));
        assertTrue(shown(page).contains("March: grand test"));
        WebView view = page.fragment1.webView;
        // ios:showPackages starts Packages, and ios:closeView finishes this screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ios:showPackages");
        assertEquals(Packages.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ios:closeView");
        assertTrue(page.isFinishing());
    }

    @Test
    public void doubtAndCustomModulePages() {
        TestApp.signIn();
        final Daily_Update_Web_View_Activity doubt = open("doubt@@2");
        assertTrue(TestApp.waitFor(() -> doubt.fragment1 != null && doubt.fragment1.webView != null, 10));
        assertTrue(shown(doubt).contains("3 Na+ out for 2 K+ in"));

        // a module of the bookmarked questions of module 11; back is the page's to decide
        final Daily_Update_Web_View_Activity module = (Daily_Update_Web_View_Activity) TestApp.start(
                new Intent(TestApp.app(), Daily_Update_Web_View_Activity.class).putExtra("paperID", "11"));
        assertTrue(TestApp.waitFor(() -> module.fragment1 != null && module.fragment1.webView != null, 10));
        assertTrue(shown(module).contains("Which transport needs ATP directly?"));
        // With a paperID module, back is not handled natively: the activity calls
        // backButtonFromAndroid() in the page and acts on its result.
        module.onBackPressed();
        assertEquals("backButtonFromAndroid()", shadowOf(module.fragment1.webView).getLastEvaluatedJavascript());
        // A result of "0" keeps the screen open; a result of "1" finishes it.
        shadowOf(module.fragment1.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        assertTrue(!module.isFinishing());
        shadowOf(module.fragment1.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("1");
        assertTrue(module.isFinishing());
    }

    @Test
    public void aBookmarkOfAnotherUserOrGoneShowsNothing() {
        TestApp.signIn();
        final Daily_Update_Web_View_Activity page = open("bookmark@@999");
        // The wait's result is ignored; it only gives the load time to end before assertNull
        // confirms that no detail fragment was ever added.
        TestApp.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(WebViewDetailFragment.class.getName()) != null, 3);
        assertNull(page.getSupportFragmentManager().findFragmentByTag(WebViewDetailFragment.class.getName()));
    }
}
