/*
 * Completion listener handed to the tutorial view by TutorialListener; onDone does nothing and the
 * stored listener is not read here.
 */
package lockscreen;

import app.view.TutorialDoneListener;

class TutorialCallback implements TutorialDoneListener {
    final TutorialListener tutorialListener;

    TutorialCallback(TutorialListener tutorialListener) {
        this.tutorialListener = tutorialListener;
    }

    @Override
    public void onDone() { }
}
