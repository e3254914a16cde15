package quarito.jiayin.com.quarito.view.addshop;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopCheckSuccessDoneListener implements View.OnClickListener {
    final ShopCheckSuccessResultAc activity;

    ShopCheckSuccessDoneListener(ShopCheckSuccessResultAc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.addShopSuccessFinsh();
        NBSEventTraceEngine.onClickEventExit();
    }
}
