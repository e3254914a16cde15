/*
 * Fluent builder for the status bar. with() creates an instance, statusBarColor and
 * statusBarDarkFont record settings, and init() applies them to the Activity window. Nothing
 * changes until init() is called.
 */
package com.basic.framework.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

/**
 * 状态栏：颜色和深色字体
 */
public class ImmersionBar {

    private final Activity activity;
    /**
     * This is a color resource id, not a color value; init resolves it with
     * ContextCompat.getColor. The default is transparent.
     */
    private int statusBarColor = android.R.color.transparent;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        // Only API 23 (M) and above are handled, since the light status bar flag starts there. On
        // older devices init does nothing at all, color included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // An id that is not a color resource makes getColor throw Resources.NotFoundException.
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only the light status bar bit is set or cleared, so other system UI flags already on
            // the decor view are kept.
            decorView.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏随Activity销毁，没有要释放的
     */
    public void destroy() {
    }
}
