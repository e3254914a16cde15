package quarito.jiayin.com.quarito.view.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.utils.QuariToAppUtils;

@NBSInstrumented
class ReloginClickListener implements View.OnClickListener {
    final ChangePasswordResultActivity activity;

    ReloginClickListener(ChangePasswordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        QuariToAppUtils.logout(activity);
        NBSEventTraceEngine.onClickEventExit();
    }
}
