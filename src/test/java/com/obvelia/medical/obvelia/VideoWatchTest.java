/*
 * Tests watching a lesson in VideoActivity, reached as a user reaches it: launcher, Prepare tab,
 * subject index, then a tap on the lesson's row. The helpers tapLesson, open, openAndLoad and
 * loaded are shared by the downloads, protection and network tests. Every screen they build is
 * recorded in `opened`, and closeAll() releases those players after each test and runs the main
 * looper. The resume and completion tests open the same lesson twice from one index. That way the
 * second screen must get its state (position, completion) from what the first one sent on pause or
 * on tap.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Watching a lesson video, opened by a tap on its row in the subject index (launcher, then the Prepare tab). */
@RunWith(RobolectricTestRunner.class)
public class VideoWatchTest {

    @Before
    public void signIn() {
        Pref.Companion.setPrefs(null); // a new process: the first screen that needs Pref sets it
        TestApp.host();
        TestApp.signIn();
    }

    /**
     * Shared with the other video test classes. closeAll() empties it, so each test sees only the
     * screens it opened itself.
     */
    static final List<VideoActivity> opened = new ArrayList<>();

    /** Taps the lesson's row in the index and starts the screen the tap asks for (kept, to pause it). */
    static ActivityController<VideoActivity> tapLesson(Topic_Data_Activity index, String title) {
        RecyclerView list = index.recyclerViewMain;
        // Finds the row by its title among the index's R.id.text values. A title that is not in
        // the list gives index -1.
        LearnSubjectIndexTest.click(list, LearnSubjectIndexTest.texts(list, R.id.text).indexOf(title), R.id.row);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume. Keeping the controller lets a test later pause
        // this screen as leaving it would.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        opened.add(screen.get());
        return screen;
    }

    /** Launches the app, opens the subject index from the Prepare tab and taps the lesson. */
    static VideoActivity open(String title) {
        return tapLesson(LearnSubjectIndexTest.openFromPrepareTab(), title).get();
    }

    /**
     * After each test: stops the players this test started (they share the screen's static track
     * lists with the next test's screen) and runs what the main looper still holds (ButterKnife
     * takes clicks again only once it has run).
     */
    static void closeAll() {
        for (VideoActivity screen : opened) {
            // A screen whose player was never created, or was already released, has a null player
            // and is skipped.
            if (screen.player != null) {
                screen.player.release();
                screen.player = null;
            }
        }
        opened.clear();
        // A limit of 0 with a condition that never holds only drains the main looper.
        TestApp.waitFor(() -> false, 0);
    }

    @After
    public void close() {
        closeAll();
    }

    static VideoActivity openAndLoad(String title) {
        return loaded(open(title));
    }

    static VideoActivity loaded(VideoActivity screen) {
        // The tabs' adapter is set only after the lesson's info answer has arrived, so a non-null
        // adapter marks the screen as loaded.
        assertTrue("the info answer fills the tabs", TestApp.waitFor(() -> screen.pager.getAdapter() != null, 20));
        return screen;
    }

