package loader;

/**
 * Loading state of the theme store: set while a store screen loads its lists, cleared when it is
 * done or closed.
 */
public final class ThemeLoader {
    private static volatile boolean loading;

    private ThemeLoader() {
    }

    public static void setLoading(boolean loading) {
        ThemeLoader.loading = loading;
    }

    public static boolean isLoading() {
        return loading;
    }

    /** The store screen closed: nothing is loading any more. */
    public static void release() {
        loading = false;
    }
}
