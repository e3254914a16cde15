package quarito.jiayin.com.quarito.view.login;

import android.view.View;

import com.basic.framework.base.App;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;

@NBSInstrumented
class ChangePasswordResultActivity$1 implements View.OnClickListener {
    final ChangePasswordResultActivity activity;

    ChangePasswordResultActivity$1(ChangePasswordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        StoreUtil.exitLogin(activity);
        App.getInstance().exit();
        RouterManager.jumpToLoginActivity();
        NBSEventTraceEngine.onClickEventExit();
    }
}
