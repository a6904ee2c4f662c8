/*
 * Records the activity most recently created, started or resumed in the application, by
 * registering itself for lifecycle callbacks as soon as it is constructed; the paused, stopped,
 * save-state and destroyed callbacks leave that record unchanged.
 */
package app.ui.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.AppContext;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks{
    /**
     * Null until the first created, started or resumed callback after construction; each later
     * such callback overwrites it.
     */
    private Activity currentActivity;

    public ActivityTracker(AppContext app)
    {
        app.registerActivityLifecycleCallbacks(this);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
