/*
 * Drives the article screens end to end under Robolectric. Each test first resets the blog's
 * static paging state with freshProcess, then opens the screen from the home entry or from a
 * notification intent. It then polls TestApp.waitFor until the expected fragment fills
 * mainFragmentContainer. shown reads that current fragment and page reads the HTML last loaded
 * into the detail web view, so the assertions check what a user would see. The tests cover paging
 * the list from 30 to 33 rows and following an in-article link to the WebView activity, searching
 * stored articles, and opening articles by id, one of which yields no fragment.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.blog.fragment.BlogListFragment;
import com.obvelia.medical.obvelia.blog.fragment.BlogSearchFragment;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The article list (paged by 30 from articleList.php), search, one article and its links. */
@RunWith(RobolectricTestRunner.class)
public class BlogJobTest {

    /**
     * Returns null until a fragment has been added to mainFragmentContainer; the cast throws
     * ClassCastException for an activity that is not a FragmentActivity.
     */
    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    /**
     * Needs the detail fragment's view to exist already. An empty string stands for "nothing
     * loaded yet", so callers can use contains without a null check.
     */
    static String page(Fragment detail) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((android.webkit.WebView) detail.getView().findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    /** The blog keeps its paging state in statics, which a new app process starts afresh. */
    static void freshProcess() {
        // Resetting all three values lets each test start on the first page, whatever an earlier
        // test in the same JVM left behind.
        Blog.user = null;
        com.obvelia.medical.obvelia.Constant.Constant.blogAddFlag = 0;
        com.obvelia.medical.obvelia.Constant.Constant.lastBlogId = 0;
    }

    @Test
    public void listPagesOpensAnArticleAndItsLinks() throws Exception {
        freshProcess();
        final Activity blog = HomeJobsTest.open("Articles");
        // Waits for the adapter as well as the fragment, because the next lines call getItemCount,
        // which would throw on a null adapter.
        assertTrue(TestApp.waitFor(() -> shown(blog) instanceof BlogListFragment
                && ((RecyclerView) shown(blog).getView().findViewById(R.id.blog_container_recyclerView)).getAdapter() != null, 10));
        final RecyclerView list = shown(blog).getView().findViewById(R.id.blog_container_recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        // Scrolling to the last row of the first page, index 29, asks for more; the count then
        // goes from 30 to 33, so the next page adds three rows.
        list.scrollToPosition(29);
        assertTrue(TestApp.waitFor(() -> list.getAdapter().getItemCount() == 33, 10));

        list.scrollToPosition(0);
        // The wait's result is ignored; if row 0 is still not laid out, the null holder makes the
        // next line fail.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blog_recycler_view_adapter_read_more).performClick();
        TestApp.waitFor(() -> shown(blog) instanceof BlogDetailFragment, 5);
        String html = page(shown(blog));
        // Passing html as the message puts the whole loaded page into the failure report.
        assertTrue(html, html.contains("Key points on exercise physiology"));

        android.webkit.WebView web = shown(blog).getView().findViewById(R.id.blog_detail_content);
        // Calls the client as a tapped link would, so the address is expected to start the app's
        // WebView activity instead of loading in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://medical.exam-portal.example/blog/33");
        Intent link = shadowOf(blog).getNextStartedActivity();
        assertEquals(WebView.class.getName(), link.getComponent().getClassName());
        assertEquals("https://medical.exam-portal.example/blog/33", link.getStringExtra("url"));
        // fetch asks the test server for the same address, which shows the link leads to a real
        // article page.
        assertTrue(PackagesJobTest.fetch(link.getStringExtra("url")).contains("<h3>Exercise physiology made simple</h3>"));
    }

    @Test
    public void searchFindsStoredArticlesByTheirText() {
        freshProcess();
        final Activity blog = HomeJobsTest.open("Articles");
        assertTrue(TestApp.waitFor(() -> shown(blog) instanceof BlogListFragment, 10));
        shown(blog).getView().findViewById(R.id.toolbar_search).performClick();
        // The condition never holds, so this only lets a second pass so the search field can
        // appear after the toolbar tap.
        TestApp.waitFor(() -> false, 1);
        ((EditText) shown(blog).getView().findViewById(R.id.blog_search_text)).setText("cortex");
        shown(blog).getView().findViewById(R.id.blog_search_go).performClick();
        assertTrue(TestApp.waitFor(() -> shown(blog) instanceof BlogSearchFragment, 5));
        // blogArrayList is static on the fragment and is read directly; exactly one stored article
        // matches "cortex".
        assertEquals(1, BlogSearchFragment.blogArrayList.size());
        assertEquals("Adrenal cortex made simple", BlogSearchFragment.blogArrayList.get(0).getName());
    }

    @Test
    public void notificationOpensOneArticleAndSkipsAWithdrawnOne() {
        freshProcess();
        TestApp.signIn();
        Activity home = TestApp.launch();
        new NotificationHelper().nextIntent("SingleArticle", "SingleArticle", "5", home, "", 0, home);
        // TestApp.next yields the activity that the helper started from home.
        final Activity blog = TestApp.next(home);
        assertTrue(TestApp.waitFor(() -> shown(blog) instanceof BlogDetailFragment, 10));
        assertTrue(page(shown(blog)).contains("Starling forces"));

        new NotificationHelper().nextIntent("SingleArticle", "SingleArticle", "99", home, "", 0, home);
        final Activity withdrawn = TestApp.next(home);
        // The wait is not allowed to end early, so any late request has two seconds to add a
        // fragment before the check finds none for id 99.
        TestApp.waitFor(() -> false, 2);
        assertNull(shown(withdrawn));
    }
}
