package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G9: search from home and from the Tests screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void clicksOpen() throws Exception {
        HomeJobsTest.clicksOpen();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void g9HomeSearchFindsTheCoursesEntriesOpensOneAndKeepsItAsRecent() {
        TestApp.signIn();
        MainActivity home = HomeJobsTest.home();
        home.findViewById(R.id.search_main).performClick();
        Activity search = TestApp.next(home);
        assertEquals(FacultyDisplayAct.class, search.getClass());
        EditText text = search.findViewById(R.id.faculty_display_search_text);
        RecyclerView results = search.findViewById(R.id.faculty_display_list);
        assertEquals("nothing searched yet", 0, count(results));
        text.setText("cardiac");
        assertTrue(TestApp.waitFor(() -> count(results) == 2, 15));
        View first = HomeJobsTest.row(results, 0);
        assertEquals("Cardiac cycle", HomeJobsTest.text(first, R.id.text1));
        first.performClick();
        assertEquals(Topic_Data_Activity.class.getName(), HomeJobsTest.started(search).getComponent().getClassName());
        text.setText("nothing like this");
        assertTrue(TestApp.waitFor(() -> count(results) == 0, 15));
        assertEquals(View.VISIBLE, search.findViewById(R.id.faculty_display_no_result).getVisibility());
        text.setText("");
        assertEquals(1, count(results));
        assertEquals("Cardiac cycle", HomeJobsTest.text(HomeJobsTest.row(results, 0), R.id.text1));
        assertEquals(View.GONE, search.findViewById(R.id.faculty_display_no_result).getVisibility());
    }

    @Test
    public void g9TheTestsScreenSearchOpensSearch() {
        TestApp.signIn();
        Activity tests = TestApp.start(new Intent(TestApp.app(), Prepare_Activity.class));
        tests.findViewById(R.id.search_main).performClick();
        assertEquals(FacultyDisplayAct.class, TestApp.next(tests).getClass());
    }
}
