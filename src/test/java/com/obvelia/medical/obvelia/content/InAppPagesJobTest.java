/*
 * Checks that in-app page screens load what they are handed. The privacy policy entry opens the
 * WebView activity on its address, and a pushed video id opens YouTubeActivity on an embed address
 * built from it. The COVID entry opens Covid19Activity. shown returns the address last loaded into
 * a screen's webView, and fetch confirms that the test server serves matching content there.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.obvelia.medical.obvelia.Covid19Activity;
import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.SystemEntryJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.YouTubeActivity;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app pages open on what the server's rows or a push hand them. */
@RunWith(RobolectricTestRunner.class)
public class InAppPagesJobTest {

    /**
     * Each screen here must have a web view with the id webView; the result is null until
     * something has been loaded.
     */
    static String shown(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPageYouTubeVideoAndCovidPageShowWhatTheyAreHanded() throws Exception {
        Activity page = HomeJobsTest.open("Privacy policy");
        assertEquals(WebView.class, page.getClass());
        assertEquals("https://web.obvelia.com/privacy.php", shown(page));
        assertTrue(PackagesJobTest.fetch(shown(page)).contains("<h3>Privacy policy</h3>"));
        // the page's own command closes the screen
        shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getWebViewClient()
                .shouldOverrideUrlLoading(page.findViewById(R.id.webView), "ios:closeView");
        // isFinishing turns true as soon as finish is called, so no lifecycle has to run before
        // the check.
        assertTrue(page.isFinishing());

        // a video is announced by a push
        SystemEntryJobsTest.deliver("openYoutubeVideo", "dQ7cardiac", "com.android.launcher3.Launcher");
        NotificationManager manager = (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Fires the pending intent of the first posted notification, as a tap would; the activity
        // it starts is then run with TestApp.start.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Activity video = TestApp.start(shadowOf(TestApp.app()).getNextStartedActivity());
        assertEquals(YouTubeActivity.class, video.getClass());
        // The pushed id is placed into the embed path with autoplay=1 appended.
        assertEquals("https://www.youtube.com/embed/dQ7cardiac?autoplay=1", shown(video));

        Activity covid = HomeJobsTest.open("COVID-19 updates");
        assertEquals(Covid19Activity.class, covid.getClass());
        assertEquals("https://web.obvelia.com/covid19.php", shown(covid));
        assertTrue(PackagesJobTest.fetch(shown(covid)).contains("<h3>COVID-19 updates</h3>"));
    }
}
