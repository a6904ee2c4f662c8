/*
 * Callback with no arguments; AppAdapter calls it even when the launch threw.
 */
package notifications;

/** Told by AppAdapter after a tapped app has been launched. */
public interface OnAppClickListener {
    void onClick();
}
