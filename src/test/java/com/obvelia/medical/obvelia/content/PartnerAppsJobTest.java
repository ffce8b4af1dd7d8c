/*
 * Opens the partner-apps screen from the home menu, waits for its grid to get an adapter from the
 * server, and checks the first cell's name and its not-bought status. It then taps that cell,
 * checks that a WebView activity is started with the partner page url, and downloads that page
 * with PackagesJobTest.fetch to confirm its content.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.PartnersActivity;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** More's "Partner apps" (partnerApps) → PartnersActivity shows the server's grid, none bought; a tap opens the partner's page. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAppsJobTest {

    @Test
    public void gridFromServerAndTapOpensPartnerPage() throws Exception {
        Activity partners = HomeJobsTest.open("Partner apps");
        assertEquals(PartnersActivity.class, partners.getClass());
        final GridView grid = partners.findViewById(R.id.gridView);
        TestApp.waitFor(() -> grid.getAdapter() != null, 10);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Anatomy Prep", ((TextView) cell.findViewById(R.id.partners_grid_cell_name)).getText().toString());
        // "Explore" is the status shown for an app the account has not bought.
        assertEquals("Explore", ((TextView) cell.findViewById(R.id.partners_grid_cell_status)).getText().toString());
        // The click goes to the cell view itself, so it depends on the adapter giving each cell
        // its own listener. GridView's item-click listener is not involved.
        cell.performClick();
        Intent page = Shadows.shadowOf(partners).getNextStartedActivity();
        assertEquals(WebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://medical.app.example/partners/anatomy", page.getStringExtra("url"));
        // Confirms that the url in the intent serves the expected page, not only that the string
        // matches.
        assertTrue(PackagesJobTest.fetch(page.getStringExtra("url")).contains("Subscribe and earn 100 PrepCash."));
    }
}
