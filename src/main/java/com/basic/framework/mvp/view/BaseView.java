/*
 * Page contract used by presenters and by HttpModelProxy for context and request progress.
 */
package com.basic.framework.mvp.view;

import android.content.Context;

/**
 * 页面：提供Context，请求时显示和隐藏进度
 */
public interface BaseView {

    Context getContext();

    void showProgress();

    void hideProgress();
}
