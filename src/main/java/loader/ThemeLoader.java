/*
 * One process-wide static flag with a setter, a getter and release, which clears it like
 * setLoading(false).
 */
package loader;

/** Whether the theme store is loading its lists; released when the store closes. */
public class ThemeLoader {
    private static boolean loading = false;

    public static void setLoading(boolean value) {
        loading = value;
    }

    public static boolean isLoading() {
        return loading;
    }

    public static void release() {
        loading = false;
    }
}
