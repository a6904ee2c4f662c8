/*
 * Static methods send messages to logcat at the verbose, debug, info, warn and error levels, all
 * under one TAG. The aliases only forward to these five writers. A single instance exists so that
 * code holding an object can log info through i.
 */
package utils;

import android.util.Log;

/**
 * The launcher's log: every level goes to logcat under one tag. The several names the code uses
 * for a level (error/logError/exception/logException/logThrowable, warn/warning, info/logInfo,
 * debug/log, verbose) write at that level.
 */
public final class Logger {
    /**
     * Every level shares this tag, so filtering logcat by it shows the whole log.
     */
    private static final String TAG = "OpenLauncher";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** The instance form, for code that logs through an object (see {@link #i(String)}). */
    public static Logger getLogger() {
        return INSTANCE;
    }

    /** Info message through the instance. */
    public void i(String msg) {
        info(msg);
    }

    public static void verbose(String msg) {
        // String.valueOf turns a null message into the text "null", so a null is never handed to
        // Log; every writer below does the same.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warning(String msg) {
        warn(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        // The throwable goes to Log.e along with the message, and Log.e appends its stack trace.
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(String msg, Throwable e) {
        error(msg, e);
    }

    public static void exception(String msg, Throwable e) {
        error(msg, e);
    }

    public static void logException(String msg, Throwable e) {
        error(msg, e);
    }

    public static void logThrowable(String msg, Throwable e) {
        error(msg, e);
    }
}
