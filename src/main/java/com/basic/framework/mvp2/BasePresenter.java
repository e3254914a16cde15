/*
 * Holds a page reference between bind and unbind; view is null after unbind.
 */
package com.basic.framework.mvp2;

/**
 * 持有页面，页面销毁时解绑
 */
public abstract class BasePresenter<V> {

    protected V view;

    public void bind(V view) {
        this.view = view;
    }

    public void unbind() {
        view = null;
    }
}
