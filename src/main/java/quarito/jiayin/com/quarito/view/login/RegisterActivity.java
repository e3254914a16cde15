package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.login.LoginVerificationPresenter;
import quarito.jiayin.com.quarito.presenter.login.RegisterPresenter;
import quarito.jiayin.com.quarito.widget.TimeCountTextView;

/**
 * 注册：手机号、短信验证码、两次密码、同意用户协议
 */
public class RegisterActivity extends BaseBarActivity implements RegisterView, IVerificationCodeView {

    private EditText et_login_phone;
    private EditText et_login_code;
    private EditText et_login_new_password;
    private EditText et_login_sure_password;
    private CheckBox cb_register_agree;
    private TimeCountTextView tv_login_get_code;
    private RegisterPresenter registerPresenter;
    private LoginVerificationPresenter loginVerificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(getString(R.string.login_register));
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        et_login_new_password = (EditText) findViewById(R.id.et_login_new_password);
        et_login_sure_password = (EditText) findViewById(R.id.et_login_sure_password);
        cb_register_agree = (CheckBox) findViewById(R.id.cb_register_agree);
        tv_login_get_code = (TimeCountTextView) findViewById(R.id.tv_login_get_code);
        registerPresenter = new RegisterPresenter(this, this);
        loginVerificationPresenter = new LoginVerificationPresenter(this, this);
        tv_login_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_login_get_code.onStart();
                loginVerificationPresenter.getRegisterVerificationCode();
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPresenter.getRegisterRequest();
            }
        });
    }

    @Override
    public String getPhone() {
        return et_login_phone.getText().toString().trim();
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public String getVerificationcode() {
        return et_login_code.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_login_new_password.getText().toString();
    }

    @Override
    public String getSurePassword() {
        return et_login_sure_password.getText().toString();
    }

    @Override
    public String getisAgree() {
        return String.valueOf(cb_register_agree.isChecked());
    }

    @Override
    public void onRegistersVerificationCodeSuccess(SMSCodeBean smsCodeBean) {
        // 倒计时在点击时已开始
    }

    @Override
    public void onVerificationCodeFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
        tv_login_get_code.reOnStart();
    }

    @Override
    public void onRegisterSuccess(UserBean userBean) {
        RouterManager.jumpToRegisterResultActivity();
        finish();
    }

    @Override
    public void onRegisterFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
