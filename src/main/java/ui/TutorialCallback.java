/*
 * Single-method interface, so a lambda can serve as the listener.
 */
package ui;

/** Told when the user dismisses a TutorialView. */
public interface TutorialCallback {
    void onDismiss();
}
