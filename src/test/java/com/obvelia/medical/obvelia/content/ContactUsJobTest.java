/*
 * Exercises the contact form reached from the home screen. A filled subject and message are sent,
 * and the OK button on Request_send must lead back to Contact_Us_Activity. An empty message must
 * give a toast and start nothing, and a stored apiKey the server refuses must give a log-in
 * prompt.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.obvelia.medical.obvelia.Contact_Us_Activity;
import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.Request_send;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer's "Contact us" (openContactUs) → Contact_Us_Activity → the server takes the request → Request_send → back to the form. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsJobTest {

    @Test
    public void sentRequestIsConfirmedAndLeadsBackToTheForm() {
        final Activity contact = HomeJobsTest.open("Contact us");
        assertEquals(Contact_Us_Activity.class, contact.getClass());
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Video does not play");
        ((EditText) contact.findViewById(R.id.contact_us_message)).setText("Lesson 3 stops after a minute.");
        contact.findViewById(R.id.contact_us_send).performClick();
        // The next activity starts only after the server's reply. Peeking leaves it queued, so
        // TestApp.next can still take it.
        TestApp.waitFor(() -> shadowOf(contact).peekNextStartedActivity() != null, 10);
        Activity sent = TestApp.next(contact);
        assertEquals(Request_send.class, sent.getClass());
        sent.findViewById(R.id.ok).performClick();
        // Tapping OK must start the form again instead of just closing the confirmation.
        assertEquals(Contact_Us_Activity.class, TestApp.next(sent).getClass());
    }

    @Test
    public void emptyMessageIsNotSent() {
        Activity contact = HomeJobsTest.open("Contact us");
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Hello");
        contact.findViewById(R.id.contact_us_send).performClick();
        // The condition never holds, so a full second passes; any late request would have time to
        // start an activity before the null check.
        TestApp.waitFor(() -> false, 1);
        // Only the subject was filled, yet the toast names both fields.
        assertEquals("Please enter the subject and your message", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no activity was started, so nothing was sent
        // on.
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void staleApiKeyIsRefused() {
        final Activity contact = HomeJobsTest.open("Contact us");
        // commit writes synchronously, so the stale key is stored before the send below.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putString("apiKey", "stale").commit();
        ((EditText) contact.findViewById(R.id.contact_us_subject)).setText("Hello");
        ((EditText) contact.findViewById(R.id.contact_us_message)).setText("Hi");
        contact.findViewById(R.id.contact_us_send).performClick();
        assertTrue(TestApp.waitFor(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()), 10));
        // The refusal ends with the toast alone; the confirmation screen is not started.
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
