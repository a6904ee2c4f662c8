/*
 * Adapts TutorialCallback so implementers write only onDone, which the default onDismiss calls.
 */
package app.view;

import ui.TutorialCallback;

/** The lock screen's name for the tutorial callback: dismissing the tutorial means it is done. */
public interface TutorialDoneListener extends TutorialCallback {
    void onDone();

    @Override
    default void onDismiss() {
        onDone();
    }
}
