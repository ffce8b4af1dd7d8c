/*
 * Drives a video download from the download button on VideoActivity through DemoDownloadService to
 * its notifications and the download cache. Robolectric records started services without running
 * them, so each test builds the service once and deliver passes it each recorded intent in turn.
 * Pausing, resuming and clearing go through BroadCastRecieverDownload with the intents the
 * notifications carry. The static fields video and service are shared by the helpers: video must
 * be set before rowStatus is called, and @After tears the service down again.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.offline.DownloadService;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.BroadCastRecieverDownload;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.video.adapter.DemoApplication;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/** The download button, DemoDownloadService and the notification's actions. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    /**
     * Key the download cache holds for the manifest; segment and caption keys come from replacing
     * its file name, for example "720p/3.m4s".
     */
    static final String MANIFEST = "https://web.studyhub.example/cdn/cardio-cycle-01/manifest.mpd";

    @Before
    public void signIn() {
        // Clears the Pref left by an earlier test, so the first screen that needs one sets it for
        // this test's application.
        Pref.Companion.setPrefs(null);
        TestApp.host();
        TestApp.signIn();
    }

    @After
    public void close() throws ReflectiveOperationException {
        VideoWatchTest.closeAll();
        stopService();
    }

    static Video video;

    /** The download service the test started. */
    static ServiceController<DemoDownloadService> service;

    /**
     * Stops the service and its download manager, as a new process would find them: the library
     * keeps the manager of the first service in a static map, which a test's new application
     * would otherwise share.
     */
    static void stopService() throws ReflectiveOperationException {
        // A test that never built the service skips the teardown; otherwise the manager is
        // released and the library's static map of managers is emptied.
        if (service != null) {
            service.destroy();
            service = null;
            ((DemoApplication) TestApp.app()).getDownloadManager().release();
            // Reflection on a private static field of DownloadService; the test depends on that
            // field name.
            Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
            helpers.setAccessible(true);
            ((Map<?, ?>) helpers.get(null)).clear();
        }
    }

    /**
     * Reads the status from the database row of the shared video; the test reads 2 right after the
     * tap and waits for 1 once the download ends.
     */
    static int rowStatus() {
        return new DatabaseHandlerVideo().getDownloadStatus(TestApp.app(), video.getUniqueId(), "", video, 0, "").getDownloadStatus();
    }

    /** Hands the service the intent the app sent it last, as the device would. */
    static void deliver(ServiceController<DemoDownloadService> service) {
        // getNextStartedService consumes the intent, so each call hands the service the next one
        // in order.
        Intent intent = shadowOf(TestApp.app()).getNextStartedService();
        assertNotNull("no intent for the download service", intent);
        service.get().onStartCommand(intent, 0, 1);
    }

    /**
     * String.valueOf turns a missing title into "null" rather than throwing; returns null when no
     * notification has that title.
     */
    static Notification posted(String title) {
        for (Notification n : shadowOf((NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    /**
     * Returns the intent saved inside the action's PendingIntent, and fails the test when no
     * action has that title.
     */
    static Intent action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                return shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no action " + title);
    }

    @Test
    public void downloadButtonPausesResumesAndFillsTheCache() {
        VideoActivity screen = VideoWatchTest.openAndLoad("The Cardiac Cycle");
        // A zero-second wait with a false condition idles the main looper once.
        TestApp.waitFor(() -> false, 0);
        video = screen.video;
        screen.download_layout.performClick();
        assertEquals(2, rowStatus());
        service = Robolectric.buildService(DemoDownloadService.class).create();
        deliver(service);

        // Pause (as the progress notification sends it) before the download gets far
        new BroadCastRecieverDownload().onReceive(TestApp.app(), new Intent("downloadVideo").putExtra("notId", "cardio-cycle-01"));
        // peek leaves the intent in place, so deliver on the next line still hands it to the
        // service.
        Intent stop = shadowOf(TestApp.app()).peekNextStartedService();
        assertEquals(DownloadService.ACTION_SET_STOP_REASON, stop.getAction());
        deliver(service);
        assertTrue(TestApp.waitFor(() -> posted("Download Paused  The Cardiac Cycle") != null, 20));
        Notification paused = posted("Download Paused  The Cardiac Cycle");
        assertEquals(Download_Video_Activity.class.getName(), shadowOf(paused.contentIntent).getSavedIntent().getComponent().getClassName());

        // Resume: the download runs to the end and the row is marked done
        new BroadCastRecieverDownload().onReceive(TestApp.app(), action(paused, "Resume"));
        deliver(service);
        assertTrue(TestApp.waitFor(() -> rowStatus() == 1, 30));
        // Runs the main looper one second ahead so delayed UI updates reach the progress ring and
        // the status text before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the ring filled", 100, screen.progressBarVideoDownloadCircle.getProgress());
        assertEquals("Downloaded", screen.downloadStatus.getText().toString());
        assertTrue(TestApp.waitFor(() -> posted("Download Completed The Cardiac Cycle") != null, 5));
        Set<String> cached = ((DemoApplication) TestApp.app()).getDownloadCache().getKeys();
        assertTrue(cached.contains(MANIFEST));
        assertTrue(cached.contains(MANIFEST.replace("manifest.mpd", "720p/3.m4s")));
        assertTrue(cached.contains(MANIFEST.replace("manifest.mpd", "captions.vtt")));

        // Clear removes the app's notifications
        new BroadCastRecieverDownload().onReceive(TestApp.app(), new Intent("clearVideo"));
        // The manager shadow reports no notifications after the clear.
        assertEquals(0, shadowOf((NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
