/*
 * Callback with no arguments; ContactAdapter calls it even when starting the dialer failed.
 */
package notifications;

/** Told by ContactAdapter after a tapped contact has been opened. */
public interface OnContactClickListener {
    void onClick();
}
