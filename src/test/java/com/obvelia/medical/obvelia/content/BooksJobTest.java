/*
 * Walks the book store and order screens against the test server. row waits until a list position
 * has a view holder in ecommerce_list and returns its item view, and detail reads the fragment a
 * tap puts into mainFragmentContainerEcommerce. The tests check the three-book list, a book's
 * price, reviews and add-to-cart toast, and the out-of-stock book with its disabled button. They
 * also check that tapping the first order opens Track_order_Activity with the order number and a
 * tracking page that the server answers.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.Track_order_Activity;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The book list from the server, a book's description and reviews, add to cart, my orders and tracking one. */
@RunWith(RobolectricTestRunner.class)
public class BooksJobTest {

    /**
     * Returns null until a row tap has placed a fragment in mainFragmentContainerEcommerce.
     */
    static Fragment detail(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainerEcommerce);
    }

    static View row(final Activity store, final int position) {
        final RecyclerView list = store.findViewById(R.id.ecommerce_list);
        // Fails the test rather than returning null when the wait runs out. Only rows that are
        // laid out have holders, so the position asked for must be on screen.
        assertTrue(TestApp.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null, 10));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bookDetailReviewsAndAddToCart() {
        final Activity store = HomeJobsTest.open("Books");
        View first = row(store, 0);
        // The server's list holds three books at positions 0 to 2; the last one is used by the
        // out-of-stock test.
        assertEquals(3, ((RecyclerView) store.findViewById(R.id.ecommerce_list)).getAdapter().getItemCount());
        assertEquals("Review of Physiology", ((TextView) first.findViewById(R.id.ecommerce_grid_view_search_adapter_title)).getText().toString());
        first.performClick();
        // The wait's result is ignored; if the fragment is missing, getView on the next line
        // throws.
        TestApp.waitFor(() -> detail(store) instanceof BookDiscriptionFragment, 5);
        View book = detail(store).getView();
        assertEquals("Rs.684", ((TextView) book.findViewById(R.id.book_discription_effective_price)).getText().toString());
        // Each review becomes one child of the reviews layout, so two children mean two reviews.
        assertEquals(2, ((LinearLayout) book.findViewById(R.id.book_discription_reviews)).getChildCount());
        book.findViewById(R.id.book_discription_add_to_cart).performClick();
        // The toast follows the cart request, so it is polled instead of being read at once.
        assertTrue(TestApp.waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    @Test
    public void outOfStockBookCannotBeAdded() {
        final Activity store = HomeJobsTest.open("Books");
        // Position 2 is the third book, the one shown as out of stock.
        row(store, 2).performClick();
        assertTrue(TestApp.waitFor(() -> detail(store) instanceof BookDiscriptionFragment, 10));
        assertEquals("Physiology MCQs", ((TextView) detail(store).getView().findViewById(R.id.book_discription_title)).getText().toString());
        View book = detail(store).getView();
        assertEquals("Out of stock", ((TextView) book.findViewById(R.id.book_discription_stock)).getText().toString());
        // A disabled button takes no clicks, so the book cannot reach the cart from this screen.
        assertFalse(book.findViewById(R.id.book_discription_add_to_cart).isEnabled());
    }

    @Test
    public void myOrdersTapTracksTheOrder() throws Exception {
        Activity orders = HomeJobsTest.open("My orders");
        View order = row(orders, 0);
        assertEquals("Order ORD1001", ((TextView) order.findViewById(R.id.ecommerce_order_row_number)).getText().toString());
        order.performClick();
        // TestApp.next opens the activity that the row tap started.
        Activity track = TestApp.next(orders);
        assertEquals(Track_order_Activity.class, track.getClass());
        assertEquals("ORD1001", track.getIntent().getStringExtra("order_number"));
        // The tracking screen's web view holds the address to fetch; the page from the server
        // shows the order's status and payment mode.
        String url = shadowOf((android.webkit.WebView) track.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(PackagesJobTest.fetch(url).contains("Status: Shipped, cash on delivery"));
    }
}
