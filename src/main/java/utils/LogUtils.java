/*
 * Writes a message to the debug log through Logger.debug.
 */
package utils;

/** Debug log line, written through the launcher's {@link Logger}. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String msg) {
        Logger.debug(msg);
    }
}
