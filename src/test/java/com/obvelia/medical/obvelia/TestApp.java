package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: what the device does around the app (installing the manifest's
 * providers, starting the screen an activity asks for, waiting for the network), and the seed
 * user of the backend replacement (stubs/server/seed/users.json) as a login leaves it on the device.
 */
public final class TestApp {

    public static final String EMAIL = "asha@example.com";
    public static final String PASSWORD = "asha1234";
    public static final String API_KEY = "IgBHJ74QxUKM3EeYkdtP7S7mVmL8MXNy3pG5uPUk";

    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Installs the manifest's content providers, as the device does before anything starts, and
     * lets ButterKnife take taps again: its debounce flag is static, and the looper message that
     * reopens it is dropped when a test ends right after a tap.
     */
    public static void host() {
        enableTaps();
        if (FirebaseApp.getApps(app()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app().getPackageName() + ".firebaseinitprovider");
        }
    }

    /** Lets ButterKnife take taps again (its debounce flag is static). */
    public static void enableTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the seed user signed in, as a login does: the user row and the prefs. */
    public static User signIn() {
        return signIn(1, EMAIL, "Asha Rao", API_KEY);
    }

    /** Leaves another account of stubs/server/seed/users.json signed in (for tests that need a user of their own). */
    public static User signIn(int id, String email, String name, String apiKey) {
        host();
        User user = new User();
        user.setId(id);
        user.setEmail(email);
        user.setFullName(name);
        user.setCourseId(1);
        new DataHandlerUser().insertUser(user, app(), app().getSharedPreferences("physiology", Context.MODE_PRIVATE), 1, app());
        app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit()
                .putString("userEmail", email).putString(com.obvelia.medical.obvelia.Constant.Constant.apiKey, apiKey)
                .putString("AESKey", "AesKeyOfTheSeedUserOnThisDevice0").commit();
        return user;
    }

    /** Runs the main looper until done holds or the seconds pass (network answers arrive on other threads). */
    public static boolean waitFor(BooleanSupplier done, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Starts the screen that the activity asked for last, as the device would; null when it asked for none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app as the launcher does and returns the screen the splash hands on to. */
    public static Activity launch() {
        host();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 10);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts no screen", next);
        return start(next);
    }

    /**
     * Fails when a view on screen shows a Font Awesome character in any other typeface than the icon
     * font the app loads from its assets: the character would draw as an empty box.
     */
    public static void assertIconFont(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().chars().anyMatch(c -> c >= 0xf000 && c <= 0xf8ff)) {
            Typeface font = ((TextView) view).getTypeface();
            assertEquals("a glyph without the icon font: " + view, "fontawesome-webfont.ttf",
                    font == null ? null : ((ShadowTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertIconFont(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
