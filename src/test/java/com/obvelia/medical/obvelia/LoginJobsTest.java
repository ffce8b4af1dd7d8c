package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.physiology.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launch, sign in with a password or Facebook, sign up, and the device limit. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    static SharedPreferences prefs() {
        return TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE);
    }

    /** The message of the error dialog on screen, or "". */
    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.error_msg);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * A tap, once the screen has settled. ButterKnife takes one tap per main-looper turn: a tap
     * re-enables taps by a message to the main looper, which Robolectric drops between tests, so a
     * tap at the end of an earlier test would leave them off.
     */
    static void click(View view) {
        TestApp.waitFor(() -> false, 0);
        TestApp.enableTaps();
        view.performClick();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for the screen the activity asks for and starts it. */
    public static Activity nextScreen(Activity from) {
        assertTrue("no next screen from " + from.getClass().getSimpleName(), TestApp.waitFor(
                () -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(TestApp.app()).peekNextStartedActivity() != null, 10));
        return TestApp.next(from);
    }

    /** The row of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The view of the fragment with the tag, once it is on screen. */
    static View fragment(Activity activity, String tag) {
        TestApp.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 10);
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The last row of the backend replacement's table whose field has the value, from its state (outside the sandbox). */
    static JSONObject serverRow(String table, String field, Object value) throws Exception {
        Class<?> store = ClassLoader.getSystemClassLoader().loadClass("stubserver.Store");
        JSONArray rows = new JSONArray(String.valueOf(store.getMethod("where", String.class, String.class, Object.class)
                .invoke(null, table, field, value)));
        return rows.getJSONObject(rows.length() - 1);
    }

    /** The last code the backend replacement sent to the account (by SMS or mail). */
    static String sentCode(String email) throws Exception {
        return serverRow("sentCodes", "email", email).getString("code");
    }

    /** From the launch, the email form of the login screen with the fields filled in and sent. */
    public static Activity signIn(Activity login, String email, String password) {
        click(login.findViewById(R.id.login_signIn));
        type(login.getWindow().getDecorView(), R.id.login_editText, email);
        type(login.getWindow().getDecorView(), R.id.login_editText2, password);
        click(login.findViewById(R.id.login_btn));
        return login;
    }

    static String aesKeyOnServer() {
        try {
            return serverRow("users", "email", TestApp.EMAIL).optString("AESKey");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void loginChecksTheFieldsAndThePasswordThenStoresTheUserAndOpensHomeAtEveryLaunch() throws Exception {
        Activity login = signIn(TestApp.launch(), TestApp.EMAIL, "");
        assertEquals("Please Enter Your Password", shownMessage());

        signIn(login, TestApp.EMAIL, "asha4321");
        assertTrue(TestApp.waitFor(() -> shownMessage().equals("The email or password you entered is incorrect."), 10));

        signIn(login, TestApp.EMAIL, TestApp.PASSWORD);
        assertEquals(MainActivity.class, nextScreen(login).getClass());
        assertEquals(1, prefs().getInt("userId", 0));
        assertEquals(TestApp.EMAIL, prefs().getString("userEmail", ""));
        assertEquals(TestApp.API_KEY, prefs().getString("apiKey", ""));
        assertEquals(32, prefs().getString("AESKey", "").length());
        // The key reaches the server in the access_code of the encrypted form sendUserParameters posts.
        assertTrue(TestApp.waitFor(() -> prefs().getString("AESKey", "").equals(aesKeyOnServer()), 10));
        assertEquals("Asha Rao", new DataHandlerUser().getUser(TestApp.app(), "").getFullName());
        // The stored user opens home at the next launch.
        assertEquals(MainActivity.class, TestApp.launch().getClass());
    }

    @Test
    public void facebookButtonOfTheLoginScreenSignsTheFacebookAccountIn() {
        Activity login = TestApp.launch();
        click(login.findViewById(R.id.facebook_login));
        assertEquals(MainActivity.class, nextScreen(login).getClass());
        assertEquals("facebook.standin@example.com", prefs().getString("userEmail", ""));
    }

    @Test
    public void facebookSignUpOfTheFacebookAccountSignsItIn() {
        Activity login = TestApp.launch();
        click(login.findViewById(R.id.register_btn));
        Activity signUp = TestApp.next(login);
        click(signUp.findViewById(R.id.facebook_login));
        assertEquals(MainActivity.class, nextScreen(signUp).getClass());
        assertEquals(2, prefs().getInt("userId", 0));
    }

    @Test
    public void signUpCreatesTheAccountAndGoesOnToTheProfileAndATakenEmailShowsTheServersMessage() {
        Activity login = TestApp.launch();
        click(login.findViewById(R.id.register_btn));
        Activity signUp = TestApp.next(login);
        View form = signUp.getWindow().getDecorView();
        type(form, R.id.signup_name, "Kiran Shah");
        type(form, R.id.signup_email, TestApp.EMAIL);
        type(form, R.id.signup_pass, "kiran1234");
        click(signUp.findViewById(R.id.signup_button));
        assertTrue(TestApp.waitFor(() -> shownMessage().equals("An account with this email already exists. Please sign in."), 10));

        type(form, R.id.signup_email, "kiran@example.com");
        click(signUp.findViewById(R.id.signup_button));
        Activity wizard = nextScreen(signUp);
        assertEquals(SignUpUserCredentials.class, wizard.getClass());
        assertEquals("kiran@example.com", wizard.getIntent().getStringExtra("email"));
        assertEquals(40, wizard.getIntent().getStringExtra("apiKey").length());
        // The new account's wizard lists the courses the server offers.
        assertNotNull(row((RecyclerView) fragment(wizard, "courseFragment").findViewById(R.id.recycler), 2));
    }

    @Test
    public void anAccountSignedInElsewhereGetsTheDeviceDialogAndLoggingThatDeviceOutContinues() {
        Activity login = signIn(TestApp.launch(), "ravi@example.com", "ravi1234");
        assertTrue(TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv1) != null, 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView devices = (ListView) dialog.findViewById(R.id.lv1);
        assertEquals(2, devices.getAdapter().getCount() - devices.getFooterViewsCount());
        View other = devices.getAdapter().getView(0, null, devices);
        assertEquals("Pixel 4", ((TextView) other.findViewById(R.id.device_name_txt)).getText().toString());
        click(other.findViewById(R.id.logout));
        assertTrue(TestApp.waitFor(() -> devices.getAdapter().getCount() - devices.getFooterViewsCount() == 1, 10));

        View footer = devices.getAdapter().getView(devices.getAdapter().getCount() - 1, null, devices);
        click(footer.findViewById(R.id.footer_1));
        assertEquals(MainActivity.class, nextScreen(login).getClass());
        assertEquals(3, prefs().getInt("userId", 0));
    }
}
