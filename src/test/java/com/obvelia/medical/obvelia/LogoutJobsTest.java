/*
 * Robolectric tests of the two ways a session ends: the drawer's logout, confirmed in its dialog,
 * and the logout prompt started at launch when the local database is at version 4. Both tests end
 * with the same checks: the next screen is the login class, userId reads 0, and DataHandlerUser
 * finds no user. They use LoginJobsTest's click and prefs helpers, and TestApp for sign-in, launch
 * and screen changes.
 */
package com.obvelia.medical.obvelia;

import static com.obvelia.medical.obvelia.LoginJobsTest.click;
import static com.obvelia.medical.obvelia.LoginJobsTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the drawer, and the forced logout after an upgrade from a database older than 5. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobsTest {

    @Test
    public void logoutOfTheDrawerClearsTheUserAndShowsLogin() {
        TestApp.signIn();
        MainActivity home = (MainActivity) TestApp.launch();
        // logout() is called directly rather than through the drawer. It shows a confirmation
        // dialog, taken here as the latest dialog, and a tap on its text4 view is what leads on to
        // login.
        home.logout();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.text4));

        assertEquals(login.class, TestApp.next(home).getClass());
        // The defaults -1 and "?" differ from the values logout must leave. A key that was never
        // written would therefore fail these checks instead of passing by accident.
        assertEquals(0, prefs().getInt("userId", -1));
        assertEquals("", prefs().getString("userEmail", "?"));
        assertNull(new DataHandlerUser().getUser(TestApp.app(), ""));
    }

    @Test
    public void anUpgradeFromVersion4PromptsTheLogoutThatClearsTheDataAndOpensLogin() {
        // Builds the pre-upgrade state by hand: a user row goes into the current database, then
        // its stored version is set back to 4. The database is closed so the next open sees the
        // older version.
        SQLiteDatabase old = new DatabaseHandler(TestApp.app()).getWritableDatabase();
        old.execSQL("insert into userTable (id, email, fullName, courseId) values (1, ?, ?, 1)", new Object[]{TestApp.EMAIL, "Asha Rao"});
        old.setVersion(4);
        old.close();
        // The preferences are written as for a signed-in user, so the launch starts with both the
        // old database and a stored user present.
        prefs().edit().putInt("userId", 1).putString("userEmail", TestApp.EMAIL).putString("apiKey", TestApp.API_KEY).commit();

        TestApp.launch();
        Intent prompt = shadowOf(TestApp.app()).getNextStartedActivity();
        // The launch may start more than one activity. This loop drains the application's
        // started-activity queue until it reaches LogoutAlertDialogue, and prompt is null if none
        // was started.
        while (prompt != null && !prompt.getComponent().getClassName().equals(LogoutAlertDialogue.class.getName())) {
            prompt = shadowOf(TestApp.app()).getNextStartedActivity();
        }
        Activity logout = TestApp.start(prompt);
        assertEquals("You have been logged out from the app. You need to login again to continue using the app.",
                ((TextView) logout.findViewById(R.id.error_msg)).getText().toString());
        // Back is pressed first to show that the prompt cannot be dismissed that way. The activity
        // must stay unfinished, which leaves ok1 as the way on.
        logout.onBackPressed();
        assertFalse(logout.isFinishing());
        click(logout.findViewById(R.id.ok1));

        assertEquals(login.class, TestApp.next(logout).getClass());
        assertEquals(0, prefs().getInt("userId", -1));
        assertNull(new DataHandlerUser().getUser(TestApp.app(), ""));
    }
}
