/*
 * Robolectric tests of FacultyDisplayAct, the search screen opened from home and from
 * Prepare_Activity. Typing into its EditText filters the results in a RecyclerView, and a tapped
 * result starts the screen it names: VideoActivity, MCQBankTakeTest or DoubtActivity. Clearing the
 * text shows the results opened so far, newest first, which is how the tests check that results
 * are kept as recent. Pref's prefs object is reset before each test, and opened players are closed
 * after it.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from home and from the Tests screen; a result opens the lesson or module it names. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void clicksOpen() throws Exception {
        HomeJobsTest.clicksOpen();
        // Pref's prefs object is set to null so no state from an earlier test carries over.
        Pref.Companion.setPrefs(null);
    }

    @After
    public void close() {
        // Closes every player added to VideoWatchTest.opened, even when a test fails partway.
        VideoWatchTest.closeAll();
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for 0 results cannot pass before the
     * list exists.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeSearchFindsTheCoursesLessonsAndModulesOpensEachAndKeepsThemAsRecent() {
        TestApp.signIn();
        MainActivity home = HomeJobsTest.home();
        home.findViewById(R.id.search_main).performClick();
        Activity search = TestApp.next(home);
        assertEquals(FacultyDisplayAct.class, search.getClass());
        EditText text = search.findViewById(R.id.faculty_display_search_text);
        RecyclerView results = search.findViewById(R.id.faculty_display_list);
        // A fresh screen has no recent results yet, so the list is empty.
        assertEquals("nothing searched yet", 0, count(results));

        // a lesson found opens in the player
        text.setText("cardiac");
        assertTrue(TestApp.waitFor(() -> count(results) == 1, 15));
        View lesson = HomeJobsTest.row(results, 0);
        assertEquals("The Cardiac Cycle", HomeJobsTest.text(lesson, R.id.text1));
        lesson.performClick();
        VideoActivity player = (VideoActivity) TestApp.start(HomeJobsTest.started(search));
        // The player is registered so closeAll can end it here, and in the After hook if a later
        // check fails.
        VideoWatchTest.opened.add(player);
        assertTrue(TestApp.waitFor(() -> "The Cardiac Cycle".equals(player.title.getText().toString()), 20));
        VideoWatchTest.closeAll();

        // a module found opens its cards
        text.setText("membrane");
        // "membrane" matches three results, and the module is row 1.
        assertTrue(TestApp.waitFor(() -> count(results) == 3, 15));
        View module = HomeJobsTest.row(results, 1);
        assertEquals("Cell membrane MCQs", HomeJobsTest.text(module, R.id.text1));
        module.performClick();
        MCQBankTakeTest cards = (MCQBankTakeTest) TestApp.start(HomeJobsTest.started(search));
        assertTrue(TestApp.waitFor(() -> cards.mcqStart != null, 20));
        // 201 is the sub-topic id the stub server gives that module.
        assertEquals(201, cards.mcqStart.getSubTopicID());

        text.setText("nothing like this");
        assertTrue(TestApp.waitFor(() -> count(results) == 0, 15));
        assertEquals(View.VISIBLE, search.findViewById(R.id.faculty_display_no_result).getVisibility());
        text.setText("");
        // Empty text brings back the two results opened so far, with the module first as the one
        // opened last; the no-result view hides again.
        assertEquals(2, count(results));
        assertEquals("Cell membrane MCQs", HomeJobsTest.text(HomeJobsTest.row(results, 0), R.id.text1));
        assertEquals(View.GONE, search.findViewById(R.id.faculty_display_no_result).getVisibility());
    }

    @Test
    public void aResultWithNoValueIsKeptAsRecent() {
        TestApp.signIn();
        MainActivity home = HomeJobsTest.home();
        home.findViewById(R.id.search_main).performClick();
        Activity search = TestApp.next(home);
        EditText text = search.findViewById(R.id.faculty_display_search_text);
        RecyclerView results = search.findViewById(R.id.faculty_display_list);
        // "doubts" matches a single result with no value. Opening it must still start
        // DoubtActivity, and it must be kept as recent.
        text.setText("doubts");
        assertTrue(TestApp.waitFor(() -> count(results) == 1, 15));
        HomeJobsTest.row(results, 0).performClick();
        assertEquals(DoubtActivity.class.getName(), HomeJobsTest.started(search).getComponent().getClassName());
        text.setText("");
        assertEquals(1, count(results));
        assertEquals("My doubts", HomeJobsTest.text(HomeJobsTest.row(results, 0), R.id.text1));
    }

    @Test
    public void theTestsScreenSearchOpensSearch() {
        TestApp.signIn();
        Activity tests = TestApp.start(new Intent(TestApp.app(), Prepare_Activity.class));
        // The search control of the Tests screen opens the same FacultyDisplayAct as home's does.
        tests.findViewById(R.id.search_main).performClick();
        assertEquals(FacultyDisplayAct.class, TestApp.next(tests).getClass());
    }
}
