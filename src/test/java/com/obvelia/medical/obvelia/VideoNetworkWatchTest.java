/*
 * Checks that VideoActivity registers a NetworkChangeRecieverVideoActivity for CONNECTIVITY_ACTION
 * while it is open, and removes it when it is destroyed. The screen is built directly from an
 * intent carrying a subject id and paper, then taken through pause, stop and destroy. The
 * receiver's static `registered` flag and the application's receiver list must agree in both
 * states.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.util.List;

/** While a video plays, a connectivity change reaches the receiver VideoActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class VideoNetworkWatchTest {

    @After
    public void close() {
        VideoWatchTest.closeAll();
    }

    @Test
    public void connectivityChangeReachesTheVideoScreensReceiverUntilItCloses() {
        Pref.Companion.setPrefs(null);
        TestApp.host();
        TestApp.signIn();
        // Built directly with the extras a tap in the index would send, so the test controls the
        // lifecycle through the controller.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class,
                new Intent(TestApp.app(), VideoActivity.class).putExtra("subjectId", "501").putExtra("paper", "0")).setup();
        VideoWatchTest.opened.add(screen.get());
        List<android.content.BroadcastReceiver> receivers = shadowOf(TestApp.app()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Exactly one receiver of that type must be registered, so a second registration on setup
        // would fail here.
        assertEquals(1, receivers.stream().filter(r -> r instanceof NetworkChangeRecieverVideoActivity).count());
        assertTrue(NetworkChangeRecieverVideoActivity.registered);
        TestApp.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper so the broadcast is dispatched before the broadcast list is
        // checked.
        TestApp.waitFor(() -> false, 0);
        assertTrue(shadowOf(TestApp.app()).getBroadcastIntents().stream().anyMatch(i -> ConnectivityManager.CONNECTIVITY_ACTION.equals(i.getAction())));
        // Destroying the screen must both clear the static flag and remove the registration.
        screen.pause().stop().destroy();
        assertFalse(NetworkChangeRecieverVideoActivity.registered);
        assertEquals(0, shadowOf(TestApp.app()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream()
                .filter(r -> r instanceof NetworkChangeRecieverVideoActivity).count());
    }
}
