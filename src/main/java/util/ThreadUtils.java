/*
 * Sends work either to a shared pool or to a new named thread. Neither returns a handle, so
 * callers cannot wait for or cancel a task.
 */
package util;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work for the launcher. All unnamed forms (execute, runAsync, runInBackground) share
 * one cached thread pool; the named forms (executeNamed, runNamed, runInBackground(name, ...)) run
 * on a new thread of that name.
 */
public final class ThreadUtils {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so a burst of tasks never waits
     * in a queue. Every pool thread gets the same name.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "launcher-bg");
        // Daemon threads don't keep the VM from exiting.
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void executeNamed(String name, Runnable task) {
        // A new thread for each call, never reused, so it carries the given name in thread dumps.
        Thread t = new Thread(task, name);
        t.setDaemon(true);
        t.start();
    }

    public static void runNamed(String name, Runnable task) {
        executeNamed(name, task);
    }

    public static void runInBackground(String name, Runnable task) {
        executeNamed(name, task);
    }

    /** Throws IllegalStateException when called on the main thread. */
    public static void checkBackgroundThread() {
        // A thread without a looper has a null myLooper, so it passes this check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
