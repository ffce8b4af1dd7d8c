package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches SplashActivity as the launcher does (MAIN/LAUNCHER), lets its timer run,
 * starts the screen it asks for, as the host would, and prints what the user then sees.
 * Run alone with: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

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
        Activity screen = show(TestApp.launch());
        assertEquals(login.class, screen.getClass());
        screen.findViewById(R.id.login_signIn).performClick();
        TestApp.waitFor(() -> true, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login_editText).getVisibility());
        assertTrue(screen.findViewById(R.id.login_editText2) instanceof EditText);
    }

    @Test
    public void launchWithStoredUserShowsHome() throws InterruptedException {
        TestApp.signIn();
        assertEquals(MainActivity.class, show(TestApp.launch()).getClass());
    }
}
