package settings;

/** Process-wide flags set by receivers. */
public class StateFlags {
    /** Set when the screen turns off. */
    public static boolean screenChanged = false;
}
