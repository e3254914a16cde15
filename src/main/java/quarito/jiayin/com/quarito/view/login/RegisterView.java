/*
 * Supplies registration input: password, its confirmation, phone, the agreement flag as a string
 * and the verification code. Receives the new UserBean or an error message.
 */
package quarito.jiayin.com.quarito.view.login;

import quarito.jiayin.com.quarito.bean.login.UserBean;

public interface RegisterView {

    String getPassword();

    String getSurePassword();

    String getPhone();

    String getisAgree();             // 获取是否同意用户协议

    String getVerificationcode();             // 获取验证码

    /**
     * 注册成功
     *
     * @param userBean
     */
    void onRegisterSuccess(UserBean userBean);

    /**
     * 注册失败
     *
     * @param errorMsg
     */
    void onRegisterFailure(String errorMsg);
}
