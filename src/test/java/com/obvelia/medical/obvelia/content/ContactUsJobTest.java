package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.obvelia.medical.obvelia.Contact_Us_Activity;
import com.obvelia.medical.obvelia.Request_send;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.adapters.Helper;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** G7: the drawer's "openContactUs" → Contact_Us_Activity → the server takes the request → Request_send → back to the form. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsJobTest {

    /**
     * Opens a screen from home as the drawer and dashboard do, through Helper.nextIntent. First
     * re-enables ButterKnife's click debouncing, whose re-enable message an earlier test's looper
     * may have dropped (a device's looper always runs it).
     */
    static Activity open(String function, String url) {
        TestApp.enableTaps();
        TestApp.signIn();
        Activity home = TestApp.launch();
        new Helper().nextIntent(function, home, url, 0, home);
        return TestApp.next(home);
    }

    @Test
    public void sentRequestIsConfirmedAndLeadsBackToTheForm() {
        final Activity contact = open("openContactUs", "");
        assertEquals(Contact_Us_Activity.class, contact.getClass());
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Video does not play");
        ((EditText) contact.findViewById(R.id.contact_us_message)).setText("Lesson 3 stops after a minute.");
        contact.findViewById(R.id.contact_us_send).performClick();
        TestApp.waitFor(() -> shadowOf(contact).peekNextStartedActivity() != null, 10);
        Activity sent = TestApp.next(contact);
        assertEquals(Request_send.class, sent.getClass());
        sent.findViewById(R.id.ok).performClick();
        assertEquals(Contact_Us_Activity.class, TestApp.next(sent).getClass());
    }

    @Test
    public void emptyMessageIsNotSent() {
        Activity contact = open("openContactUs", "");
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Hello");
        contact.findViewById(R.id.contact_us_send).performClick();
        TestApp.waitFor(() -> false, 1);
        assertEquals("Please enter the subject and your message", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void staleApiKeyIsRefused() {
        final Activity contact = open("openContactUs", "");
        TestApp.app().getSharedPreferences("physiology", 0).edit().putString("apiKey", "stale").commit();
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Hello");
        ((EditText) contact.findViewById(R.id.contact_us_message)).setText("Hi");
        contact.findViewById(R.id.contact_us_send).performClick();
        assertTrue(TestApp.waitFor(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
