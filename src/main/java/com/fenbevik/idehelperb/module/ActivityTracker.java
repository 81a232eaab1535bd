/*
 * Lifecycle callback that keeps a static reference to the most recently resumed Activity, so code
 * without a Context, such as ModuleManager, can start screens from it.
 */
package com.fenbevik.idehelperb.module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录当前处于前台（resumed）的Activity
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all instances; null until the first resume, and null again after the tracked
     * Activity is destroyed.
     */
    private static Activity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed Activity is still the tracked one, so a newer resumed
        // Activity is not lost.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