    @Test
    public void watchFreeLessonShowsItsPartsAndPlaysTheDecryptedStream() {
        VideoActivity screen = openAndLoad("The Cardiac Cycle");
        assertEquals("The Cardiac Cycle", screen.title.getText().toString());
        assertEquals("https://web.studyhub.example/cdn/cardio-cycle-01/manifest.mpd",
                screen.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(InfoFragment.infomation.contains("Systole"));
        assertEquals("Micro Topics", screen.tabs.getTabAt(1).getText().toString());
        assertEquals("Up Next", screen.tabs.getTabAt(2).getText().toString());

        // the stream's video tracks give the resolution list
        assertTrue(TestApp.waitFor(() -> VideoActivity.resolutions.size() == 3, 10));
        assertEquals("720p", VideoActivity.resolutions.get(1));

        // micro-topics: a tap seeks to the topic's time
        screen.pager.setCurrentItem(1);
        TestApp.waitFor(() -> false, 0);
        RecyclerView topics = screen.findViewById(R.id.recyclerViewTransScript);
        // The pager page is laid out by hand so the RecyclerView creates holders. Row 1 is the
        // second micro-topic, and its tap must seek to about 2000 ms, within 500 ms.
        topics.measure(0, 0);
        topics.layout(0, 0, 1000, 2000);
        assertEquals(3, topics.getAdapter().getItemCount());
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2000, screen.player.getCurrentPosition(), 500);

        // up next: the index's next lesson
        screen.pager.setCurrentItem(2);
        TestApp.waitFor(() -> false, 0);
        RecyclerView upNext = screen.findViewById(R.id.video_related_recycler_view);
        assertEquals(1, upNext.getAdapter().getItemCount());
        // The related lesson's name holds more than its title, separated by the literal ".::."
        // that this regex matches, and the title is the first part.
        assertEquals("Renal Clearance", screen.video.getRelatedVideosArrayList().get(0).getName().split("\\.::\\.")[0]);

        // notes
        screen.read_notes_layout.performClick();
        assertTrue(TestApp.waitFor(() -> String.valueOf(screen.videoViewModel.getHtmlValue().getValue()).contains("Notes: the cardiac cycle"), 10));

        // speed and captions
        screen.btnVideoSpeed.performClick();
        PopupMenu speeds = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with menu item 3, which must set 1.5x both on the label
        // and in the player's playback parameters.
        shadowOf(speeds).getOnMenuItemClickListener().onMenuItemClick(speeds.getMenu().getItem(3));
        assertEquals("1.5x", screen.show_speed.getText().toString());
        assertEquals(1.5f, screen.player.getPlaybackParameters().speed, 0.001);
        TestApp.waitFor(() -> false, 0); // ButterKnife takes one click per frame
        screen.btnCaptions.performClick();
        // The default of 2 is returned only when "subTitles" is missing, so the assertion also
        // fails if the captions tap never writes the preference.
        assertEquals(0, TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).getInt("subTitles", 2));
    }

    @Test
    public void watchedPositionIsSentOnLeavingAndTheNextOpenResumesThere() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        ActivityController<VideoActivity> first = tapLesson(index, "The Cardiac Cycle");
        loaded(first.get());
        // Seeking before the duration is known would not be a real position, so the test first
        // waits for the player to report one.
        assertTrue(TestApp.waitFor(() -> first.get().player != null && first.get().player.getDuration() > 0, 20));
        first.get().seekTo(4000);
        // Pausing the controller is what sends the watched position. The looper run then lets that
        // request finish before the lesson is reopened.
        first.pause();
        TestApp.waitFor(() -> false, 1);
        // The second screen must resume at about 4000 ms, within 500 ms, from the position the
        // first one sent.
        assertEquals(4000, loaded(tapLesson(index, "The Cardiac Cycle").get()).player.getCurrentPosition(), 500);
    }

    @Test
    public void aLessonWatchedToItsEndReopensAtItsStartWithoutTheCountdown() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        ActivityController<VideoActivity> first = tapLesson(index, "The Cardiac Cycle");
        loaded(first.get());
        assertTrue(TestApp.waitFor(() -> first.get().player != null && first.get().player.getDuration() > 0, 20));
        // Seeking to the duration ends playback, which must bring up the countdown to the next
        // lesson.
        first.get().seekTo(first.get().player.getDuration());
        assertTrue("the end counts down to the next lesson", TestApp.waitFor(() -> first.get().autoPlay_layout.getVisibility() == View.VISIBLE, 10));
        first.pause();
        TestApp.waitFor(() -> false, 1);
        VideoActivity again = loaded(tapLesson(index, "The Cardiac Cycle").get());
        // Waits for either settled state, so the next assertion can fail clearly if the reopened
        // lesson is left in STATE_ENDED instead of restarting from 0.
        assertTrue(TestApp.waitFor(() -> again.player.getPlaybackState() == Player.STATE_READY || again.player.getPlaybackState() == Player.STATE_ENDED, 20));
        assertEquals(Player.STATE_READY, again.player.getPlaybackState());
        assertEquals(0, again.player.getCurrentPosition(), 500);
        assertEquals(View.GONE, again.autoPlay_layout.getVisibility());
    }

    @Test
    public void markCompleteIsSentAndComesBackOnTheNextOpen() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        VideoActivity screen = loaded(tapLesson(index, "Renal Clearance").get());
        assertEquals("Mark Complete", screen.mark_complete_text1.getText().toString());
        // The label changes at once on tap. The reopened screen must get "Completed" back from the
        // server.
        screen.mark_complete_layout.performClick();
        assertEquals("Completed", screen.mark_complete_text1.getText().toString());
        TestApp.waitFor(() -> false, 1);
        VideoActivity again = loaded(tapLesson(index, "Renal Clearance").get());
        assertEquals("Completed", again.mark_complete_text1.getText().toString());
    }

    @Test
    public void theMarkCompleteIconFollowsTheLabelBothWays() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        VideoActivity screen = loaded(tapLesson(index, "Renal Clearance").get());
        // Reads the fill colour of the "completed" drawable as the reference for the icon's
        // colour.
        int completedColor = ((GradientDrawable) screen.getDrawable(R.drawable.completed)).getColor().getDefaultColor();
        // Two taps take the lesson to completed and back. After each tap the icon must have the
        // completed colour exactly when the label reads "Completed".
        for (int tap = 0; tap < 2; tap++) {
            screen.mark_complete_layout.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the next tap counts only after this frame
            boolean completed = screen.mark_complete_text1.getText().toString().equals("Completed");
            assertEquals(completed, ((GradientDrawable) screen.mark_Complete_icon.getDrawable()).getColor().getDefaultColor() == completedColor);
        }
    }

    @Test
    public void lockedLessonShowsThePlansPopupAndNoPlayer() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        RecyclerView list = index.recyclerViewMain;
        // A locked lesson is tapped directly rather than through tapLesson, because no
        // VideoActivity may be started for it.
        LearnSubjectIndexTest.click(list, LearnSubjectIndexTest.texts(list, R.id.text).indexOf("Synaptic Transmission"), R.id.row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This video is available only for Premium Video Pack subscribers.",
                ((TextView) dialog.findViewById(R.id.head1)).getText().toString());
        assertEquals(null, shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void keyTheServerDoesNotKnowSignsTheUserOut() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        // Prefixing "x" turns the stored key into one the server does not recognise. The screen
        // must then send the user to login before any player is created.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putString(com.obvelia.medical.obvelia.Constant.Constant.apiKey, "x" + TestApp.API_KEY).commit();
        VideoActivity screen = tapLesson(index, "The Cardiac Cycle").get();
        assertTrue(TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 20));
        assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your account could not be verified. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, screen.player);
    }

    @Test
    public void secondDeviceIsRefused() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        VideoActivity first = loaded(tapLesson(index, "The Cardiac Cycle").get());
        assertNotNull(first.player);
        // Changing the stored device token makes the second open look like another device while
        // the first screen still holds the lesson.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putString("firebaseToken", "another-device").commit();
        tapLesson(index, "The Cardiac Cycle");
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20));
        assertEquals("This video is already playing on another device.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
