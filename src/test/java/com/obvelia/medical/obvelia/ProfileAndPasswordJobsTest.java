/*
 * Robolectric tests of three account flows, driven through the real screens against the stub
 * server. The first completes a required profile (course, college details, phone, then an OTP)
 * before home. The second recovers a password with a mailed code, a new password and a device
 * step; the third edits course, college and year from the profile. A failing recovery request is
 * made by removing its route from the stub server's routes map for one tap. Helpers come from
 * LoginJobsTest, server rows and sent codes are read from the stub server's store, and flows end
 * by checking the stored userId or a fresh sign-in.
 */
package com.obvelia.medical.obvelia;

import static com.obvelia.medical.obvelia.LoginJobsTest.fragment;
import static com.obvelia.medical.obvelia.LoginJobsTest.nextScreen;
import static com.obvelia.medical.obvelia.LoginJobsTest.click;
import static com.obvelia.medical.obvelia.LoginJobsTest.prefs;
import static com.obvelia.medical.obvelia.LoginJobsTest.row;
import static com.obvelia.medical.obvelia.LoginJobsTest.serverRow;
import static com.obvelia.medical.obvelia.LoginJobsTest.sentCode;
import static com.obvelia.medical.obvelia.LoginJobsTest.shownMessage;
import static com.obvelia.medical.obvelia.LoginJobsTest.signIn;
import static com.obvelia.medical.obvelia.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Completing the profile after sign-in, recovering a password and editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPasswordJobsTest {

    /**
     * Taps the row of the picker that opens from the field of SelectionFragment, once its lists have
     * come (the fields ignore taps while its progress bar shows).
     */
    static void pick(Activity wizard, int field, int position) {
        // The fragment is looked up by tag each time. Its progress bar turning GONE is the sign
        // that the lists have loaded.
        View selection = fragment(wizard, "selectionFragment");
        TestApp.waitFor(() -> selection.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10);
        click(selection.findViewById(field));
        // The picker is its own fragment, selectYourDataFragment. row lays out the chosen position
        // so it has a view that can be tapped.
        click(row((RecyclerView) fragment(wizard, "selectYourDataFragment").findViewById(R.id.recycler), position));
        // A never-true wait with no time settles the screen as click does, so the choice is in
        // place before the next field is tapped.
        TestApp.waitFor(() -> false, 0);
    }

    @Test
    public void aUserWhoseInfoIsRequiredSavesCourseCollegeAndPhoneThenEntersTheCodeAndGetsHome() throws Exception {
        // This seed account's sign-in leads to SignUpUserCredentials instead of home, because its
        // profile info is required.
        Activity login = signIn(TestApp.launch(), "neha@example.com", "neha1234");
        Activity wizard = nextScreen(login);
        assertEquals(SignUpUserCredentials.class, wizard.getClass());

        click(row((RecyclerView) fragment(wizard, "courseFragment").findViewById(R.id.recycler), 0));
        click(row((RecyclerView) fragment(wizard, "medicalFromIndiaFragment").findViewById(R.id.recycler), 0));
        // The three fields are filled in order linear1, linear2, linear3. Rows 0, 1 and 3 lead to
        // the college checked below.
        pick(wizard, R.id.linear1, 0);
        pick(wizard, R.id.linear2, 1);
        pick(wizard, R.id.linear3, 3);
        View selection = fragment(wizard, "selectionFragment");
        assertEquals("Mysore Medical College", ((TextView) selection.findViewById(R.id.text3)).getText().toString());
        click(selection.findViewById(R.id.submit));

        View phone = fragment(wizard, "savePhoneFragment");
        // The country control is clicked again on each check of the condition, until a dialog
        // holding listView is showing.
        assertTrue(TestApp.waitFor(() -> phone.findViewById(R.id.select_country).performClick()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null, 10));
        ListView countries = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        click(countries.getAdapter().getView(0, null, countries));
        type(phone, R.id.editText, "9812345678");
        click(phone.findViewById(R.id.submit));

        View otp = fragment(wizard, "otpFragment");
        // A wrong code comes first: "0000" must bring the incorrect-OTP message, whose dialog is
        // then dismissed.
        type(otp, R.id.editText, "0000");
        click(otp.findViewById(R.id.submit));
        assertTrue(TestApp.waitFor(() -> shownMessage().equals("The OTP you entered is incorrect."), 10));
        ShadowDialog.getLatestDialog().dismiss();
        // The right code is the last one the stub server recorded in sentCodes for this email.
        type(otp, R.id.editText, sentCode("neha@example.com"));
        click(otp.findViewById(R.id.submit));

        assertEquals(MainActivity.class, nextScreen(wizard).getClass());
        // 4 is the id the stub server gives this account, and userPhone holds the number exactly
        // as typed.
        assertEquals(4, prefs().getInt("userId", 0));
        assertEquals("9812345678", prefs().getString("userPhone", ""));
        // The profile is complete now: the next sign-in goes straight home.
        Activity again = signIn(TestApp.start(new Intent(TestApp.app(), login.class)), "neha@example.com", "neha1234");
        assertEquals(MainActivity.class, nextScreen(again).getClass());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCodeThenTheDeviceStepLeadsHomeAndTheNewPasswordSignsIn() throws Exception {
        Activity login = TestApp.launch();
        click(login.findViewById(R.id.login_forgot_password));
        Activity recovery = TestApp.next(login);
        View screen = recovery.getWindow().getDecorView();
        type(screen, R.id.forgot_password_fragment_1_email, "meera@example.com");
        click(recovery.findViewById(R.id.forgot_password_fragment_1_continue));
        assertTrue(TestApp.waitFor(() -> recovery.findViewById(R.id.forgot_password_fragment_2_otp) != null, 10));
        // The email and phone are shown masked. The text is compared whole, so any change to the
        // masking breaks this check.
        assertEquals("Enter the code we sent to me***@example.com and ******9090",
                ((TextView) recovery.findViewById(R.id.text2)).getText().toString());
        type(screen, R.id.forgot_password_fragment_2_otp, sentCode("meera@example.com"));
        click(recovery.findViewById(R.id.forgot_password_fragment_2_continue));

        assertTrue(TestApp.waitFor(() -> recovery.findViewById(R.id.forgot_password_fragment3_pass1) != null, 10));
        type(screen, R.id.forgot_password_fragment3_pass1, "meera5678");
        // A confirmation that differs from the first password must show the mismatch message; the
        // two fields are then made equal.
        type(screen, R.id.forgot_password_fragment3_pass2, "meera5679");
        click(recovery.findViewById(R.id.forgot_password_fragment3_reset));
        assertEquals("Passwords do not match", shownMessage());
        type(screen, R.id.forgot_password_fragment3_pass2, "meera5678");
        click(recovery.findViewById(R.id.forgot_password_fragment3_reset));

        // The device step lists the tablet the account is still signed in on; it is logged out.
        assertTrue(TestApp.waitFor(() -> recovery.findViewById(R.id.first_device_name_txt) != null
                && recovery.findViewById(R.id.linear1).getVisibility() == View.VISIBLE, 10));
        // The name is read only once linear1 is visible. Tapping linear1 picks that device to log
        // out, and continue_btn moves on.
        assertEquals("Galaxy Tab S6", ((TextView) recovery.findViewById(R.id.first_device_name_txt)).getText().toString());
        click(recovery.findViewById(R.id.linear1));
        click(recovery.findViewById(R.id.continue_btn));
        assertEquals(MainActivity.class, nextScreen(recovery).getClass());
        // 5 is this account's user id on the stub server.
        assertEquals(5, prefs().getInt("userId", 0));

        // The old password must now fail and the new one succeed, which shows that the reset
        // reached the server.
        Activity again = signIn(TestApp.start(new Intent(TestApp.app(), login.class)), "meera@example.com", "meera1234");
        assertTrue(TestApp.waitFor(() -> shownMessage().equals("The email or password you entered is incorrect."), 10));
        ShadowDialog.getLatestDialog().dismiss();
        signIn(again, "meera@example.com", "meera5678");
        assertEquals(MainActivity.class, nextScreen(again).getClass());
        // Signed in here only: the tablet was logged out at the device step.
        Dialog devices = ShadowDialog.getLatestDialog();
        // Either no dialog or a latest dialog without lv1 counts as no other device left signed
        // in.
        assertTrue(devices == null || devices.findViewById(R.id.lv1) == null);
    }

    /** The recovery request fails on the server's side: the first step lets the user send it again. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRecoveryRequestThatFailsLeavesContinueForAnotherTry() throws Exception {
        Activity login = TestApp.launch();
        click(login.findViewById(R.id.login_forgot_password));
        Activity recovery = TestApp.next(login);
        type(recovery.getWindow().getDecorView(), R.id.forgot_password_fragment_1_email, "meera@example.com");
        View next = recovery.findViewById(R.id.forgot_password_fragment_1_continue);
        // The private static routes map of stubserver.StubServer is read by reflection through the
        // system class loader, outside Robolectric's sandbox. Removing the recover-password
        // handler makes that request fail.
        Field field = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) field.get(null);
        Object recover = routes.remove("/recover-password");
        // The finally block puts the handler back even if the wait fails. The map is static, so
        // otherwise the route would stay removed for the rest of the run.
        try {
            click(next);
            // ForgotPassword.progressBar is a static field, and its turning GONE marks the failed
            // request as handled.
            assertTrue(TestApp.waitFor(() -> ForgotPassword.progressBar.getVisibility() == View.GONE, 10));
        } finally {
            routes.put("/recover-password", recover);
        }
        // After the failure the continue view must still be clickable. A second tap, with the
        // route restored, must then reach the OTP step.
        assertTrue(next.isClickable());
        click(next);
        assertTrue(TestApp.waitFor(() -> recovery.findViewById(R.id.forgot_password_fragment_2_otp) != null, 10));
    }

    /** The profile screen the drawer header of home opens, with its graduation details from the server. */
    static ActivityController<UserProfile> openProfile(MainActivity home, String college) {
        click(home.findViewById(R.id.relUser));
        // The tap only queues the intent. buildActivity(...).setup() starts it and keeps the
        // controller, so callers can drive pause and resume later.
        Intent tap = shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfile.class.getName(), tap == null ? null : tap.getComponent().getClassName());
        ActivityController<UserProfile> profile = Robolectric.buildActivity(UserProfile.class, tap).setup();
        // The college text is awaited because the server's graduation details arrive after the
        // screen is created.
        assertTrue(TestApp.waitFor(() -> HomeJobsTest.text(profile.get(), R.id.user_profile_college).equals(college), 10));
        return profile;
    }

    /** The year of the seed user's account on the backend replacement. */
    static int savedYear() {
        try {
            // optInt gives 0 when the row has no studyYear, so a wait for a real year keeps
            // polling instead of failing at once.
            return serverRow("users", "email", TestApp.EMAIL).optInt("studyYear");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theDrawerHeaderOpensTheProfileWhoseEditSavesANewCollegeAndYear() throws Exception {
        TestApp.signIn();
        MainActivity home = HomeJobsTest.home();
        // Bangalore Medical College and 3rd Year are the seed user's saved details on the stub
        // server.
        ActivityController<UserProfile> profile = openProfile(home, "Bangalore Medical College");
        assertEquals("Asha Rao", HomeJobsTest.text(profile.get(), R.id.user_profile_name));
        assertEquals("3rd Year", HomeJobsTest.text(profile.get(), R.id.user_profile_year));

        click(profile.get().findViewById(R.id.user_profile_edit));
        Activity wizard = nextScreen(profile.get());
        click(row((RecyclerView) fragment(wizard, "courseFragment").findViewById(R.id.recycler), 0));
        click(row((RecyclerView) fragment(wizard, "medicalFromIndiaFragment").findViewById(R.id.recycler), 0));
        // The wizard opens on the saved choices; a new college asks for the year again.
        TextView college = fragment(wizard, "selectionFragment").findViewById(R.id.text3);
        // The college is awaited because the saved choice is filled in only after the wizard's
        // lists load.
        assertTrue(TestApp.waitFor(() -> college.getText().toString().equals("Bangalore Medical College"), 10));
        // Only the college and year pickers are changed here; the course row chosen stays at 0.
        pick(wizard, R.id.linear2, 1);
        pick(wizard, R.id.linear3, 3);
        click(fragment(wizard, "selectionFragment").findViewById(R.id.submit));
        // In edit mode, submit finishes the wizard instead of starting another screen.
        assertTrue(wizard.isFinishing());

        // Back on the profile (the wizard closed over it): the new choices show and are saved.
        profile.pause().resume();
        assertEquals("Medical PG", HomeJobsTest.text(profile.get(), R.id.user_profile_course));
        assertEquals("Mysore Medical College", HomeJobsTest.text(profile.get(), R.id.user_profile_college));
        assertEquals("Final Year", HomeJobsTest.text(profile.get(), R.id.user_profile_year));
        // The year shown as Final Year is stored on the server as 4.
        assertTrue(TestApp.waitFor(() -> savedYear() == 4, 10));
        // Reopening the profile from the drawer loads it afresh, and it must still show the new
        // year.
        assertEquals("Final Year", HomeJobsTest.text(openProfile(home, "Mysore Medical College").get(), R.id.user_profile_year));
    }
}
