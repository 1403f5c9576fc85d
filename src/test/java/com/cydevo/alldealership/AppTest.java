package com.cydevo.alldealership;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.alldealership.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Base of the tests: a fresh stand-in server on 127.0.0.1 per test, with the app's setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Android creates the content providers that the manifest declares at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cydevo.tonybrown.com.squareup.picasso");
        // The app's static state lives as long as the test JVM; each test starts as a fresh process would.
        AppConfig.config = null;
        AppConfig.DealerInfo = null;
        AppConfig.dealers = null;
        AppConfig.selectedIndex = 0;
        AppConfig.clickedIndex = -1;
        server = new StubServer();
        ServerUrl.base = server.start(0);
    }

    @After
    public void stopServer() throws Exception {
        AppUtils.dismissProgress();
        server.stop();
        // Picasso keeps one instance per process; the next test's application, like a new process, sets its own.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        Picasso used = (Picasso) picasso.get(null);
        picasso.set(null, null);
        if (used != null) used.shutdown();
    }

    /** Starts the intent's activity and runs it to the resumed state. */
    protected static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, timers included, until the app starts another activity or three seconds pass; returns its intent. */
    protected static Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 3_000;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        return next;
    }

    /** Follows the app's screens from the given one while each starts another; returns every screen reached. */
    protected static List<Activity> follow(Activity first) throws Exception {
        List<Activity> screens = new ArrayList<>();
        screens.add(first);
        for (Intent next; screens.size() < 10 && (next = nextStarted()) != null; ) {
            screens.add(launch(next));
        }
        return screens;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
