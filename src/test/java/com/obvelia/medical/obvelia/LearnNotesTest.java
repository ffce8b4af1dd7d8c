/*
 * Robolectric tests for the notes screen, opened from the subject index's notes layout and from
 * the dashboard's Notes function. notesShown waits until the notes WebView has loaded data or a
 * toast has appeared, and returns the loaded HTML, or null when nothing was loaded.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A subject's notes, from the subject index and from the openAllNotes function. */
@RunWith(RobolectricTestRunner.class)
public class LearnNotesTest {

    @Before
    public void freshDevice() throws Exception {
        LearnSubjectIndexTest.freshClicks();
    }

    static String notesShown(Activity notes) {
        WebView web = notes.findViewById(R.id.notes_web_view);
        // Either condition ends the wait: a subject without notes produces only a toast, so
        // waiting for loaded data alone would always run out.
        assertTrue(TestApp.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null || ShadowToast.getTextOfLatestToast() != null, 20));
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void indexAndDashboardFunctionOpenTheSubjectsNotes() {
        Topic_Data_Activity index = LearnSubjectIndexTest.openFromPrepareTab();
        LearnSubjectIndexTest.tap(index.findViewById(R.id.read_notes_layout));
        Activity notes = TestApp.next(index);
        assertEquals(WebViewNotes.class, notes.getClass());
        assertTrue(notesShown(notes).contains("The cell membrane is a phospholipid bilayer"));

        // Opened from the dashboard, the notes start with the General Physiology heading.
        assertTrue(notesShown(HomeJobsTest.open("Notes")).startsWith("<h2>General Physiology</h2>"));
    }

    @Test
    public void subjectWithoutNotesSaysSo() {
        Topic_Data_Activity index = (Topic_Data_Activity) HomeJobsTest.open("Past year MCQs");
        LearnSubjectIndexTest.tap(index.findViewById(R.id.read_notes_layout));
        // The past-year subject loads no notes, so null comes back and the toast explains why.
        assertNull(notesShown(TestApp.next(index)));
        assertEquals("Notes are not available yet", ShadowToast.getTextOfLatestToast());
    }
}
