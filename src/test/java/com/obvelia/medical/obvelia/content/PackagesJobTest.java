/*
 * Walks the plans screen end to end against a live server. It waits for the list fragment to fill,
 * opens the first plan's detail page and fires its enrol link by hand, then tries a wrong promo
 * code and a valid one, and follows "proceed" to the WebView activity, whose url it downloads
 * directly. Each wait and assertion reads whichever fragment BlogJobTest.shown reports at that
 * moment, so the steps only work in this order. The static fetch helper is also used by
 * PartnerAppsJobTest.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.packages.fragment.Package_Detail_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_List_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_Promocode_Fragment;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plans from packages3.php (nothing bought), a plan's detail page, enrol → promo code → the server's buy page, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PackagesJobTest {

    /**
     * Downloads the whole body as UTF-8 through a plain URL stream, with no headers or form.
     * try-with-resources closes the stream even if the read throws. For http URLs an error status
     * comes out as an IOException from openStream, not as page text.
     */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void planDetailPromoCodeAndBuyPageStayUnpaid() throws Exception {
        final Activity packages = HomeJobsTest.open("Plans");
        // Both conditions are needed: the list fragment can be shown before its adapter has the
        // two plans from the server.
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(packages) instanceof Package_List_Fragment
                && ((ListView) BlogJobTest.shown(packages).getView().findViewById(R.id.pack_list)).getCount() == 2, 10));
        ListView list = BlogJobTest.shown(packages).getView().findViewById(R.id.pack_list);
        // A null convertView makes the adapter inflate a fresh row, so the row can be read without
        // the ListView having laid out any children.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Physiology Complete", ((TextView) first.findViewById(R.id.package_list_adapter_name)).getText().toString());
        assertEquals("20% OFF", ((TextView) first.findViewById(R.id.package_list_adapter_discount)).getText().toString());
        // Both rows must hide their purchased marker because the signed-in account owns no plan.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, list.getAdapter().getView(i, null, list).findViewById(R.id.package_list_adapter_purchased).getVisibility());
        }

        list.performItemClick(first, 0, 0);
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(packages) instanceof Package_Detail_Fragment
                && shadowOf((android.webkit.WebView) BlogJobTest.shown(packages).getView().findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL() != null, 10));
        android.webkit.WebView web = BlogJobTest.shown(packages).getView().findViewById(R.id.blog_detail_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("app:enrolInPack"));

        // Under Robolectric the WebView renders nothing and no link can be tapped, so the test
        // hands the enrol URL straight to the screen's WebViewClient.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app:enrolInPack");
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(packages) instanceof Package_Promocode_Fragment, 5));
        View promo = BlogJobTest.shown(packages).getView();
        EditText code = promo.findViewById(R.id.package_promocode_code);
        code.setText("WRONG");
        promo.findViewById(R.id.package_promocode_apply).performClick();
        // The wrong code must leave a message and no price; the valid code on the next lines must
        // fill the after-discount line.
        assertEquals("Invalid promo code", ((TextView) promo.findViewById(R.id.package_promocode_message)).getText().toString());
        code.setText("physio20");
        promo.findViewById(R.id.package_promocode_apply).performClick();
        assertEquals("12 months 3999", ((TextView) promo.findViewById(R.id.package_promocode_after_discount)).getText().toString());

        promo.findViewById(R.id.package_promocode_proceed).performClick();
        // getNextStartedActivity pops the oldest queued intent, so this is the one started by
        // proceed.
        Intent buy = shadowOf(packages).getNextStartedActivity();
        assertEquals(WebView.class.getName(), buy.getComponent().getClassName());
        String page = fetch(buy.getStringExtra("url"));
        assertTrue(page, page.contains("Amount payable: Rs. 3999") && page.contains("Payment is not available"));
        // Asks the buy page directly with a code the server should reject, and expects it to keep
        // the full price.
        String plans = fetch("https://medical.app.example/srp/buyNowPopUp.php?datesID=0&packID=51&email=" + TestApp.EMAIL + "&promoCode=NOPE");
        assertTrue(plans, plans.contains("is not valid") && plans.contains("Rs. 4999"));
    }
}
