/*
 * Adds the forgot-password submit step to the shared code form: the button hands off to
 * ForgetPasswordPresenter, success opens the password-changed page and closes this form, and
 * failure shows the message.
 */
package quarito.jiayin.com.quarito.view.login;

import android.os.Bundle;
import android.view.View;

import com.basic.framework.Util.ToastUtil;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.login.ForgetPasswordPresenter;

/**
 * 忘记密码：手机号、短信验证码、两次新密码
 */
public class ForgetPasswordActivity extends VerificationCodeActivity implements ForgetPasswordView {

    private ForgetPasswordPresenter forgetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitle(getString(R.string.login_forget_password));
        // Must come after setContentView, because the shared form looks its fields up in this
        // layout.
        initCodeForm();
        forgetPasswordPresenter = new ForgetPasswordPresenter(this, this);
        findViewById(R.id.btn_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordPresenter.getForgetPasswordRequest();
            }
        });
    }

    @Override
    public String getType() {
        // Type "2" marks this form as password reset; RegisterActivity returns "1".
        return "2";
    }

    @Override
    public void onForgetPasswordSuccess(ResultEntity data) {
        RouterManager.jumpToChangePasswordResultActivity();
        // Finished so back from the result page skips this form.
        finish();
    }

    @Override
    public void onForgetPasswordFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
