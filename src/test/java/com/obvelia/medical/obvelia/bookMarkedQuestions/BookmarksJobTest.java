package com.obvelia.medical.obvelia.bookMarkedQuestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.Daily_Update_Web_View_Activity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataProvider;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkTestSecondFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** My bookmarks (BookMarkQuestions from the home bookmark icon) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksJobTest {

    /**
     * The account these tests sign in with (stubs/server/seed/users.json), holding the same seed
     * bookmarks as the seed user (ids 201 to 211 in stubs/server/seed/bookmarks.json): the seed
     * user's list also holds what other areas' tests bookmark, and these tests change it.
     */
    static final int ID = 6;
    static final String EMAIL = "kavya@example.com";
    static final String NAME = "Kavya Nair";
    static final String API_KEY = "Kv7NairKeyBm3Xc9Qw2Er8Ty4Ui6Op1As5Df0GhZ";

    /** Signs in this class's account, starts the app and taps the bookmark icon on the home screen. */
    public static BookMarkQuestions openBookmarks() {
        TestApp.signIn(ID, EMAIL, NAME, API_KEY);
        Activity main = TestApp.launch();
        click(main.findViewById(R.id.bookmark_main));
        return (BookMarkQuestions) TestApp.next(main);
    }

    /** The row a list shows at the position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the row shows the view: it and every view between it and the row are visible. */
    static boolean shown(View row, int id) {
        for (View view = row.findViewById(id); view != row; view = (View) view.getParent()) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static boolean shows(RecyclerView list, int rows) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife ignores taps until a runnable it posts on the main looper has run; a test that
     * ended before it ran leaves taps off for the tests after it, as a device never would.
     */
    @Before
    public void tapsOn() throws Exception {
        enableTaps();
    }

    public static void enableTaps() throws Exception {
        TestApp.enableTaps();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void learningTabSyncsOpensUnbookmarksAndDeletesSubjects() {
        final BookMarkQuestions screen = openBookmarks();
        final BookMarkFirstFragment tabs = screen.bookDiscriptionFragment;
        assertTrue(TestApp.waitFor(() -> shows(tabs.learningFragment.recyclerViewMain, 3), 10));
        View section = row(tabs.learningFragment.recyclerViewMain, 1);
        assertEquals("Nerve Muscle", text(section, R.id.package_list_textView2));
        assertEquals("2 bookmarks", text(section, R.id.package_list_textView3));

        section.performClick();
        idle();
        final BookMarkSecondFragment items = (BookMarkSecondFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayoutTwo);
        assertTrue(TestApp.waitFor(() -> shows(items.recyclerView, 2), 10));
        View question = row(items.recyclerView, 0);
        assertEquals("Action Potential", text(question, R.id.mainText));
        assertEquals("The absolute refractory period is due to?", text(question, R.id.package_list_textView2));
        question.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Daily_Update_Web_View_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("bookmark@@204", page.getStringExtra("function"));
        row(items.recyclerView, 1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("503", play.getStringExtra("subjectId"));

        // unbookmark the question: gone here, and the server counts 1 on return
        question.findViewById(R.id.bookmark_linear).performClick();
        assertTrue(TestApp.waitFor(() -> shows(items.recyclerView, 1), 10));
        screen.onBackPressed();
        assertTrue(TestApp.waitFor(() -> shows(tabs.learningFragment.recyclerViewMain, 3)
                && text(row(tabs.learningFragment.recyclerViewMain, 1), R.id.package_list_textView3).equals("1 bookmark"), 10));

        // edit mode: tick Blood and delete it
        click(tabs.getView().findViewById(R.id.edit));
        row(tabs.learningFragment.recyclerViewMain, 2).performClick();
        assertEquals(View.VISIBLE, tabs.delete_bookmarks.getVisibility());
        click(tabs.delete_bookmarks);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitFor(() -> shows(tabs.learningFragment.recyclerViewMain, 2), 10));
        assertEquals(0, BookMarkQuestions.editFlag);

        // what the server now holds: the list as a fresh device gets it
        new DataProvider().getDataBaseManager(screen).execSQL("delete from bookMarkQuestions");
        tabs.setPager();
        assertTrue(TestApp.waitFor(() -> tabs.learningFragment.recyclerViewMain.getAdapter() != null, 10));
        assertEquals(2, tabs.learningFragment.recyclerViewMain.getAdapter().getItemCount());
        assertEquals("1 bookmark", text(row(tabs.learningFragment.recyclerViewMain, 1), R.id.package_list_textView3));
    }

    @Test
    public void sectionSearchIndexAndFilters() {
        final BookMarkQuestions screen = openBookmarks();
        final BookMarkFirstFragment tabs = screen.bookDiscriptionFragment;
        assertTrue(TestApp.waitFor(() -> tabs.learningFragment.recyclerViewMain.getAdapter() != null, 10));
        row(tabs.learningFragment.recyclerViewMain, 0).performClick();
        idle();
        final BookMarkSecondFragment items = (BookMarkSecondFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayoutTwo);
        assertTrue(TestApp.waitFor(() -> shows(items.recyclerView, 3), 10));
        View second = row(items.recyclerView, 1);
        assertTrue("a topic's second bookmark shows its text", shown(second, R.id.package_list_textView2)
                && text(second, R.id.package_list_textView2).length() > 0);
        // a row the list reuses for a question with no image and no status line shows that question alone
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = items.recyclerView.getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder(items.recyclerView, adapter.getItemViewType(1));
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(reused, 2);
        assertEquals("Main intracellular cation?", text(reused.itemView, R.id.package_list_textView2));
        assertEquals("", text(reused.itemView, R.id.package_list_textView4));

        // index: one entry per topic, with its count; a tap closes the index
        click(items.getView().findViewById(R.id.filter));
        Dialog index = ShadowDialog.getLatestDialog();
        ListView entries = index.findViewById(com.obvelia.physiology.R.id.recycler_view);
        assertEquals(2, entries.getAdapter().getCount());
        View bodyFluids = entries.getAdapter().getView(1, null, entries);
        assertEquals("Body Fluids (1)", text(bodyFluids, R.id.text));
        bodyFluids.findViewById(R.id.linearLayout).performClick();
        assertTrue(!index.isShowing());

        // filters: All, Videos, QBank; QBank leaves the two questions
        RecyclerView chips = items.getView().findViewById(R.id.filters);
        assertNotNull("the filter chips have no adapter", chips.getAdapter());
        assertEquals(3, chips.getAdapter().getItemCount());
        View qbank = row(chips, 2);
        assertEquals("QBank", text(qbank, R.id.text));
        qbank.performClick();
        assertEquals(2, items.recyclerView.getAdapter().getItemCount());

        // search within the filter, then a search with no result
        ((TextView) items.getView().findViewById(R.id.toolbar_search_editText)).setText("atp");
        assertEquals(1, items.recyclerView.getAdapter().getItemCount());
        assertEquals("Which transport needs ATP directly?", text(row(items.recyclerView, 0), R.id.package_list_textView2));
        ((TextView) items.getView().findViewById(R.id.toolbar_search_editText)).setText("renal");
        assertEquals(View.VISIBLE, items.getView().findViewById(com.obvelia.physiology.R.id.no_result_found_layout).getVisibility());
    }

    @Test
    public void cancellingASearchAfterAFilteredQuestionShowsTheWholeSectionAgain() {
        TestApp.signIn(ID, EMAIL, NAME, API_KEY);
        Activity main = TestApp.launch();
        click(main.findViewById(R.id.bookmark_main));
        ActivityController<BookMarkQuestions> controller = Robolectric.buildActivity(BookMarkQuestions.class, shadowOf(main).getNextStartedActivity()).setup();
        final BookMarkQuestions screen = controller.get();
        final BookMarkFirstFragment tabs = screen.bookDiscriptionFragment;
        assertTrue(TestApp.waitFor(() -> tabs.learningFragment.recyclerViewMain.getAdapter() != null, 10));
        row(tabs.learningFragment.recyclerViewMain, 0).performClick();
        idle();
        final BookMarkSecondFragment items = (BookMarkSecondFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayoutTwo);
        assertTrue(TestApp.waitFor(() -> shows(items.recyclerView, 3), 10));

        // QBank, open its first question and come back: the section reloads with the filter
        row(items.getView().findViewById(R.id.filters), 2).performClick();
        assertEquals(2, items.recyclerView.getAdapter().getItemCount());
        row(items.recyclerView, 0).performClick();
        assertEquals(Daily_Update_Web_View_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().start().resume();
        TestApp.waitFor(() -> false, 2);
        assertEquals(2, items.recyclerView.getAdapter().getItemCount());

        // a search, then cancel: the filter is back to All and so is the whole section
        click(items.getView().findViewById(R.id.search_layout));
        ((TextView) items.getView().findViewById(R.id.toolbar_search_editText)).setText("atp");
        assertEquals(1, items.recyclerView.getAdapter().getItemCount());
        click(items.getView().findViewById(R.id.toolbar_search_cancel));
        assertEquals("All", items.filter);
        assertEquals(3, items.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void testsAndTreasuresTabs() {
        final BookMarkQuestions screen = openBookmarks();
        final BookMarkFirstFragment tabs = screen.bookDiscriptionFragment;
        tabs.pager.setCurrentItem(1);
        assertTrue(TestApp.waitFor(() -> shows(tabs.testFragment.recyclerViewMain, 2), 10));
        View paper = row(tabs.testFragment.recyclerViewMain, 0);
        assertEquals("Grand Test 1", text(paper, R.id.package_list_textView2));
        assertEquals("2 questions", text(paper, R.id.package_list_textView3));
        paper.performClick();
        idle();
        final BookMarkTestSecondFragment questions = (BookMarkTestSecondFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayoutTwo);
        assertTrue(TestApp.waitFor(() -> shows(questions.recyclerView, 2), 10));
        assertTrue("a bookmarked question shows its text", shown(row(questions.recyclerView, 1), R.id.package_list_textView2));
        RecyclerView chips = questions.getView().findViewById(R.id.filters);
        assertTrue("the paper shows its subject chips", shown(questions.getView(), R.id.filters));
        assertEquals(3, chips.getAdapter().getItemCount());
        row(chips, 2).performClick();
        assertEquals(1, questions.recyclerView.getAdapter().getItemCount());
        row(questions.recyclerView, 0).performClick();
        assertEquals("bookmark@@206", shadowOf(screen).getNextStartedActivity().getStringExtra("function"));
        // unbookmark the chip's only question: its chip goes, and the list is back to All
        row(questions.recyclerView, 0).findViewById(R.id.bookmark_linear).performClick();
        assertTrue(TestApp.waitFor(() -> chips.getAdapter().getItemCount() == 2, 10));
        assertEquals(1, questions.recyclerView.getAdapter().getItemCount());
        assertEquals("All", text(row(chips, 0), R.id.text));
        screen.onBackPressed();

        tabs.pager.setCurrentItem(2);
        assertTrue(TestApp.waitFor(() -> shows(tabs.bookFragment.recyclerViewMain, 2), 10));
        View subject = row(tabs.bookFragment.recyclerViewMain, 1);
        assertEquals("Nerve Muscle", text(subject, R.id.package_list_textView2));
        subject.performClick();
        Intent treasures = shadowOf(screen).getNextStartedActivity();
        assertEquals(Treasures.class.getName(), treasures.getComponent().getClassName());
        assertEquals(2, treasures.getIntExtra("subjectId", 0));
        assertEquals(1, treasures.getIntExtra("Bookmarked", 0));
    }
}
