/*
 * Holds three independent tests of the refer-and-earn screen. The first reads the server's totals
 * and referred list. It then starts an invite, which asks for the contacts permission; the test
 * feeds a fake contacts cursor, grants the permission and delivers the result itself, because
 * Robolectric answers no permission request on its own. After that it ticks one contact and checks
 * the SMS intent. The second signs in from launch and checks that the same PrepCash figure appears
 * on the drawer header, this screen and the live-classes page. The third follows the
 * earn-free-PrepCash list to a partner's subscribe link.
 */
package com.obvelia.medical.obvelia.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.HomeJobsTest;
import com.obvelia.medical.obvelia.LoginJobsTest;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** PrepCash totals (the same figure as on the drawer and the live classes) and the referred list from the server, inviting contacts by SMS (contacts permission asked), and the earn-free-PrepCash list. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnJobTest {

    @Test
    public void totalsReferredListAndInvitingContacts() {
        final Activity refer = HomeJobsTest.open("Refer and earn");
        assertEquals(ReferAndEarn.class, refer.getClass());
        final TextView total = refer.findViewById(R.id.total_prepcash);
        // The totals arrive from the server after the activity starts, so the test waits until the
        // field has text before comparing it.
        assertTrue(TestApp.waitFor(() -> total.getText().length() > 0, 10));
        assertEquals("200", total.getText().toString());
        assertEquals("0", ((TextView) refer.findViewById(R.id.free_prepcash)).getText().toString());
        // The figures add up: a total of 200 is 0 free plus 200 from referrals.
        assertEquals("200", ((TextView) refer.findViewById(R.id.refered_prepcash)).getText().toString());
        assertEquals(3, ((RecyclerView) refer.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        refer.findViewById(R.id.linear).performClick();
        // Robolectric records the requestPermissions call without showing a dialog; the request
        // code is kept so the result can be sent back under it.
        ShadowActivity.PermissionsRequest asked = shadowOf(refer).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        RoboCursor contacts = new RoboCursor();
        // The column names must match the Phone columns the screen reads. Registering the cursor
        // on Phone.CONTENT_URI makes that query return these two rows.
        contacts.setColumnNames(java.util.Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        contacts.setResults(new Object[][]{{"Kiran", "9811111111"}, {"Meena", "9822222222"}});
        shadowOf(refer.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        // The grant comes before the callback, so a checkSelfPermission inside the handler sees
        // the permission as granted.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        refer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ListView list = refer.findViewById(R.id.contact_list);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 is the second contact in the cursor, number 9822222222. Only this row is ticked.
        View meena = list.getAdapter().getView(1, null, list);
        ((CheckBox) meena.findViewById(R.id.refer_contact_row_check)).setChecked(true);
        refer.findViewById(R.id.send).performClick();
        Intent sms = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The smsto address holds only the ticked number, so the unticked first contact must be
        // left out.
        assertEquals("smsto:9822222222", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("ASHA1"));
    }

    @Test
    public void prepCashIsOneFigureOnTheDrawerReferAndEarnAndLiveClasses() {
        HomeJobsTest.acceptDisclaimer();
        // Starts from a fresh launch so the PrepCash in the drawer header comes from a real
        // sign-in, not from a screen opened directly.
        MainActivity home = (MainActivity) LoginJobsTest.nextScreen(LoginJobsTest.signIn(TestApp.launch(), TestApp.EMAIL, TestApp.PASSWORD));
        RecyclerView dashboard = home.findViewById(R.id.recycler_view_first);
        // Waits for both the header figure and the three dashboard items. Those items include the
        // live-classes entry tapped below.
        assertTrue(TestApp.waitFor(() -> HomeJobsTest.text(home.getWindow().getDecorView(), R.id.prepcash).equals("PrepCash: 200")
                && dashboard.getAdapter() != null && dashboard.getAdapter().getItemCount() == 3, 15));
        Activity refer = HomeJobsTest.tap(home, "Refer and earn");
        assertTrue(TestApp.waitFor(() -> HomeJobsTest.text(refer.getWindow().getDecorView(), R.id.total_prepcash).equals("200"), 10));
        // The same home activity is tapped again; the refer screen opened above is left running.
        Activity srp = HomeJobsTest.tap(home, "Live classes in Chennai");
        assertTrue(TestApp.waitFor(() -> BlogJobTest.shown(srp) instanceof srpSecondFragment, 10));
        assertEquals("Available PrepCash: 200", LiveClassesJobTest.text(BlogJobTest.shown(srp).getView(), R.id.srp_second_page_text12));
    }

    @Test
    public void earnFreePrepcashListsPartnerAppsNotYetSubscribed() {
        Activity refer = HomeJobsTest.open("Refer and earn");
        refer.findViewById(R.id.earn_free_prepcash).performClick();
        final Activity earn = TestApp.next(refer);
        final RecyclerView list = earn.findViewById(R.id.earn_free_prepcash_list);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out the
        // row, so the wait covers layout as well as the adapter.
        assertTrue(TestApp.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null, 10));
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.earn_free_prepcash_row_subscribe).performClick();
        Intent page = shadowOf(earn).getNextStartedActivity();
        // The subscribe link must carry the signed-in account's email as a query parameter on the
        // partner page address.
        assertTrue(page.getStringExtra("url").startsWith("https://medical.app.example/partners/anatomy?email=asha@example.com"));
    }
}
