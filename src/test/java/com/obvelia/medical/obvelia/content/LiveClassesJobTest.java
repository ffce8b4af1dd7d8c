/*
 * Drives the live-class booking screen Srp against the test server. The main test reads the
 * faculty, cities, fee and batches on srpSecondFragment, tries a bad and then a good promo code,
 * shares, books a slot and checks the buy page. It then goes back, clears the code and checks that
 * the screen and the buy page both return to the full fee. The other two tests guard
 * srpSecondFragment's static progressDialog: a recreation during a pending share and a share while
 * offline must each leave it closed. Listeners on the shared Volley queue track requests in
 * flight, so the tests wait until none remain.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.srp.fragment.srpThirdPageFragment;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The sticky bar's live-classes notice (showSRP) → Srp → the faculty's cities and dates from srpTeacher.php, promo code, share, book a slot → the buy-now page (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesJobTest {

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The buy page as the booking screen's web view fetches it ("" while it cannot be had). */
    static String buyPage(String url) {
        try {
            // Any failure, such as the server not answering, becomes an empty string, so a polling
            // caller keeps retrying instead of failing.
            return PackagesJobTest.fetch(url);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void citiesDatesPromoShareAndBuyNowPage() throws Exception {
        final Activity srp = HomeJobsTest.open("Live classes in Chennai");
        assertEquals(Srp.class, srp.getClass());
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(srp) instanceof srpSecondFragment, 10));
        final Fragment second = BlogJobTest.shown(srp);
        View page = second.getView();
        assertEquals("Dr. Meera Iyer", text(page, R.id.srp_second_page_text1));
        Spinner cities = page.findViewById(R.id.srp_second_page_spinner1);
        // Two cities: index 0 has open batches and index 1 has none, as the selections below show.
        assertEquals(2, cities.getAdapter().getCount());
        assertEquals("Rs. 6000", text(page, R.id.srp_second_page_text6));
        assertEquals("10-11 Jan 2027", ((Spinner) page.findViewById(R.id.srp_second_page_spinner2)).getAdapter().getItem(0));

        cities.setSelection(1);
        // Choosing the second city must replace the batch details with a notice in text11.
        assertTrue(TestApp.waitFor(() -> text(second.getView(), R.id.srp_second_page_text11).equals("No batches are open in Pune yet."), 5));
        cities.setSelection(0);
        // Going back to the first city must bring the bookSlot button back into view.
        assertTrue(TestApp.waitFor(() -> second.getView().findViewById(R.id.bookSlot).getVisibility() == View.VISIBLE, 5));

        EditText promo = page.findViewById(R.id.srp_second_page_promo);
        promo.setText("SAVE99");
        page.findViewById(R.id.text_view_second_page_srp).performClick();
        // SAVE99 is checked by the server when text_view_second_page_srp is tapped, and it is
        // refused with a message.
        assertTrue(TestApp.waitFor(() -> text(second.getView(), R.id.srp_second_promo_message).equals("Invalid promo code"), 10));
        promo.setText("live10");
        page.findViewById(R.id.text_view_second_page_srp).performClick();
        // live10 takes ten percent off Rs. 6000: 6000 minus 600 gives Rs. 5400 in text10, and
        // text8 shows the deduction of 600.
        assertTrue(TestApp.waitFor(() -> text(second.getView(), R.id.srp_second_page_text10).equals("Rs. 5400"), 10));
        assertEquals("- Rs. 600", text(page, R.id.srp_second_page_text8));
        // the batch picked again still shows the discount that the buy page charges
        Spinner batches = page.findViewById(R.id.srp_second_page_spinner2);
        batches.setSelection(1);
        // Idling the main looper lets the selection listener run before the next selection, so
        // both changes are handled in order.
        shadowOf(Looper.getMainLooper()).idle();
        batches.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.waitFor(() -> second.getView().findViewById(R.id.srp_second_page_after_discount).getVisibility() == View.VISIBLE, 10));
        assertEquals("Rs. 5400", text(page, R.id.srp_second_page_text10));

        page.findViewById(R.id.icon_share).performClick();
        assertTrue(TestApp.waitFor(() -> shadowOf(srp).peekNextStartedActivity() != null, 10));
        // The share action starts a chooser; the intent it wraps in EXTRA_INTENT carries the text,
        // which begins with the faculty's name.
        Intent share = shadowOf(srp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me for live classes with Dr. Meera Iyer on Physiology!\n"));

        page.findViewById(R.id.bookSlot).performClick();
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(srp) instanceof srpThirdPageFragment, 5));
        // The booking fragment's web view holds the buy address, which must carry datesID=11.
        String url = shadowOf(((srpThirdPageFragment) BlogJobTest.shown(srp)).webView).getLastLoadedUrl();
        assertTrue(url, url.contains("datesID=11"));
        String buy = PackagesJobTest.fetch(url);
        // The fetched page must repeat the chosen dates and the discounted 5400, and must state
        // that payment cannot be made.
        assertTrue(buy, buy.contains("10-11 Jan 2027") && buy.contains("Amount payable: Rs. 5400") && buy.contains("Payment is not available"));

        // back, the field cleared and the batch picked again: the full fee, on the screen and on the buy page
        // (the back key pops the booking page; Srp.onBackPressed reads running tasks, which Robolectric does not report).
        // The screen comes back with live10 in its field and applies it again; those requests are answered
        // before the field is cleared, so that none of them reaches the server after the empty code.
        Set<Object> pending = ConcurrentHashMap.newKeySet();
        // Only requests queued after this point are tracked; each is added when queued and removed
        // when finished, so an empty set means nothing is in flight.
        ApplicationController.getInstance().getmRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.remove(request);
        });
        ((Srp) srp).getSupportFragmentManager().popBackStackImmediate();
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(srp) instanceof srpSecondFragment, 5));
        // Must hold before the field is cleared below; otherwise a late live10 request could reach
        // the server after the empty code.
        assertTrue(TestApp.waitFor(() -> pending.isEmpty(), 10));
        final View again = BlogJobTest.shown(srp).getView();
        ((EditText) again.findViewById(R.id.srp_second_page_promo)).setText("");
        Spinner dates = again.findViewById(R.id.srp_second_page_spinner2);
        // Picking batch 1 and then 0 again makes the screen recheck the price with the field now
        // empty.
        dates.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        dates.setSelection(0);
        // The same buy address is fetched until it reports the full 6000; buyPage's empty answer
        // on failure keeps the poll going.
        assertTrue(TestApp.waitFor(() -> buyPage(url).contains("Amount payable: Rs. 6000"), 10));
        assertEquals("Rs. 6000", text(again, R.id.srp_second_page_text6));
        // With no discount, the after-discount row is hidden completely rather than left blank.
        assertEquals(View.GONE, again.findViewById(R.id.srp_second_page_after_discount).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void turningTheScreenWhileTheShareTextLoadsDoesNotCrash() throws Exception {
        final Activity srp = HomeJobsTest.open("Live classes in Chennai");
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(srp) instanceof srpSecondFragment, 10));
        Set<Object> pending = ConcurrentHashMap.newKeySet();
        ApplicationController.getInstance().getmRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.remove(request);
        });
        // Starts the share request that the recreation below overlaps.
        BlogJobTest.shown(srp).getView().findViewById(R.id.icon_share).performClick();
        // the turned screen's refresh of the classes is refused, so that it shows what it has stored
        // while the share answer comes
        Field field = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) field.get(null);
        String teacher = "/api/app/v2/externalAPIHelper/srpTeacher.php";
        // Dropping the teacher route makes the recreated screen's refresh fail; the old handler is
        // kept so it can be restored.
        Object classes = routes.remove(teacher);
        try {
            srp.recreate();
            assertTrue(TestApp.waitFor(() -> pending.isEmpty(), 10));
        } finally {
            routes.put(teacher, classes);
        }
        // progressDialog is static and outlives the recreated fragment, so it must be closed once
        // every tracked request has finished.
        assertFalse(srpSecondFragment.progressDialog.isShowing());
    }

    @Test
    public void shareWhileOfflineTellsSoAndLeavesNoLoadingDialog() {
        final Activity srp = HomeJobsTest.open("Live classes in Chennai");
        ConnectivityManager connectivity = (ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so the finally block can restore it.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the app sees no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            srp.findViewById(R.id.share_txt).performClick();
            // The toast is read straight away with no wait, so it must be shown during the click.
            assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
            assertFalse(srpSecondFragment.progressDialog.isShowing());
        } finally {
            // Restoring the network keeps later tests from running offline, even when an assertion
            // above fails.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }
}
