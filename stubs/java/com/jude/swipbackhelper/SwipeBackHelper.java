// Stand-in for com.jude:swipebackhelper, which no registry serves: a swipe from the left edge, when
// enabled for that Activity, closes it.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.WeakHashMap;

public class SwipeBackHelper {

    private static final WeakHashMap<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    public static void onCreate(Activity activity) {
        PAGES.put(activity, new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        return PAGES.get(activity);
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page != null) {
            page.attach();
        }
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }
}
