/*
 * Follows the app's start chain. land builds SplashActivity and advances the clock past the splash
 * delay. It then keeps building each started activity until one starts nothing more, and prints
 * and returns that last screen. The tests check the landing screen with and without a login, that
 * a pause and resume during the splash still leaves a single jump, and that a notification launch
 * opens messages at once with no later jump.
 */
package com.sylatia.huohui.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.user.LoginActivity;
import com.sylatia.huohui.ui.user.MessageListActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, the start: App and SplashActivity run, and after the splash delay the user lands where
 * the app sends them. Also the README's start command: it prints the screen it lands on.
 */
public class StartTest extends ServerTestBase {

    /** Launches the splash screen and follows each screen that starts the next; returns the last. */
    private Activity land(Intent splashIntent) {
        Activity current = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Two seconds of looper time lets the splash's delayed start run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next;
        // Each started activity is fully set up and idled once before its own next start is
        // checked.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            current = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            await(() -> true);
        }
        System.out.println("Landed on " + current.getClass().getSimpleName());
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the class named in the intent's component; an unknown name fails the test as
            // an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggedOutUserLandsOnLogin() {
        Activity landed = land(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // With no saved login, the chain ends on the login screen.
        assertEquals(LoginActivity.class, landed.getClass());
    }

    @Test
    public void loggedInUserLandsOnMain() {
        // A saved login sends the splash to the main screen instead of login.
        login("13800000001");
        Activity landed = land(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(MainActivity.class, landed.getClass());
    }

    @Test
    public void splashPausedAndResumedJumpsOnce() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and resuming during the delay must not add a second start: after the delay,
        // exactly one start is recorded.
        c.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotNull(shadowOf(c.get()).getNextStartedActivity());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void notificationOpensMessages() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(XGPushManager.EXTRA_FROM_NOTIFICATION, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // With the notification extra, the messages screen starts during setup, before any delay
        // passes.
        assertEquals(MessageListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The splash's timed jump does not follow afterwards.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
