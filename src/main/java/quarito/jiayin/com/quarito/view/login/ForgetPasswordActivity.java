package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.login.ForgetPasswordPresenter;
import quarito.jiayin.com.quarito.presenter.login.LoginVerificationPresenter;
import quarito.jiayin.com.quarito.widget.TimeCountTextView;

/**
 * 忘记密码：手机号、短信验证码、两次新密码
 */
public class ForgetPasswordActivity extends BaseBarActivity implements ForgetPasswordView, IVerificationCodeView {

    private EditText et_login_phone;
    private EditText et_login_code;
    private EditText et_login_new_password;
    private EditText et_login_sure_password;
    private TimeCountTextView tv_login_get_code;
    private ForgetPasswordPresenter forgetPasswordPresenter;
    private LoginVerificationPresenter loginVerificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitle(getString(R.string.login_forget_password));
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        et_login_new_password = (EditText) findViewById(R.id.et_login_new_password);
        et_login_sure_password = (EditText) findViewById(R.id.et_login_sure_password);
        tv_login_get_code = (TimeCountTextView) findViewById(R.id.tv_login_get_code);
        forgetPasswordPresenter = new ForgetPasswordPresenter(this, this);
        loginVerificationPresenter = new LoginVerificationPresenter(this, this);
        tv_login_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_login_get_code.onStart();
                loginVerificationPresenter.getRegisterVerificationCode();
            }
        });
        findViewById(R.id.btn_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordPresenter.getForgetPasswordRequest();
            }
        });
    }

    @Override
    public String getPhone() {
        return et_login_phone.getText().toString().trim();
    }

    @Override
    public String getType() {
        return "2";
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
    public void onRegistersVerificationCodeSuccess(SMSCodeBean smsCodeBean) {
        // 倒计时在点击时已开始
    }

    @Override
    public void onVerificationCodeFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
        tv_login_get_code.reOnStart();
    }

    @Override
    public void onForgetPasswordSuccess(ResultEntity data) {
        RouterManager.jumpToChangePasswordResultActivity();
        finish();
    }

    @Override
    public void onForgetPasswordFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
