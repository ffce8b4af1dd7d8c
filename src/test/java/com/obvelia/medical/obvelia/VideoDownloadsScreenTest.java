/*
 * Robolectric tests of the downloads screen (Download_Video_Activity). Each test starts from a
 * cleared Pref and a fresh sign-in. It reaches the screen either from the home drawer's
 * "Downloads" entry or from the content intent of the completion notification. Where a test needs
 * a finished download, downloaded() drives it through VideoActivity's download button and a
 * DemoDownloadService built here, and cached() checks the result in DemoApplication's download
 * cache. The service instance is kept in VideoDownloadTest's static fields, so a later step can
 * deliver the delete request to it. After each test, the players the test opened are released and
 * that service is stopped.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.video.adapter.DemoApplication;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The downloads screen, as the tap on a download's notification or the drawer's "downloadVideos" opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadsScreenTest {

    @Before
    public void signIn() {
        Pref.Companion.setPrefs(null);
        TestApp.host();
        TestApp.signIn();
    }

    @After
    public void close() throws ReflectiveOperationException {
        VideoWatchTest.closeAll();
        VideoDownloadTest.stopService();
    }

    /**
     * Downloads the lesson as the user does: its row in the subject index, the player's download
     * button, the download service running to the end.
     */
    static void downloaded(String title) {
        VideoActivity lesson = VideoWatchTest.openAndLoad(title);
        // A condition that is never true with a limit of 0 only runs the work already waiting on
        // the main looper, so the download button is accepted as a tap.
        TestApp.waitFor(() -> false, 0);
        lesson.download_layout.performClick();
        // Hands this lesson to VideoDownloadTest's static state, which its helpers such as
        // rowStatus() read.
        VideoDownloadTest.video = lesson.video;
        // create() builds the service without starting it. Keeping the instance in
        // VideoDownloadTest.service lets the delete step at the end of the third test deliver its
        // request to the same service.
        VideoDownloadTest.service = Robolectric.buildService(DemoDownloadService.class).create();
        VideoDownloadTest.deliver(VideoDownloadTest.service);
        // Fails the calling test unless the row status reaches 1 within the wait limit of 30.
        assertTrue(TestApp.waitFor(() -> VideoDownloadTest.rowStatus() == 1, 30));
    }

    /**
     * Counts cache keys with the id as a whole path segment. A key ending
     * "/cardio-cycle-01/manifest.mpd" counts, but a key containing "/cardio-cycle-010/" does not,
     * because of the slashes on both sides.
     */
    static long cached(String uniqueId) {
        return ((DemoApplication) TestApp.app()).getDownloadCache().getKeys().stream().filter(key -> key.contains("/" + uniqueId + "/")).count();
    }

    static Download_Video_Activity open() {
        // The cast throws ClassCastException if the drawer entry opens any other screen.
        return (Download_Video_Activity) HomeJobsTest.open("Downloads");
    }

    static View row(RecyclerView list, int position) {
        // Without a measure and layout the list creates no view holders, so
        // findViewHolderForAdapterPosition returns null and .itemView throws. The 1000 by 3000
        // bounds only need to be large enough to hold the rows a test reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void emptyListLeadsToTheSubjectIndex() {
        Download_Video_Activity screen = open();
        // With nothing downloaded, the empty-state view `one` is shown, and its continue button
        // opens the subject index.
        assertEquals(View.VISIBLE, screen.one.getVisibility());
        screen.continue_txt_btn.performClick();
        assertEquals(Topic_Data_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQueuedDownloadsRowDrawsItsProgressAsThePlayersRing() {
        VideoActivity lesson = VideoWatchTest.openAndLoad("The Cardiac Cycle");
        TestApp.waitFor(() -> false, 0);
        // No download service is created in this test, so the request stays queued and the row
        // shows "Download In queue".
        lesson.download_layout.performClick();
        Download_Video_Activity screen = open();
        View first = row(screen.recyclerView, 0);
        assertEquals("Download In queue", ((TextView) first.findViewById(R.id.status)).getText().toString());
        ProgressBar progress = first.findViewById(R.id.progressBarCircle);
        assertEquals(View.VISIBLE, progress.getVisibility());
        Drawable drawn = ((LayerDrawable) progress.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        assertTrue("a ring, as the player's", drawn instanceof RotateDrawable && ((GradientDrawable) ((RotateDrawable) drawn).getDrawable()).getShape() == GradientDrawable.RING);
    }

    @Test
    public void aDownloadedLessonIsListedUnderItsSubjectPlaysOfflineAndEditModeDeletesItsMedia() {
        downloaded("The Cardiac Cycle");
        // The finished download leaves 10 cache entries under the lesson's id. The final assertion
        // checks that this count drops to 0.
        assertEquals(10, cached("cardio-cycle-01"));
        Notification done = VideoDownloadTest.posted("Download Completed The Cardiac Cycle");
        // Opens the screen from the intent saved in the notification's PendingIntent, as a tap on
        // that notification would.
        Download_Video_Activity screen = (Download_Video_Activity) TestApp.start(shadowOf(done.contentIntent).getSavedIntent());
        assertTrue(TestApp.waitFor(() -> "You have downloaded 1 videos".equals(screen.textStatus.getText().toString()), 20));
        View first = row(screen.recyclerView, 0);
        assertEquals("Physiology", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertEquals("The Cardiac Cycle", ((TextView) first.findViewById(R.id.package_list_textView2)).getText().toString());

        first.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoActivity video = (VideoActivity) TestApp.start(play);
        VideoWatchTest.opened.add(video);
        assertTrue(TestApp.waitFor(() -> video.pager.getAdapter() != null, 20));
        assertEquals("Downloaded", video.downloadStatus.getText().toString());
        // The offline player is handed the lesson's DASH manifest, which the download placed in
        // the cache.
        assertTrue(video.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/manifest.mpd"));

        screen.edit.performClick();
        // Runs the pending main-looper work so the list rebinds for edit mode and the next click
        // is accepted.
        TestApp.waitFor(() -> false, 0);
        ((CheckBox) row(screen.recyclerView, 0).findViewById(R.id.delete)).setChecked(true);
        screen.delete_download_videos.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // text3 is the confirming button in the delete dialog.
        confirm.findViewById(R.id.text3).performClick();
        assertTrue(TestApp.waitFor(() -> screen.one.getVisibility() == View.VISIBLE, 20));
        // The deletion starts the download service. The started intent is then delivered to the
        // stored service instance so that the lesson's media are removed.
        assertTrue(TestApp.waitFor(() -> shadowOf(TestApp.app()).peekNextStartedService() != null, 10));
        VideoDownloadTest.deliver(VideoDownloadTest.service);
        assertTrue("the lesson's media leave the cache", TestApp.waitFor(() -> cached("cardio-cycle-01") == 0, 20));
    }
}
