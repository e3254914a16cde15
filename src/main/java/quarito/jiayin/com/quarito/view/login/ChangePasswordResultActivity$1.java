package quarito.jiayin.com.quarito.view.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.utils.QuariToAppUtils;

@NBSInstrumented
class ChangePasswordResultActivity$1 implements View.OnClickListener {
    final ChangePasswordResultActivity activity;

    ChangePasswordResultActivity$1(ChangePasswordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        QuariToAppUtils.logout(activity);
        NBSEventTraceEngine.onClickEventExit();
    }
}
