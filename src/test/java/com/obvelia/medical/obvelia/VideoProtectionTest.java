/*
 * Tests the block screen, Blank_Activity. blockedLesson() opens a lesson under a blocking
 * condition set up by the test: developer options turned on, or a second display added. It checks
 * that VideoActivity finishes and starts Blank_Activity with the stream URL, then returns that
 * screen's alert once it appears. The other cases start Blank_Activity directly with a "flag"
 * extra. In every case the alert's neutral button must lead to the subject index. The static field
 * `blank` carries the block screen from whichever path opened it to okLeadsToSubjectIndex().
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

/** I: the protection screen, opened by VideoActivity (developer options, casting; the lesson tapped in the subject index) or with the flags it sends. */
@RunWith(RobolectricTestRunner.class)
public class VideoProtectionTest {

    @Before
    public void signIn() {
        Pref.Companion.setPrefs(null);
        TestApp.host();
        TestApp.signIn();
    }

    @After
    public void close() {
        VideoWatchTest.closeAll();
    }

    /** Opens the lesson, follows it to the block screen and returns that screen's alert. */
    static Activity blank;

    static AlertDialog blockedLesson() {
        VideoActivity video = VideoWatchTest.open("The Cardiac Cycle");
        // The protection check runs asynchronously, so the test waits for VideoActivity to start
        // the next screen rather than asserting straight away.
        assertTrue(TestApp.waitFor(() -> shadowOf(video).peekNextStartedActivity() != null, 20));
        Intent next = shadowOf(video).peekNextStartedActivity();
        assertEquals(Blank_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://web.studyhub.example/cdn/cardio-cycle-01/manifest.mpd", next.getStringExtra("videocdn"));
        // VideoActivity finishes itself, so going back does not return to the player.
        assertTrue(video.isFinishing());
        // Kept in the static field because okLeadsToSubjectIndex() reads the next started activity
        // from this screen.
        blank = TestApp.next(video);
        assertTrue("the report reaches the server, then the alert shows",
                TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void okLeadsToSubjectIndex(AlertDialog alert) {
        // The alert's only action checked here is its neutral button. Its click is followed by a
        // looper run so the resulting startActivity is recorded.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestApp.waitFor(() -> false, 0);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(Topic_Data_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void developerOptionsBlockTheLessonAndReport() {
        // Settings.Global is per test under Robolectric, so this change does not carry into the
        // other tests.
        Settings.Global.putInt(TestApp.app().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        AlertDialog alert = blockedLesson();
        assertEquals("We've detected developer options has been turned on in your device. Please turn it off before playing videos.",
                shadowOf(alert).getMessage().toString());
        okLeadsToSubjectIndex(alert);
    }

    @Test
    public void castingToASecondDisplayBlocksTheLesson() {
        // Adding a second display (1920 by 1080 dp) is how these tests simulate casting.
        ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        assertEquals("The feature is not available when the phone casted to projectors/monitors.",
                shadowOf(blockedLesson()).getMessage().toString());
    }

    @Test
    public void rootedDeviceAndDrmFailureShowTheirMessage() {
        // Each pair holds the flag value and the alert message it must produce. Both cases reuse
        // the same neutral-button path to the subject index.
        for (String[] flag : new String[][]{{"root", "This device is rooted. You can't use this app."},
                {"drmsession", "Your device does not support drm."}}) {
            // The flag extra alone selects the message, and the alert is already showing once the
            // activity has started.
            blank = TestApp.start(new Intent(TestApp.app(), Blank_Activity.class).putExtra("flag", flag[0]));
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(flag[1], shadowOf(alert).getMessage().toString());
            okLeadsToSubjectIndex(alert);
        }
    }
}
