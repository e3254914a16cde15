/*
 * Entry screen that signs the user in with account and password, or skips itself when StoreUtil
 * already reports a login. Submit goes through LoginPresenter; on success the user is stored and
 * the main screen opens, on failure the message is toasted. Links lead to registration and
 * password reset.
 */
package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.login.LoginPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;

/**
 * 登录：已登录时直接进入首页
 */
public class LoginActivity extends BaseBarActivity implements LoginView {

    private EditText et_login_account;
    private EditText et_login_password;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a logged-in user never sees the form; the return keeps
        // the rest of onCreate from running on a finishing activity.
        if (StoreUtil.isLogin(this)) {
            RouterManager.jumpToMainActivity();
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        setTitle(getString(R.string.login_title));
        hideBackBtn();
        et_login_account = (EditText) findViewById(R.id.et_login_account);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        loginPresenter = new LoginPresenter(this, this);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.getLoginRequest();
            }
        });
        findViewById(R.id.tv_login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.jumpToRegisterActivity();
            }
        });
        findViewById(R.id.tv_login_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.jumpToForgetPasswordActivity();
            }
        });
    }

    @Override
    public String getPassword() {
        // Not trimmed, unlike the account, so leading or trailing spaces count as part of the
        // password.
        return et_login_password.getText().toString();
    }

    @Override
    public String getAccount() {
        return et_login_account.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // The user is saved before the jump, and this screen finishes so back does not return to
        // it.
        StoreUtil.saveUserBean(this, userBean);
        RouterManager.jumpToMainActivity();
        finish();
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
