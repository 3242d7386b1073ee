package com.jalvomex.storymaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import server.TemplateServer;

/**
 * Starts the local template server on a free loopback port for one test and points the app at it: the remote-config
 * key story_base_url (which RemoteConfigListener copies to base_url) and the base_url preference itself.
 */
public class LocalServer extends ExternalResource {
    /**
     * Both are set in before() and stay valid until after().
     */
    public TemplateServer server;
    public String baseUrl;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, and port() reports the one bound.
        server = TemplateServer.start(0);
        baseUrl = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("story_base_url", baseUrl);
        // apply() updates the in-memory preferences at once, so an activity built right after
        // reads the new URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_STORY", 0).edit().putString("base_url", baseUrl).apply();
    }

    @Override
    protected void after() {
        // Cleared so that a later test does not pick up this test's closed port.
        System.clearProperty("story_base_url");
        server.stop();
    }

    /**
     * FileProvider keeps the roots it found in a static map, which outlives each test's temporary folders: tests that
     * share files forget them first.
     */
    public static void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Drains the main looper before each check, so callbacks posted by network threads are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // Short pause so network threads can deliver.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
