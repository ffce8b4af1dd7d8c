package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches SplashActivity as the launcher does (MAIN/LAUNCHER), lets its timer run,
 * starts the screen it asks for, as the host would, and prints what the user then sees.
 * Run alone with: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Launches the app and returns the activity the splash hands on to. */
    static Activity launch() throws InterruptedException {
        // The host installs the manifest's content providers before anything starts; Robolectric
        // leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obvelia.medical.obvelia.firebaseinitprovider");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obvelia.medical.obvelia", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash starts no screen", next);
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.append("  field [").append(((EditText) view).getHint()).append("] ").append(((EditText) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints the screen the user sees after the start. */
    static Activity show(Activity screen) {
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.println(out);
        return screen;
    }

    @Test
    public void launchWithoutUserShowsLoginWithItsFields() throws InterruptedException {
        Activity screen = show(launch());
        assertEquals(login.class, screen.getClass());
        screen.findViewById(R.id.login_signIn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login_editText).getVisibility());
        assertTrue(screen.findViewById(R.id.login_editText2) instanceof EditText);
    }

    @Test
    public void launchWithStoredUserShowsHome() throws InterruptedException {
        User user = new User();
        user.setId(7);
        user.setEmail("asha@example.com");
        user.setCourseId(1);
        new DataHandlerUser().insertUser(user, RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getSharedPreferences("physiology", 0), 1, RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class, launch().getClass());
    }
}
