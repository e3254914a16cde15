/*
 * Page contract in the second MVP style: it supplies its presenter.
 */
package com.basic.framework.mvp2;

public interface BaseView<T extends BasePresenter> {

    T loadPresenter();
}
