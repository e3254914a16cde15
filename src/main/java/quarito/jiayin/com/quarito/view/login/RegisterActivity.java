/*
 * Adds the agreement checkbox and the register step to the shared code form. RegisterPresenter
 * handles submit; success opens the registration result page and closes this form, failure toasts
 * the message.
 */
package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.basic.framework.Util.ToastUtil;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.login.RegisterPresenter;

/**
 * 注册：手机号、短信验证码、两次密码、同意用户协议
 */
public class RegisterActivity extends VerificationCodeActivity implements RegisterView {

    private CheckBox cb_register_agree;
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(getString(R.string.login_register));
        // After setContentView, since the shared fields are looked up in this layout.
        initCodeForm();
        cb_register_agree = (CheckBox) findViewById(R.id.cb_register_agree);
        registerPresenter = new RegisterPresenter(this, this);
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPresenter.getRegisterRequest();
            }
        });
    }

    @Override
    public String getType() {
        // Type "1" marks this form as registration; ForgetPasswordActivity returns "2".
        return "1";
    }

    @Override
    public String getisAgree() {
        // Sent as the text "true" or "false".
        return String.valueOf(cb_register_agree.isChecked());
    }

    @Override
    public void onRegisterSuccess(UserBean userBean) {
        // The returned user is not stored; the result page sends the user back to log in.
        RouterManager.jumpToRegisterResultActivity();
        finish();
    }

    @Override
    public void onRegisterFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
