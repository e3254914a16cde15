package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.widget.TextView;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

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
}
