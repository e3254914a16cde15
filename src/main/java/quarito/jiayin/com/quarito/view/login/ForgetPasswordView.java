/*
 * Supplies the new password, its confirmation, the phone number and the verification code for a
 * password reset, and receives a ResultEntity on success or an error message.
 */
package quarito.jiayin.com.quarito.view.login;

import quarito.jiayin.com.quarito.bean.ResultEntity;

public interface ForgetPasswordView {

    String getPassword();

    String getSurePassword();

    String getPhone();

    String getVerificationcode();             // 获取验证码

    /**
     * 忘记密码登录成功
     *
     * @param data
     */
    void onForgetPasswordSuccess(ResultEntity data);

    /**
     * 忘记密码登录失败
     *
     * @param errorMsg
     */
    void onForgetPasswordFailure(String errorMsg);
}
