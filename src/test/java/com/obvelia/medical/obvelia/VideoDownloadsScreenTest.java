package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** D3: the downloads screen, as the notification tap or the drawer's "downloadVideos" opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadsScreenTest {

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

    /** A finished download's row, as DemoDownloadService writes it. */
    static void downloaded(String uniqueId, String title) {
        VideoDownload row = new VideoDownload();
        row.setUniqueId(uniqueId);
        row.setName(title);
        row.setDownloadStatus(1);
        row.setDownloadPerce("100.0");
        row.setResolution(360);
        row.setDate("2026-12-17");
        row.setFromPaper(0);
        row.setTime("6000");
        new DatabaseHandlerVideo().updateVideoDownload(row, TestApp.app());
    }

    static Download_Video_Activity open() {
        return (Download_Video_Activity) HomeJobsTest.open("Downloads");
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void emptyListLeadsToTheSubjectIndex() {
        Download_Video_Activity screen = open();
        assertEquals(View.VISIBLE, screen.one.getVisibility());
        screen.continue_txt_btn.performClick();
        assertEquals(Topic_Data_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listRefreshesFromServerPlaysOfflineAndDeletesInEditMode() {
        downloaded("cardio-cycle-01", "The Cardiac Cycle");
        downloaded("renal-clear-02", "Renal Clearance");
        Download_Video_Activity screen = open();
        assertTrue(TestApp.waitFor(() -> "You have downloaded 2 videos".equals(screen.textStatus.getText().toString()), 20));

        row(screen.recyclerView, 0).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoActivity video = (VideoActivity) TestApp.start(play);
        VideoWatchTest.opened.add(video);
        assertTrue(TestApp.waitFor(() -> video.pager.getAdapter() != null, 20));
        assertEquals("Downloaded", video.downloadStatus.getText().toString());
        assertTrue(video.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/manifest.mpd"));

        screen.edit.performClick();
        TestApp.waitFor(() -> false, 0);
        ((CheckBox) row(screen.recyclerView, 0).findViewById(R.id.delete)).setChecked(true);
        ((CheckBox) row(screen.recyclerView, 1).findViewById(R.id.delete)).setChecked(true);
        screen.delete_download_videos.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.text3).performClick();
        assertTrue(TestApp.waitFor(() -> screen.one.getVisibility() == View.VISIBLE, 20));
    }
}
