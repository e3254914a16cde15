/*
 * Ties an MVP presenter to the activity lifecycle: onCreate gets it from loadPresenter and binds
 * this view, and onDestroy unbinds it before the parent's teardown.
 */
package com.basic.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.basic.framework.mvp2.BasePresenter;
import com.basic.framework.mvp2.BaseView;

public abstract class BaseViewActivity<T extends BasePresenter> extends BaseBarActivity implements BaseView<T> {

    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPresenter must not return null, since bind is called at once.
        mPresenter = loadPresenter();
        mPresenter.bind(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.unbind();
        super.onDestroy();
    }

}
