/*
 * Tests that drive the app through entry points the system owns: a VIEW deep link delivered to
 * SplashActivity, push data handed straight to MyService.onMessageReceived with a faked list of
 * running tasks, and the update dialog. The helpers openLink and deliver call TestApp.host first
 * and then build the component with Robolectric. Screens the code asks for are not launched; each
 * test reads them back as intents from the activity or application shadow. The push tests read the
 * notification count kept in the "physiology" preferences, which rises by one with each push
 * within a test.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.physiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * Deep links, push messages and the update prompt, as the system delivers them: a VIEW
 * intent on the splash, a message handed to the messaging service, the store link of the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemEntryJobsTest {

    /**
     * Returns the splash whether or not it asked for a screen, because the result of waitFor is
     * not checked; a link that starts nothing just costs the 5 seconds.
     */
    static Activity openLink(String payload) {
        TestApp.host();
        String link = "physiology://" + (payload == null ? "" : Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setClassName(TestApp.app(), SplashActivity.class.getName());
        // setup runs create, start and resume, but the splash hands on from its own timer thread,
        // so the next line polls the main looper until an intent is recorded.
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 5);
        return splash;
    }

    @Test
    public void aDeepLinkOpensTheNamedTestForTheSignedInUser() {
        TestApp.signIn();
        // The payload holds fields separated by ".::.", a screen name and then "41,Renal mock",
        // which the assertions below find split into paperId "41" and paperName "Renal mock".
        Activity splash = openLink("x.::.StartTestView.::.41,Renal mock");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TakeTest.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("paperId"));
        assertEquals("Renal mock", next.getStringExtra("paperName"));
        // The takeTest extra is a query string that carries the paper id and the signed-in user's
        // email.
        assertTrue(next.getStringExtra("takeTest").contains("paperID=41&userEmail=" + TestApp.EMAIL));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the splash finishes on its timer thread just after it starts the screen
        assertTrue(TestApp.waitFor(splash::isFinishing, 5));
    }

    @Test
    public void aDeepLinkOpensLoginWhenSignedOutAndALinkWithoutPayloadKeepsTheSplash() {
        // No user is signed in at this point, because each Robolectric test starts with a new
        // application and empty preferences.
        Activity signedOut = openLink("x.::.SinglePackage.::.3");
        assertEquals(login.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        TestApp.signIn();
        Activity empty = openLink(null);
        // A link with no payload starts nothing, so getNextStartedActivity returns null and the
        // splash stays open.
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }

    /** Hands the service a push while the activity top is in front (null: the app has no task, it was swiped away). */
    public static MyService deliver(String key, String value, String top) {
        TestApp.host();
        // The package is cut from the class name at its last dot, so
        // "com.android.launcher3.Launcher" gives "com.android.launcher3"; a null top gives an
        // empty task list, as if the app had no task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top == null ? null : new ComponentName(top.substring(0, top.lastIndexOf('.')), top);
        ActivityManager am = (ActivityManager) TestApp.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(top == null ? Collections.emptyList() : Collections.singletonList(task));
        // Only key and value differ between pushes; title and body are the same every time.
        MyService service = Robolectric.buildService(MyService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("key", key).addData("value", value)
                .addData("title", "New lesson").addData("body", "Cardiac cycle, part 2").build());
        return service;
    }

    @Test
    public void aPushInTheBackgroundPostsANotificationWhoseTapOpensTheVideo() throws Exception {
        TestApp.signIn();
        // With a launcher activity on top the app counts as in the background, so the push is
        // posted as a notification.
        deliver("VideoStart", "501", "com.android.launcher3.Launcher");
        assertEquals(1, TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).getInt("notificationNumber", 0));
        NotificationManager manager = (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE));

        // Sending the PendingIntent records the started activity on the application's shadow, not
        // on any activity.
        notification.contentIntent.send();
        Intent tap = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("501", tap.getStringExtra("subjectId"));
        assertEquals("1", tap.getStringExtra("fromNotification"));
    }

    @Test
    public void pushesNamingPackagesAfterTheAppWasSwipedAwayWaitAndEachOpensItsOwnPackage() throws Exception {
        TestApp.signIn();
        deliver("SinglePackage", "51", null);
        deliver("SinglePackage", "52", null);
        assertEquals(2, TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).getInt("notificationNumber", 0));
        NotificationManager manager = (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A TreeSet sorts the ids, so the check holds in whatever order the notification manager
        // lists the two notifications.
        Set<String> opened = new TreeSet<>();
        for (Notification waiting : shadowOf(manager).getAllNotifications()) {
            waiting.contentIntent.send();
            Intent tap = shadowOf(TestApp.app()).getNextStartedActivity();
            assertEquals(com.obvelia.medical.obvelia.packages.Packages.class.getName(), tap.getComponent().getClassName());
            opened.add(tap.getStringExtra("packageId"));
        }
        assertEquals("[51, 52]", opened.toString());
    }

    @Test
    public void aPushRaisesTheHomeBadgeInTheForegroundAndOpensLoginWhenSignedOut() throws Exception {
        TestApp.signIn();
        Activity home = TestApp.launch();
        // Naming home's own class as the top activity puts the app in the foreground: the badge
        // rises and no notification is posted.
        deliver("VideoStart", "501", home.getClass().getName());
        TextView badge = home.findViewById(R.id.notification_number);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        NotificationManager manager = (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // A userId of 0 stands for a signed-out user; commit writes at once, so the next push
        // reads it.
        TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).edit().putInt("userId", 0).commit();
        deliver("VideoStart", "501", "com.android.launcher3.Launcher");
        // The count goes from 1 to 2 because the foreground push was counted too and the
        // preferences were not reset.
        assertEquals(2, TestApp.app().getSharedPreferences("physiology", Context.MODE_PRIVATE).getInt("notificationNumber", 0));
        // get(0) is the background push, since the foreground push posted nothing.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        assertEquals(login.class.getName(), shadowOf(TestApp.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpdatePromptFollowsTheVersionRuleAndItsButtonOpensTheStorePage() {
        // The rule is checked at the two versions on either side of the change: 17 gives false and
        // 18 gives true.
        MainActivityHelper helper = new MainActivityHelper();
        helper.appVersion = 17;
        assertFalse(helper.checkAppVersion());
        helper.appVersion = 18;
        assertTrue(helper.checkAppVersion());

        TestApp.host();
        // The screen is started with an order_number extra and serves only as the dialog's host.
        Track_order_Activity screen = Robolectric.buildActivity(Track_order_Activity.class,
                new Intent(TestApp.app(), Track_order_Activity.class).putExtra("order_number", "7")).setup().get();
        screen.Connection_Dialog_update_app();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.ok).performClick();
        // The OK button leaves its VIEW intent on the screen's shadow.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obvelia.physiology", store.getDataString());
    }
}
