package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvelia.medical.obvelia.Covid19Activity;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.YouTubeActivity;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G8: the in-app pages open on what the function hands them. */
@RunWith(RobolectricTestRunner.class)
public class InAppPagesJobTest {

    static String shown(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPageYouTubeVideoAndCovidPageShowWhatTheyAreHanded() {
        Activity page = ContactUsJobTest.open("openWebView", "https://web.obvelia.com/faq.php");
        assertEquals(WebView.class, page.getClass());
        assertEquals("https://web.obvelia.com/faq.php", shown(page));
        // the page's own command closes the screen
        shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getWebViewClient()
                .shouldOverrideUrlLoading(page.findViewById(R.id.webView), "ios:closeView");
        assertTrue(page.isFinishing());

        Activity video = ContactUsJobTest.open("openYoutubeVideo", "dQ7cardiac");
        assertEquals(YouTubeActivity.class, video.getClass());
        assertEquals("https://www.youtube.com/embed/dQ7cardiac?autoplay=1", shown(video));

        Activity covid = ContactUsJobTest.open("openCovid19Activity", "https://web.obvelia.com/covid19.php");
        assertEquals(Covid19Activity.class, covid.getClass());
        assertEquals("https://web.obvelia.com/covid19.php", shown(covid));
    }
}
