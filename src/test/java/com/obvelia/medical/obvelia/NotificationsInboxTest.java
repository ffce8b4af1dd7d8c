/*
 * Robolectric tests of the Notifications activity. It fills a RecyclerView with the server's
 * notices and stores them through DatabaseOperationsMain with a read flag. A tapped row sets its
 * flag and starts the screen it targets. The tests reopen the inbox to check that the stored flag
 * survives, both in the row colour (white for read, light_red for unread) and after the notices
 * are fetched again. They also check that a user whose course has no notices gets the
 * EmptyNotification fragment. Sign-in, home, rows, texts and started intents come from TestApp and
 * HomeJobsTest.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.EmptyNotification;
import com.obvelia.medical.obvelia.packages.Packages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications inbox, opened by the bell on home. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxTest {

    @Before
    public void clicksOpen() throws Exception {
        // Runs the same setup as HomeJobsTest before each test.
        HomeJobsTest.clicksOpen();
    }

    @Test
    public void bellOpensTheServersNoticesAndATapMarksTheRowReadAndOpensItsTarget() {
        TestApp.signIn();
        MainActivity home = HomeJobsTest.home();
        // The bell's click is performed directly. HomeJobsTest.started returns the intent it
        // queued, and that intent is then started by hand.
        home.findViewById(R.id.relNotification).performClick();
        Intent bell = HomeJobsTest.started(home);
        assertEquals(Notifications.class.getName(), bell.getComponent().getClassName());
        FragmentActivity inbox = (FragmentActivity) TestApp.start(bell);
        // The count is awaited because the list fills only after the server replies; two rows are
        // expected for the seed user's course.
        assertTrue(TestApp.waitFor(() -> inbox.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) inbox.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2, 15));
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        View newest = HomeJobsTest.row(list, 0);
        assertEquals("Physiology complete plan", HomeJobsTest.text(newest, R.id.title));
        assertEquals("14 Dec 2026", HomeJobsTest.text(newest, R.id.date));
        // Before the tap the first stored notice reads 0. Afterwards it reads 1 while the second
        // still reads 0, so the tap marks only its own row.
        assertEquals(0, new DatabaseOperationsMain().getNotifications(TestApp.app()).get(0).getRead());
        newest.performClick();
        Intent target = HomeJobsTest.started(inbox);
        assertEquals(Packages.class.getName(), target.getComponent().getClassName());
        // The target intent leads to a package page whose HTML must name the plan given in the
        // row's title.
        assertTrue(HomeJobsTest.packagePage(target).contains("<h3>Physiology Complete</h3>"));
        assertEquals(1, new DatabaseOperationsMain().getNotifications(TestApp.app()).get(0).getRead());
        assertEquals(0, new DatabaseOperationsMain().getNotifications(TestApp.app()).get(1).getRead());

        // Opened again, the inbox shows the stored rows, the one read in white.
        FragmentActivity again = (FragmentActivity) TestApp.start(new Intent(TestApp.app(), Notifications.class));
        assertTrue(TestApp.waitFor(() -> again.findViewById(R.id.recycler_view) != null, 5));
        RecyclerView stored = again.findViewById(R.id.recycler_view);
        assertEquals(2, stored.getAdapter().getItemCount());
        // Row colours follow the stored flags: row 0 was read and is white, row 1 was not and is
        // light_red.
        assertEquals(again.getResources().getColor(R.color.white), shade(HomeJobsTest.row(stored, 0)));
        assertEquals(again.getResources().getColor(R.color.light_red), shade(HomeJobsTest.row(stored, 1)));
    }

    @Test
    public void aNoticeReadStaysReadWhenTheInboxIsFetchedAgain() {
        TestApp.signIn();
        FragmentActivity inbox = (FragmentActivity) TestApp.start(new Intent(TestApp.app(), Notifications.class));
        assertTrue(TestApp.waitFor(() -> inbox.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) inbox.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2, 15));
        HomeJobsTest.row(inbox.findViewById(R.id.recycler_view), 0).performClick();
        HomeJobsTest.started(inbox);

        // Opened again, the inbox fetches the notices once more; the one read stays read.
        TestApp.start(new Intent(TestApp.app(), Notifications.class));
        // Only the second of the two instances started is inspected, after the fetch it starts has
        // had time to finish.
        FragmentActivity later = (FragmentActivity) TestApp.start(new Intent(TestApp.app(), Notifications.class));
        // The lambda never returns true, so this waits out the full time.
        TestApp.waitFor(() -> false, 3); // the server's notices replace the stored ones
        RecyclerView list = later.findViewById(R.id.recycler_view);
        // After the refetch the first notice still reads 1 and is drawn white, so the fresh server
        // data does not clear the local read flag.
        assertEquals(1, new DatabaseOperationsMain().getNotifications(TestApp.app()).get(0).getRead());
        assertEquals(0, new DatabaseOperationsMain().getNotifications(TestApp.app()).get(1).getRead());
        assertEquals(later.getResources().getColor(R.color.white), shade(HomeJobsTest.row(list, 0)));
    }

    /**
     * Reads the background colour of the row's linear view. The cast needs a plain ColorDrawable
     * there; any other drawable fails the test with a ClassCastException.
     */
    static int shade(View row) {
        return ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.linear).getBackground()).getColor();
    }

    @Test
    public void withNoNoticesForTheCourseTheEmptyStateShows() {
        User user = TestApp.signIn();
        // Saving the user with course 2 through insertUser makes the inbox ask for that course. No
        // notices exist for it, so the empty-state fragment must appear in place of the list.
        user.setCourseId(2);
        new DataHandlerUser().insertUser(user, TestApp.app(), TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE), 0, TestApp.app());
        FragmentActivity inbox = (FragmentActivity) TestApp.start(new Intent(TestApp.app(), Notifications.class));
        assertTrue(TestApp.waitFor(() -> inbox.getSupportFragmentManager().findFragmentByTag(EmptyNotification.class.getName()) != null, 15));
        assertNotNull(inbox.getSupportFragmentManager().findFragmentByTag(EmptyNotification.class.getName()).getView());
    }
}
