/*
 * Wraps SwipeBackHelper so that an activity's onCreate, onPostCreate and onDestroy forward to it.
 * Swipe-back is enabled for every activity except those listed in FrameworkConfig.
 */
package com.basic.framework.config;

import android.app.Activity;

import com.jude.swipbackhelper.SwipeBackHelper;

public class SwipeBackConfig {

    static Class[] claz = new Class[0];

    static {
        // Read once at class load, so later FrameworkConfig.init calls are not seen; init must run
        // before any activity reaches onCreate here.
        claz = FrameworkConfig.getSwipeFilterActivitys();
    }

    public static void onCreate(Activity actvity) {
        SwipeBackHelper.onCreate(actvity);
        SwipeBackHelper.getCurrentPage(actvity)
                .setSwipeBackEnable(filter(actvity))//设置是否可滑动
                .setSwipeEdge(20)//可滑动的范围。px
                .setSwipeSensitivity(0.5f)//对横向滑动手势的敏感程度
                .setSwipeRelateEnable(true)//是否与下一级activity联动
                .setSwipeRelateOffset(200)//activity联动时的偏移量
                .setDisallowInterceptTouchEvent(false);//不抢夺滑动
    }

    /**
     * Returns false for a listed activity, which disables swiping for it.
     */
    private static boolean filter(Activity actvity) {
        for (Class clz : claz) {
            // Compared by fully qualified class name, so a subclass of a listed activity still
            // gets swipe-back.
            if (clz.getName().equals(actvity.getClass().getName())) {
                return false;
            }
        }
        return true;
    }

    public static void onPostCreate(Activity actvity) {
        SwipeBackHelper.onPostCreate(actvity);
    }

    public static void onDestroy(Activity actvity) {
        SwipeBackHelper.onDestroy(actvity);
    }
}
