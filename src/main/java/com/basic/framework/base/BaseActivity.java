/*
 * Activity base class that wraps every screen in a BaseLayout. onCreate builds the frame and makes
 * it the real content view. setContentView(int) then places the subclass layout in the frame's
 * content area, and the title bar appears once setTitle is called. The BaseView progress methods
 * forward to the frame, and SwipeBackConfig is called at create, post-create and destroy.
 */
package com.basic.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.basic.framework.config.SwipeBackConfig;
import com.basic.framework.mvp.view.BaseView;
import com.basic.framework.widget.custom.BaseLayout;

/**
 * Activity基类：滑动返回、标题栏（setTitle后显示）、进度
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private BaseLayout baseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any content is set. Subclasses can return false from
        // isDoSoftKeyboardStatusBar to keep the default input mode.
        if (isDoSoftKeyboardStatusBar()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        SwipeBackConfig.onCreate(this);
        // Created here, so subclasses must call super.onCreate before setContentView, setTitle or
        // the progress methods, or they get a NullPointerException.
        baseLayout = new BaseLayout(this);
        // The frame's back button acts like the system back key.
        baseLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Calls super directly, because the override below would put the frame inside itself.
        super.setContentView(baseLayout);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackConfig.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackConfig.onDestroy(this);
    }

    /**
     * 软键盘弹出时是否调整布局大小
     */
    protected boolean isDoSoftKeyboardStatusBar() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with the content area as parent, so its layout params apply, and with attach
        // false, because BaseLayout.setContentView adds it after clearing old content.
        baseLayout.setContentView(getLayoutInflater().inflate(layoutResID, baseLayout.getContentLayout(), false));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Also makes the title bar visible. A null title shows as the text "null".
        baseLayout.setTitle(String.valueOf(title));
    }

    public BaseLayout getBaseView() {
        return baseLayout;
    }

    public void hideBackBtn() {
        baseLayout.hideBackBtn();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress() {
        baseLayout.showProgress();
    }

    @Override
    public void hideProgress() {
        baseLayout.hideProgress();
    }
}
