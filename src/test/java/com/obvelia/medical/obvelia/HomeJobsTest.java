/*
 * These Robolectric tests cover the home screen, the drawer, More and the bottom bar, signed in as
 * the seed user. The helpers are shared by other test classes. home launches MainActivity after
 * accepting the disclaimer and waits for the server's three sections and its drawer rows. row
 * builds any list row by creating and binding a view holder itself. tap looks for a row by its
 * text in the drawer, the dashboard cells, the sticky bar and then More, clicks it and returns the
 * screen it opens. started idles the main looper and takes the next intent an activity fired, so
 * each click is followed by started to check where it routed.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.content.PackagesJobTest;
import com.obvelia.medical.obvelia.new_stats.OverallStatsActivity;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.packages.fragment.Package_Detail_Fragment;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** Home screen jobs and the bottom bar, from the start, signed in as the seed user. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void signedIn() throws Exception {
        // The click guard is reset before signing in, so that every test starts with taps enabled.
        clicksOpen();
        TestApp.signIn();
    }

    /**
     * ButterKnife's bound clicks let one click through until a static flag is reset by a handler
     * made on the first test's main looper; later tests get a new looper, so the flag is reset here.
     */
    static void clicksOpen() throws Exception {
        TestApp.enableTaps();
    }

    public static void acceptDisclaimer() {
        // "booleann" is the flag the disclaimer sets once accepted (see the disclaimer test);
        // setting it here keeps the dialog from covering home. commit writes synchronously, so the
        // next launch sees it.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putBoolean("booleann", true).commit();
    }

    /** The view of one row of a list, as the list makes it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is new on each call and detached from the list, so every call gives a new
        // view; clicking it runs whatever listeners the adapter set while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A cell of a home section. */
    static View cell(MainActivity home, int section, int position) {
        // Builds the section's row, then the cell inside that row's own list; cell(home, 0, 1) is
        // the second cell of the first section, the Bookmarks cell.
        return row((RecyclerView) row(home.findViewById(R.id.recycler_view_first), section).findViewById(R.id.home_row_list), position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searching from the decor view also finds ids outside the content view, such as those in
        // the drawer.
        return text(screen.getWindow().getDecorView(), id);
    }

    static Intent started(Activity activity) {
        // Advances the paused main looper by 300 ms, so that starts posted with a delay happen;
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    public static MainActivity home() {
        acceptDisclaimer();
        MainActivity home = (MainActivity) TestApp.launch();
        RecyclerView sections = home.findViewById(R.id.recycler_view_first);
        // Both the three sections and the drawer rows come from the server, so the wait ends only
        // when both have arrived.
        assertTrue("the dashboard never came", TestApp.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 3
                && ((LinearLayout) home.findViewById(R.id.tabs)).getChildCount() > 0, 15));
        return home;
    }

    /** Signed in as the seed user, from the launch: taps the server's row with this text (see tap) and returns the screen it opens. */
    public static Activity open(String text) {
        // Signs in again so callers from other test classes, which lack this class's @Before, work
        // too.
        TestApp.signIn();
        return tap(home(), text);
    }

    /**
     * Taps the server's row with this text where the user finds it: in the drawer, among the
     * dashboard's cells, in the sticky bar, else on More; returns the screen the tap opens.
     */
    public static Activity tap(MainActivity home, String text) {
        // The first match wins in the order drawer, dashboard, sticky bar, More, so a text found
        // on home never reaches More.
        LinearLayout drawer = home.findViewById(R.id.tabs);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (text(drawer.getChildAt(i), R.id.drawer_item_txt).equals(text)) {
                return tapped(home, drawer.getChildAt(i));
            }
        }
        RecyclerView sections = home.findViewById(R.id.recycler_view_first);
        for (int s = 0; s < sections.getAdapter().getItemCount(); s++) {
            RecyclerView cells = row(sections, s).findViewById(R.id.home_row_list);
            for (int c = 0; c < cells.getAdapter().getItemCount(); c++) {
                View cell = row(cells, c);
                // Some cells, such as the package cells, have no textView, so they are skipped.
                if (cell.findViewById(R.id.textView) != null && text(cell, R.id.textView).equals(text)) {
                    return tapped(home, cell);
                }
            }
        }
        RecyclerView bar = home.findViewById(R.id.bar);
        // The sticky bar fills on its own answer, which can come after the sections.
        assertTrue(TestApp.waitFor(() -> bar.getAdapter() != null, 15));
        for (int i = 0; i < bar.getAdapter().getItemCount(); i++) {
            View notice = row(bar, i);
            if (text(notice, R.id.sticky_bar_cell_name).equals(text)) {
                return tapped(home, notice);
            }
        }
        // Only a text found nowhere on home leads to More, and moreRow waits for its row.
        Activity more = more(home);
        View row = moreRow(more, text);
        assertNotNull("no row " + text, row);
        return tapped(more, row);
    }

    static Activity tapped(Activity screen, View row) {
        // The guard would drop a click that follows an earlier one, so it is reset before each
        // tap.
        TestApp.enableTaps();
        row.performClick();
        // TestApp.next returns the activity started from this screen, or null, which fails the
        // assertion below.
        Activity next = TestApp.next(screen);
        assertNotNull("the row opens nothing", next);
        return next;
    }

    /** More, as the user opens it: a tap on the drawer's icon while the drawer is open. */
    static Activity more(MainActivity home) {
        // The user swipes the drawer open (Robolectric draws no frames, so the tap's animation never settles).
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
        // The tap on the drawer icon must come while the drawer is open; started(home) then takes
        // the intent for More.
        TestApp.enableTaps();
        home.findViewById(R.id.icon_drawer).performClick();
        return TestApp.start(started(home));
    }

    /** The row of the More list with this text, once the list shows it; null if it never does. */
    static View moreRow(Activity more, String text) {
        ListView list = more.findViewById(R.id.more_list);
        // A one-element array lets the lambda hand out the row it found.
        View[] found = new View[1];
        TestApp.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter build a new row each time, and the adapter
                // is checked again on every pass.
                View row = list.getAdapter().getView(i, null, list);
                if (row.findViewById(R.id.drawer_item_txt) != null && text(row, R.id.drawer_item_txt).equals(text)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        }, 15);
        return found[0];
    }

    /** Starts the package screen the intent names and returns the page of the package it shows. */
    static String packagePage(Intent intent) {
        FragmentActivity packages = (FragmentActivity) TestApp.start(intent);
        String[] page = new String[1];
        assertTrue("the package never shows", TestApp.waitFor(() -> {
            Fragment shown = packages.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
            // Only a Package_Detail_Fragment with a view counts; any other fragment in the
            // container gives null, so the polling goes on.
            ShadowWebView.LoadDataWithBaseURL data = shown instanceof Package_Detail_Fragment && shown.getView() != null
                    ? shadowOf((WebView) shown.getView().findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL() : null;
            page[0] = data == null ? null : data.data;
            return page[0] != null;
        }, 15));
        return page[0];
    }

    @Test
    public void dashboardShowsTheServersSectionsThenTheCachedOnesAndCellsRouteByFunction() {
        MainActivity home = home();
        TestApp.assertIconFont(home.getWindow().getDecorView());
        assertEquals("Hello Asha Rao", text(home, R.id.text1));
        assertEquals("Keep going, one topic a day", text(home, R.id.text2));
        assertEquals("Physiology", text(home, R.id.tvHeading));
        View continueLearning = row(home.findViewById(R.id.recycler_view_first), 0);
        assertEquals("Continue learning", text(continueLearning, R.id.home_row_title));
        // Section 0 shows only active cells, 6 of them.
        assertEquals("only active cells", 6, ((RecyclerView) continueLearning.findViewById(R.id.home_row_list)).getAdapter().getItemCount());
        View bookmarks = cell(home, 0, 1);
        assertEquals("Bookmarks", text(bookmarks, R.id.textView));
        bookmarks.performClick();
        assertEquals(BookMarkQuestions.class.getName(), started(home).getComponent().getClassName());
        View plan = cell(home, 2, 0);
        assertEquals("Physiology complete plan", text(plan, R.id.package_adapter_text1));
        plan.performClick();
        Intent packages = started(home);
        assertEquals(Packages.class.getName(), packages.getComponent().getClassName());
        // A plan cell sends "packagesDirect", while the premium row and the plans cell send
        // "packages".
        assertEquals("packagesDirect", packages.getStringExtra("dashBoardType"));
        assertTrue(packagePage(packages).contains("<h3>Physiology Complete</h3>"));
        home.findViewById(R.id.rlProgressBars).performClick();
        assertEquals(OverallStatsActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.bookmark_main).performClick();
        assertEquals(BookMarkQuestions.class.getName(), started(home).getComponent().getClassName());

        // Next start: the stored dashboard shows before any answer arrives.
        MainActivity again = (MainActivity) TestApp.launch();
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.recycler_view_first)).getAdapter().getItemCount());
    }

    @Test
    public void progressHeaderCountsTheLessonsTheUserCompletes() {
        Pref.Companion.setPrefs(null); // a new process: the first screen that needs Pref sets it
        MainActivity home = home();
        // text3 reads "completed/total", for example "2/4".
        String[] lessons = text(home, R.id.text3).split("/");
        assertEquals("of the index's lessons", "4", lessons[1]);
        // tapLesson's result is taken with get(); the lesson is loaded before it is used.
        VideoActivity lesson = VideoWatchTest.loaded(VideoWatchTest.tapLesson(LearnSubjectIndexTest.prepareTab(home), "Transport across the Cell Membrane").get());
        // The player must report a duration before the lesson can be marked complete.
        assertTrue(TestApp.waitFor(() -> lesson.player.getDuration() > 0, 20));
        TestApp.enableTaps();
        lesson.mark_complete_layout.performClick();
        // The condition is never true, so this only runs the looper for 1 unit of waiting while
        // the completion is sent.
        TestApp.waitFor(() -> false, 1);
        VideoWatchTest.closeAll();
        MainActivity again = home();
        // From "2/4" the expected text becomes "3/4".
        String completed = (Integer.parseInt(lessons[0]) + 1) + "/4";
        assertTrue(TestApp.waitFor(() -> completed.equals(text(again, R.id.text3)), 15));
    }

    @Test
    public void answersTheServerRefusesLeaveTheStoredDashboardAndDrawer() {
        home();
        // Replaces the stored API key with one the server does not accept, so the server refuses
        // every answer on the next launch.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit()
                .putString(com.obvelia.medical.obvelia.Constant.Constant.apiKey, "AKeyTheServerNoLongerKnows0123456789").commit();
        MainActivity again = (MainActivity) TestApp.launch();
        // This wait always runs to its limit, giving the refused answers time to arrive.
        TestApp.waitFor(() -> false, 3);
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.recycler_view_first)).getAdapter().getItemCount());
        assertEquals("Asha Rao", text(again, R.id.name));
        assertEquals(9, ((LinearLayout) again.findViewById(R.id.tabs)).getChildCount());
    }

    @Test
    public void offlineShowsTheRetryDialogWhichLoadsTheDashboardOnceOnline() {
        acceptDisclaimer();
        ConnectivityManager connectivity = (ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting null makes the app see no
        // connection.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = (MainActivity) TestApp.launch();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry.findViewById(R.id.connection_error_dismiss));
        // OK while offline keeps the dialog open; after the network is restored, OK closes it and
        // loads the dashboard.
        retry.findViewById(R.id.ok).performClick();
        assertTrue("stays while offline", retry.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.findViewById(R.id.ok).performClick();
        assertFalse(retry.isShowing());
        RecyclerView sections = home.findViewById(R.id.recycler_view_first);
        assertTrue(TestApp.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 3, 15));
    }

    @Test
    public void disclaimerStaysUntilBothBoxesAreTickedAndOkThenNeverShowsAgain() {
        TestApp.launch();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        CheckBox first = disclaimer.findViewById(R.id.checkBox);
        View ok = disclaimer.findViewById(R.id.ok);
        first.setChecked(true);
        // With only the first box ticked, OK stays hidden.
        assertEquals(View.GONE, ok.getVisibility());
        // performClick runs even on a hidden view, so this checks that the click itself does not
        // close the dialog.
        ok.performClick();
        assertTrue(disclaimer.isShowing());
        ((CheckBox) disclaimer.findViewById(R.id.checkBox1)).setChecked(true);
        first.setChecked(false);
        ok.performClick();
        assertTrue("one box is not enough", disclaimer.isShowing());
        first.setChecked(true);
        // OK becomes visible only when both boxes are ticked.
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        assertFalse(disclaimer.isShowing());
        assertTrue(TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).getBoolean("booleann", false));
        TestApp.launch();
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog can still return the old dialog, so either null or that same dialog
        // means no new disclaimer.
        assertTrue("no disclaimer on the next start", latest == null || latest == disclaimer);
    }

    @Test
    public void drawerShowsProfileAndServerRowsWhichOpenTheirScreensAndPremiumOpensPackages() {
        MainActivity home = home();
        assertEquals("Asha Rao", text(home, R.id.name));
        assertEquals("PrepCash: 200", text(home, R.id.prepcash));
        assertEquals("Physiology", text(home, R.id.course));
        LinearLayout rows = home.findViewById(R.id.tabs);
        // The 9 children each pair an optional heading with a row; row 0 carries "My Details", row
        // 1 hides its heading, and row 5 begins "Help".
        assertEquals(9, rows.getChildCount());
        assertEquals("My Details", text(rows.getChildAt(0), R.id.drawer_title_heading));
        assertEquals("Help", text(rows.getChildAt(5), R.id.drawer_title_heading));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.llHeading).getVisibility());
        assertEquals("My bookmarks", text(rows.getChildAt(0), R.id.drawer_item_txt));
        rows.getChildAt(0).performClick();
        assertEquals(BookMarkQuestions.class.getName(), started(home).getComponent().getClassName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlPremiumCell).getVisibility());
        home.findViewById(R.id.rlPremiumCell).performClick();
        Intent packages = started(home);
        assertEquals(Packages.class.getName(), packages.getComponent().getClassName());
        assertEquals("packages", packages.getStringExtra("dashBoardType"));
        // Opening the drawer and tapping its icon must give the More screen.
        assertEquals("a tap while the drawer is open opens More", Activity_more.class, more(home).getClass());
    }

    @Test
    public void stickyBarShowsTheServersActiveNoticesAndATapRunsItsFunction() {
        MainActivity home = home();
        RecyclerView bar = home.findViewById(R.id.bar);
        assertTrue(TestApp.waitFor(() -> bar.getAdapter() != null, 15));
        // The server sends more notices, but the withdrawn one is filtered out, leaving 3.
        assertEquals("the withdrawn notice is left out", 3, bar.getAdapter().getItemCount());
        assertNotNull(bar.getOnFlingListener());
        View notice = row(bar, 0);
        assertEquals("Grand test this Sunday", text(notice, R.id.sticky_bar_cell_name));
        notice.performClick();
        assertEquals(Notifications.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void moreShowsTheProfileAndTheServersMenuWhoseRowsOpenTheirScreens() {
        Activity more = more(home());
        assertNotNull("the server's menu", moreRow(more, "Articles"));
        ListView list = more.findViewById(R.id.more_list);
        // Row 0 is the profile and the other 9 come from the server's menu.
        assertEquals(10, list.getAdapter().getCount());
        View profile = list.getAdapter().getView(0, null, list);
        assertEquals("Asha Rao", text(profile, R.id.drawer_item_txt));
        assertEquals("PrepCash: 200", text(profile, R.id.subtext));
        moreRow(more, "Notifications").performClick();
        assertEquals(Notifications.class.getName(), started(more).getComponent().getClassName());
    }

    @Test
    public void smallActionsShareRateBrowseCallTheServerAndOpenAsNotification() throws Exception {
        MainActivity home = home();
        // Section 1's cells, in order: share, rate, FAQ page, notify me, plans.
        cell(home, 1, 0).performClick();
        Intent share = started(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the text is read from that inner
        // intent.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Preparing for physiology? Try this app:\nhttps://play.google.com/store/apps/details?id="));
        cell(home, 1, 1).performClick();
        assertEquals("market://details?id=com.obvelia.physiology", started(home).getDataString());
        cell(home, 1, 2).performClick();
        assertEquals("https://www.quizapp.example/faqs.php", started(home).getDataString());
        // No browser runs, so the FAQ page is fetched directly.
        assertTrue(PackagesJobTest.fetch("https://www.quizapp.example/faqs.php").contains("<h3>Frequently asked questions</h3>"));
        // The server keeps state: the first call puts the user on the list, and the second reports
        // that the user is already on it.
        assertEquals("Done! You are number 1 on the list for the next batch.", callApi(home));
        assertEquals("You are already on the list for the next batch.", callApi(home));
        cell(home, 1, 4).performClick();
        Intent plans = started(home);
        assertEquals(Packages.class.getName(), plans.getComponent().getClassName());
        assertEquals("packages", plans.getStringExtra("dashBoardType"));
    }

    /** Taps the "notify me" cell and returns the message of the dialog that then shows. */
    static String callApi(MainActivity home) {
        // The previous dialog is kept so the wait only ends on a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        cell(home, 1, 3).performClick();
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null, 15));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApp.assertIconFont(dialog.getWindow().getDecorView());
        String message = ((TextView) dialog.findViewById(R.id.error_msg)).getText().toString();
        // Closing the dialog lets the next callApi start with no dialog showing.
        dialog.findViewById(R.id.ok).performClick();
        return message;
    }

    @Test
    public void bottomBarOpensPrepareTestsLiveClassesMoreAndHome() {
        MainActivity home = home();
        home.findViewById(R.id.footer_layout_home_prepare_view_linear).performClick();
        assertEquals(Topic_Data_Activity.class.getName(), started(home).getComponent().getClassName());
        // The prepare button also sets the static refresh field to 1.
        assertEquals(1, Topic_Data_Activity.refresh);
        home.findViewById(R.id.footer_layout_live_classes_view_linear).performClick();
        assertEquals(Prepare_Activity.class.getName(), started(home).getComponent().getClassName());
        assertFalse("home stays underneath", home.isFinishing());

        // Notifications finishes itself when it switches tabs, so a new instance is started for
        // each button.
        Activity notifications = TestApp.start(new Intent(TestApp.app(), Notifications.class));
        notifications.findViewById(R.id.footer_layout_live_classes_view_linear).performClick();
        assertEquals(Srp.class.getName(), started(notifications).getComponent().getClassName());
        assertTrue(notifications.isFinishing());
        notifications = TestApp.start(new Intent(TestApp.app(), Notifications.class));
        notifications.findViewById(R.id.footer_layout_profile_image_view_linear).performClick();
        assertEquals(Activity_more.class.getName(), started(notifications).getComponent().getClassName());
        notifications = TestApp.start(new Intent(TestApp.app(), Notifications.class));
        notifications.findViewById(R.id.footer_layout_home_image_view_linear).performClick();
        Intent back = started(notifications);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Home is reached with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is brought
        // forward and the screens above it are closed.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity more = TestApp.start(new Intent(TestApp.app(), Activity_more.class));
        more.findViewById(R.id.footer_layout_profile_image_view_linear).performClick();
        // More's own tab starts nothing.
        assertNull("More does not open itself", shadowOf(more).getNextStartedActivity());
    }
}
