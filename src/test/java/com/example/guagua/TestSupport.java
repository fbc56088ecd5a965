package com.example.guagua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import guaguaserver.GuaGuaServer;

/** Shared test plumbing: the server stand-in in-process, waiting on replies, the app's own start. */
public final class TestSupport {
    /**
     * Appended to account names so two calls in one run never repeat a name.
     */
    private static int accounts = 0;

    // The server stand-in, started by the first sandbox (or outside, for AppStart); RetrofitManager
    // reads its address once per sandbox, through guagua.base_url.
    static {
        if (System.getProperty("guagua.base_url") == null) {
            try {
                System.setProperty("guagua.base_url", GuaGuaServer.start(0).baseUrl());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private TestSupport() {
    }

    /** Each test starts as a new process would: no singletons left from the last test. */
    public static void freshProcess() throws Exception {
        // Each name must match the class's static field, or getDeclaredField throws
        // NoSuchFieldException.
        reset(DataCollectionCenter.class, "dataCollectionCenter");
        reset(FragmentActionManager.class, "sInstance");
    }

    private static void reset(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The null receiver needs a static field; an instance field would throw
        // NullPointerException.
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds: server replies arrive on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds of wall-clock time, failing with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets callbacks posted from other threads run before the check. The
            // condition is always checked at least once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A short real sleep gives worker threads time, since idling only runs the main
            // looper.
            Thread.sleep(10);
        }
    }

    public static String newAccount() {
        // The time part keeps names apart across runs against one server. For example, nanoTime
        // 1234567890123 with count 0 gives "acc67890123x0".
        return "acc" + System.nanoTime() % 100000000 + "x" + (accounts++);
    }

    /** The launcher screen, past the consent panel. */
    public static ActivityController<MainActivity> startMain() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = main.get();
        // Consent is given only after the server's config has arrived.
        waitForConfig();
        activity.findViewById(R.id.agree).performClick();
        return main;
    }

    /** The server's config list has replaced the built-in defaults (the video price differs). */
    public static void waitForConfig() throws Exception {
        waitFor(() -> DataCollectionCenter.getInstance().GetConfigValue(7) == 5);
    }

    /** Registers (or logs in) through the register panel and lets the countdown open HomeActivity. */
    public static ActivityController<HomeActivity> login(MainActivity activity, String acc, String pwd) throws Exception {
        ((android.widget.EditText) activity.findViewById(R.id.username)).setText(acc);
        ((android.widget.EditText) activity.findViewById(R.id.password)).setText(pwd);
        activity.findViewById(R.id.login).performClick();
        final View counttime = activity.findViewById(R.id.counttime);
        // The countdown shows only after the server has answered the login.
        waitFor(() -> counttime.getVisibility() == View.VISIBLE);
        // Advances the main looper's clock by 4 seconds, so the countdown ends without real
        // waiting.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("HomeActivity"));
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** The usual way in: consent, a new account, the countdown, the home screen. */
    public static HomeActivity home() throws Exception {
        // Runs first so that singletons from an earlier test do not leak in.
        freshProcess();
        ActivityController<MainActivity> main = startMain();
        return login(main.get(), newAccount(), "pwd123").get();
    }
}
