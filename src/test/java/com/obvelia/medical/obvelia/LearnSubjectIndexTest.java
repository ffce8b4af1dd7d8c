/*
 * Robolectric tests for a subject's study index, with shared helpers that the other screen tests
 * reuse. texts lays a RecyclerView out at a fixed size so that its rows get view holders, then
 * reads one view's text per row. click relies on texts having laid the list out before it looks up
 * a holder. tap lets the looper run after each click. openFromPrepareTab signs in, launches home
 * and taps the Prepare tab, then waits for 8 rows. The tests cover chips, locked and future
 * modules, language, lesson progress and the resume card.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A subject's study index, from the Prepare tab of the home screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LearnSubjectIndexTest {

    /** Lays the list out and returns the texts of its rows' view (id) in order. */
    static List<String> texts(RecyclerView list, int id) {
        // An exact 1080 by 20000 layout is tall enough here for every row to be bound. A row left
        // without a holder shows up as null in the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            texts.add(holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the row's view (id), or the row itself for 0. */
    static void click(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition only finds laid-out rows, so the list is laid out
        // first; the texts are discarded.
        texts(list, R.id.text);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Chips are tapped with id 0, whole; index rows pass R.id.row.
        tap(id == 0 ? row : row.findViewById(id));
    }

    /**
     * Taps the view and lets the main looper run, as a device does between taps (ButterKnife's
     * click listeners ignore a tap until the looper has run after the previous one).
     */
    static void tap(View view) {
        view.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    /** A new test starts as a freshly started device: Robolectric drops the looper's queue between tests, ButterKnife's re-enabling post with it. */
    @Before
    public void freshDevice() throws Exception {
        freshClicks();
    }

    static void freshClicks() throws Exception {
        // TestApp.enableTaps clears any state left over from ButterKnife's click debounce.
        TestApp.enableTaps();
    }

    static Topic_Data_Activity openFromPrepareTab() {
        TestApp.signIn();
        return prepareTab(TestApp.launch());
    }

    /** Taps the home screen's Prepare tab and waits for the server's index. */
    static Topic_Data_Activity prepareTab(Activity home) {
        tap(home.findViewById(R.id.footer_layout_home_prepare_view_linear));
        Topic_Data_Activity index = (Topic_Data_Activity) TestApp.next(home);
        // The test fails unless the adapter holds exactly 8 rows within the limit of 20.
        assertTrue("the server's list arrives", TestApp.waitFor(() -> index.recyclerViewMain.getAdapter() != null
                && index.recyclerViewMain.getAdapter().getItemCount() == 8, 20));
        return index;
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void prepareTabShowsTheSubjectsVideosModulesChipsAndIndex() {
        Topic_Data_Activity index = openFromPrepareTab();
        RecyclerView list = index.recyclerViewMain;
        assertEquals("[Transport across the Cell Membrane, Cell membrane MCQs, Membrane transport MCQs, Action potential MCQs, Synaptic Transmission, "
                + "Synapse MCQs, The Cardiac Cycle, Renal Clearance]", texts(list, R.id.text).toString());
        assertEquals("General Physiology", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.section_header)).getText());
        // positStrings maps a row position to its section name; row 3 falls under "Nerve and
        // Muscle".
        assertEquals("Nerve and Muscle", index.positStrings.get(3));
        assertEquals("4", ((TextView) index.findViewById(R.id.video_count)).getText());
        assertEquals("8", ((TextView) index.findViewById(R.id.qbank_count)).getText());
        assertEquals("3", ((TextView) index.findViewById(R.id.treaser_count)).getText());
        RecyclerView chips = index.findViewById(R.id.filters);
        assertEquals("[All, Videos, MCQs, Completed, In Progress, Not Started, Downloaded, New]", texts(chips, R.id.text).toString());

        // Chip "Videos" keeps the videos only.
        click(chips, 1, 0);
        // The filtered list is rebuilt later, so the test waits for it to be visible again with 4
        // entries.
        assertTrue(TestApp.waitFor(() -> index.recyclerViewMain.getVisibility() == View.VISIBLE && index.mcqTabValuesArrayList.size() == 4, 10));
        assertEquals("[Transport across the Cell Membrane, Synaptic Transmission, The Cardiac Cycle, Renal Clearance]", texts(list, R.id.text).toString());

        // The section index popup lists the server's sections.
        tap(index.findViewById(R.id.tvPrgressTextDetail));
        // The section popup's list id comes from the com.obvelia.physiology R class, not the app's
        // own.
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.obvelia.physiology.R.id.recycler) != null, 10));
        RecyclerView sections = ShadowDialog.getLatestDialog().findViewById(com.obvelia.physiology.R.id.recycler);
        assertEquals(4, sections.getAdapter().getItemCount());
    }

    @Test
    public void freeModuleOpensLockedOneShowsPlansAndLanguageIsSavedOnTheServer() {
        Topic_Data_Activity index = openFromPrepareTab();
        // Row 3 (Action potential MCQs) needs a subscription; the popup's head3 leads to Packages.
        click(index.recyclerViewMain, 3, R.id.row);
        assertEquals("This module is available only for subscribers.", dialogText(R.id.head1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.head3));
        assertEquals(Packages.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // Row 5 (Synapse MCQs) is not live yet, and the popup gives its date.
        click(index.recyclerViewMain, 5, R.id.row);
        assertEquals("This module will go live on 10 Jan 2027", dialogText(R.id.head1));

        click(index.recyclerViewMain, 1, R.id.row);
        Intent module = shadowOf(index).getNextStartedActivity();
        assertEquals(MCQBankTakeTest.class.getName(), module.getComponent().getClassName());
        assertEquals(201, module.getIntExtra("subjectId", 0));
        assertEquals("Cell membrane MCQs", module.getStringExtra("headInf"));

        // The language switch stores languageID 2 under the "physiology" preferences, where 1 is
        // the default read here. The reloaded index then has one Hinglish row.
        tap(index.findViewById(R.id.switch_toggle_engl));
        assertTrue(TestApp.waitFor(() -> index.getSharedPreferences("physiology", Context.MODE_PRIVATE).getInt(Constant.languageID, 1) == 2
                && index.mcqTabValuesArrayList.size() == 1, 20));
        assertEquals("[Cell membrane MCQs (Hinglish)]", texts(index.recyclerViewMain, R.id.text).toString());
    }

    @Test
    public void aLessonWatchedToTheEndShowsItsPercentageWhenTheIndexIsRefreshed() {
        Pref.Companion.setPrefs(null); // a new process: the first screen that needs Pref sets it
        TestApp.signIn();
        Activity home = TestApp.launch();
        ActivityController<VideoActivity> lesson = VideoWatchTest.tapLesson(prepareTab(home), "Renal Clearance");
        assertTrue(TestApp.waitFor(() -> lesson.get().player != null && lesson.get().player.getDuration() > 0, 20));
        // Seeks to 4000 ms and pauses. A condition that never holds makes waitFor simply let its
        // limit of 1 pass.
        lesson.get().seekTo(4000);
        lesson.pause();
        TestApp.waitFor(() -> false, 1);
        VideoWatchTest.closeAll();
        Topic_Data_Activity index = prepareTab(home);
        // A condition that never holds just lets time pass for the server's answer.
        TestApp.waitFor(() -> false, 3); // the server's index replaces the stored one
        // The status text is read at the same position as the "Renal Clearance" row, since both
        // lists come from one layout.
        int renal = texts(index.recyclerViewMain, R.id.text).indexOf("Renal Clearance");
        assertEquals("100%", texts(index.recyclerViewMain, R.id.status_text).get(renal));
    }

    @Test
    public void resumeCardOpensTheModuleLastStartedFromTheDashboardFunction() {
        TestApp.signIn();
        Activity home = TestApp.launch();
        // Starting the module with subjectId 202 and fromPrepare 1 makes it the last one started,
        // which the resume card then shows.
        Intent first = new Intent(home, MCQBankTakeTest.class).putExtra("subjectId", 202).putExtra("fromPrepare", 1);
        MCQBankTakeTest module = (MCQBankTakeTest) TestApp.start(first);
        assertTrue(TestApp.waitFor(() -> module.mcqStart != null, 20));

        Topic_Data_Activity index = (Topic_Data_Activity) HomeJobsTest.tap(HomeJobsTest.home(), "Subjects");
        assertTrue(TestApp.waitFor(() -> index.findViewById(R.id.resume_linear).getVisibility() == View.VISIBLE, 20));
        assertEquals("Membrane transport MCQs", ((TextView) index.findViewById(R.id.text2)).getText());
        tap(index.findViewById(R.id.cardview));
        // The card tap must start an activity for module 202.
        Intent resumed = shadowOf(index).getNextStartedActivity();
        assertNotNull(resumed);
        assertEquals(202, resumed.getIntExtra("subjectId", 0));
    }
}
