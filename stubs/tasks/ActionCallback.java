// Part of the stand-in for the ad-gated action runner (an interstitial before a screen change),
// which can't be had here: the action to run.
package tasks;

public abstract class ActionCallback {
    public abstract void run();
}
