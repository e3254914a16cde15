/*
 * Base for screens built on the phone, SMS code and two-password form. A subclass sets its layout,
 * calls initCodeForm to bind the fields and the code button, and exposes the trimmed phone and
 * code and the untrimmed passwords through getters. Tapping the code button starts its countdown
 * at once and asks LoginVerificationPresenter for a code; a failure shows the message and calls
 * reOnStart on the button.
 */
package quarito.jiayin.com.quarito.view.login;

import android.view.View;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;
import quarito.jiayin.com.quarito.presenter.login.LoginVerificationPresenter;
import quarito.jiayin.com.quarito.widget.TimeCountTextView;

/**
 * 注册和忘记密码共用的表单（layout/login_code_form）：手机号、短信验证码和倒计时按钮、两次密码
 */
public abstract class VerificationCodeActivity extends BaseBarActivity implements IVerificationCodeView {

    private EditText et_login_phone;
    private EditText et_login_code;
    private EditText et_login_new_password;
    private EditText et_login_sure_password;
    private TimeCountTextView tv_login_get_code;
    /**
     * Created in initCodeForm, so it stays null until that runs.
     */
    private LoginVerificationPresenter loginVerificationPresenter;

    /**
     * setContentView之后调用
     */
    protected void initCodeForm() {
        // All lookups are in the subclass layout; called before setContentView they return null
        // and setOnClickListener below throws.
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        et_login_new_password = (EditText) findViewById(R.id.et_login_new_password);
        et_login_sure_password = (EditText) findViewById(R.id.et_login_sure_password);
        tv_login_get_code = (TimeCountTextView) findViewById(R.id.tv_login_get_code);
        loginVerificationPresenter = new LoginVerificationPresenter(this, this);
        tv_login_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_login_get_code.onStart();
                loginVerificationPresenter.getRegisterVerificationCode();
            }
        });
    }

    @Override
    public String getPhone() {
        return et_login_phone.getText().toString().trim();
    }

    public String getVerificationcode() {
        return et_login_code.getText().toString().trim();
    }

    public String getPassword() {
        // Passwords are not trimmed, so spaces are kept; phone and code are trimmed.
        return et_login_new_password.getText().toString();
    }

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
}
