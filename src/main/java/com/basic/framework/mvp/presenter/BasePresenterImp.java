/*
 * Presenter base class that holds its BaseView and reaches the annotated Model interface through
 * HttpModelProxy's cached proxy.
 */
package com.basic.framework.mvp.presenter;

import com.basic.framework.http.HttpModelProxy;
import com.basic.framework.mvp.view.BaseView;

/**
 * Presenter基类：T为用注解描述请求的Model接口，getHttpModel()返回它的实现
 */
public abstract class BasePresenterImp<T> {

    private BaseView baseView;

    public BasePresenterImp(BaseView baseView) {
        this.baseView = baseView;
    }

    public abstract Class<T> getHttpModelClass();

    public T getHttpModel() {
        // The proxy is cached per interface, so repeated calls return the same instance.
        return HttpModelProxy.get(getHttpModelClass());
    }

    public BaseView getBaseView() {
        return baseView;
    }

    public String getString(int resId) {
        // Resolves through the view's Context, so the view must still be attached.
        return baseView.getContext().getString(resId);
    }
}
