/*
 * Application that tracks live Activities through lifecycle callbacks registered in onCreate. An
 * Activity is added when created and removed when destroyed, and exit() finishes every Activity
 * still in the list. getInstance returns the running instance once onCreate has run.
 */
package com.basic.framework.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架的Application：记录打开的Activity，exit()时全部关闭
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so callers earlier in startup get null.
     */
    private static App instance;

    /**
     * Holds Activities in creation order, touched by the lifecycle callbacks on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                activities.remove(activity);
            }
        });
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void exit() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        // finish() only requests destruction; the Activities leave the list later.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
