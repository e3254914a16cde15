/*
 * Holds app-wide settings in static fields that init fills at startup: the Application, activity
 * classes excluded from swipe-back, a URL address and an optional title bar config. Until init
 * runs, getApplication throws, while the other getters return null or the empty array.
 */
package com.basic.framework.config;

import android.app.Application;

public class FrameworkConfig {

    private static Application application;
    private static Class[] swipeFilterActivitys = new Class[0];
    private static String urlAddress;
    private static TitleBarConfig titleBarConfig;

    public static String getUrlAddress() {
        return urlAddress;
    }

    public static void init(Application application, Class[] filterActivitys, String addr) {
        FrameworkConfig.application = application;
        // Stored by reference; SwipeBackConfig reads it once when that class loads, so init must
        // come first.
        swipeFilterActivitys = filterActivitys;
        urlAddress = addr;
    }

    public static TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    public static void init(Application application, Class[] filterActivitys, String addr, TitleBarConfig config) {
        // The four-argument form also sets the title bar config, while the three-argument form
        // leaves any earlier one unchanged.
        init(application, filterActivitys, addr);
        titleBarConfig = config;
    }

    public static Application getApplication() {
        if (application == null)
            throw new NullPointerException("application未初始化");
        return application;
    }

    /**
     * 过滤滑动
     */
    public static Class[] getSwipeFilterActivitys() {
        return swipeFilterActivitys;
    }
}
