/*
 * Reuses the login result layout to confirm a password change; its only button logs the user out
 * through QuariToAppUtils so they sign in again with the new password.
 */
package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.base.BaseBarActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.utils.QuariToAppUtils;

/**
 * 密码已修改（忘记密码或设置里修改密码之后）：重新用新密码登录
 */
public class ChangePasswordResultActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_result);
        setTitle(getString(R.string.login_change_password));
        ((TextView) findViewById(R.id.tv_login_result)).setText(R.string.login_change_password_success);
        TextView btn_login_result = (TextView) findViewById(R.id.btn_login_result);
        btn_login_result.setText(R.string.login_relogin);
        // 监听在 ReloginClickListener 中
        btn_login_result.setOnClickListener(new ReloginClickListener(this));
    }

    /**
     * Static nested listener that keeps the activity in its own field, so the activity is passed
     * explicitly to logout.
     */
    @NBSInstrumented
    static class ReloginClickListener implements View.OnClickListener {
        final ChangePasswordResultActivity activity;

        ReloginClickListener(ChangePasswordResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Enter and exit bracket the click so the NBS trace covers the logout call; keep any
            // new click work between the two calls.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            QuariToAppUtils.logout(activity);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
