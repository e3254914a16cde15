package quarito.jiayin.com.quarito.view.addshop;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopCheckSuccessResultAc$1 implements View.OnClickListener {
    final ShopCheckSuccessResultAc activity;

    ShopCheckSuccessResultAc$1(ShopCheckSuccessResultAc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.addShopSuccessFinsh();
        NBSEventTraceEngine.onClickEventExit();
    }
}
