/*
 * Confirms a registration on the shared result layout; its button only closes the page, and since
 * the register form already finished, the user lands on the screen below it, such as the login
 * page.
 */
package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

/**
 * 注册成功：回到登录页用新账号登录
 */
public class RegisterResultActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_result);
        setTitle(getString(R.string.login_register));
        ((TextView) findViewById(R.id.tv_login_result)).setText(R.string.login_register_success);
        TextView btn_login_result = (TextView) findViewById(R.id.btn_login_result);
        btn_login_result.setText(R.string.login_to_login);
        btn_login_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
