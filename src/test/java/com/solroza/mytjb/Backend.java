package com.solroza.mytjb;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Test helper: the backend stand-in on the port of the app's base_url, and a main-looper wait for
 * answers that OkHttp delivers from its own threads.
 */
public final class Backend {
    private static BackendServer server;

    /** A fresh server with the seed data (the one before is stopped). */
    public static BackendServer start() throws IOException {
        if (server != null) {
            server.stop();
        }
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = BackendServer.start(Uri.parse(baseUrl).getPort());
        return server;
    }

    /** Runs the main looper for the given wall-clock time, so answers still on their way arrive. */
    public static void idleFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** Runs the main looper, moving its clock on 10 ms a step, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
