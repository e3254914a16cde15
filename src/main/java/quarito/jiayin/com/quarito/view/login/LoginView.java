/*
 * Supplies the account and password for login, and receives the logged-in UserBean or an error
 * message.
 */
package quarito.jiayin.com.quarito.view.login;

import quarito.jiayin.com.quarito.bean.login.UserBean;

public interface LoginView {

    String getPassword();

    String getAccount();

    /**
     * 登录成功
     *
     * @param userBean
     */
    void onLoginSuccess(UserBean userBean);

    /**
     * 登录失败
     *
     * @param errorMsg
     */
    void onLoginFailure(String errorMsg);
}
