// Stand-in for com.jude:swipebackhelper, which no registry serves: one Activity's swipe settings.
// Once attached it watches the window's touches: a touch that starts within the edge (px) and ends
// further right than (1 - sensitivity) of the window's width closes the Activity.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SwipeBackPage {

    private final Activity activity;
    private boolean enable = true;
    private int edge = 20;
    private float sensitivity = 0.5f;
    private float startX = -1;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdge(int edge) {
        this.edge = edge;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    /** Moving the Activity below along is drawing only, which this stand-in leaves out. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }

    /** The touches always reach the views too, so there is nothing to take from them. */
    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        return this;
    }

    void attach() {
        final Window window = activity.getWindow();
        final Window.Callback callback = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchTouchEvent".equals(method.getName()) && onTouch((MotionEvent) args[0], window)) {
                            return true;
                        }
                        try {
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }));
    }

    private boolean onTouch(MotionEvent event, Window window) {
        if (!enable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX() <= edge ? event.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                int width = window.getDecorView().getWidth();
                boolean swiped = startX >= 0 && event.getX() - startX >= width * (1 - sensitivity);
                startX = -1;
                if (swiped) {
                    activity.finish();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                startX = -1;
                break;
        }
        return false;
    }
}
