/*
 * Starts a JDK HttpServer on a free loopback port and points the app at it through the
 * openlauncher.stub.url system property. The server has either the ThemeApi handlers or a
 * catch-all 500 handler, which recover replaces with ThemeApi. close stops the server and clears
 * the property, so try-with-resources keeps one test's server out of the next test. The static
 * waitFor and texts helpers drive the Robolectric main looper and read visible view trees for the
 * theme tests.
 */
package com.ralrefen.openlauncher.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ThemeApi;

/**
 * The content server stand-in, in-process on a free loopback port, with the app pointed at it;
 * plus waiting and reading helpers for the theme tests.
 */
public final class ThemeTestServer implements AutoCloseable {
    public final HttpServer server;

    private ThemeTestServer(boolean register) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        if (register) {
            ThemeApi.register(server);
        }
        server.start();
        // The property is set after start, so the URL carries the port actually bound.
        System.setProperty("openlauncher.stub.url", "http://localhost:" + server.getAddress().getPort());
    }

    /** A server that answers every path the app calls. */
    public static ThemeTestServer start() throws Exception {
        return new ThemeTestServer(true);
    }

    /** A server that fails every request with 500 until {@link #recover()}. */
    public static ThemeTestServer failing() throws Exception {
        ThemeTestServer s = new ThemeTestServer(false);
        s.server.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        return s;
    }

    public void recover() {
        // Drops the catch-all 500 handler before ThemeApi adds its contexts, so no path still
        // falls back to it.
        server.removeContext("/");
        ThemeApi.register(server);
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("openlauncher.stub.url");
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 50 ms, checks the condition, then sleeps 20 ms
        // of real time so worker threads can post results. After about 10 s of wall time it fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree. Empty TextViews add nothing, and
        // children are visited depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
