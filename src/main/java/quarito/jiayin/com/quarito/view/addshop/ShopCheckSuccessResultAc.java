/*
 * Confirmation screen with its back button hidden; its one button opens the main page and closes
 * this screen. The click goes to a static nested listener that holds the activity and brackets the
 * call with NBSEventTraceEngine enter and exit calls.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.os.Bundle;
import android.view.View;

import com.basic.framework.base.BaseBarActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.router.RouterManager;

/**
 * 门店资料提交成功，等待审核；完成后回到首页。
 * 按钮的监听是 ShopCheckSuccessDoneListener
 */
public class ShopCheckSuccessResultAc extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_check_success);
        setTitle(getString(R.string.addshop_success_title));
        hideBackBtn();
        findViewById(R.id.addshop_success_done).setOnClickListener(new ShopCheckSuccessDoneListener(this));
    }

    /**
     * Package-private, so the nested listener can call it.
     */
    void addShopSuccessFinsh() {
        RouterManager.jumpToMainActivity();
        finish();
    }

    @NBSInstrumented
    static class ShopCheckSuccessDoneListener implements View.OnClickListener {
        final ShopCheckSuccessResultAc activity;

        ShopCheckSuccessDoneListener(ShopCheckSuccessResultAc activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Enter and exit bracket the handler so the tracing library records this click.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            activity.addShopSuccessFinsh();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
