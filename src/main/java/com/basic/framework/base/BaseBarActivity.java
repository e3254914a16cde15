/*
 * Adds ImmersionBar status-bar styling on top of BaseActivity, switched on by overriding
 * isUseNewStatusBar. Setup runs after the parent's onCreate and teardown after the parent's
 * onDestroy. Subclasses choose the color and dark icons through the hooks, which default to off.
 */
package com.basic.framework.base;

import android.os.Bundle;

import com.basic.framework.barlibrary.ImmersionBar;

/**
 * 框架使用的bar库初始化
 */
public abstract class BaseBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyBar();
    }

    private void initBar() {
        if (isUseNewStatusBar()) {
            int statusColor = statusBarColor();
            ImmersionBar.with(this)
                    .statusBarColor(statusColor <= 0 ? android.R.color.transparent : statusColor)
                    .statusBarDarkFont(isDarkStatus())
                    .init();
        }
    }

    private void destroyBar() {
        // Checked again so destroy runs only when init did; the hook must return the same value
        // for the activity's whole lifetime.
        if (isUseNewStatusBar()) {
            ImmersionBar.with(this).destroy();
        }
    }

    @Override
    protected boolean isDoSoftKeyboardStatusBar() {
        return false;
    }

    protected boolean isUseNewStatusBar() {
        return false;
    }

    protected boolean isDarkStatus() {
        return false;
    }

    protected int statusBarColor() {
        return -1;
    }
}
