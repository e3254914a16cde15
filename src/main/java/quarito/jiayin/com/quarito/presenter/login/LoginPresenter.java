/*
 * Logs a user in by sending the account and password from a LoginView and reporting the UserBean
 * or the failure message back to it. getLoginRequest builds the map, merges the public parameters
 * and signs it, then posts it through the HTTP model with the base view.
 */
package quarito.jiayin.com.quarito.presenter.login;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.login.LoginView;

import java.util.HashMap;

public class LoginPresenter extends QuariToBasePresenter {

    /**
     * Supplies the credentials and receives both outcomes; when it is null, no request is made.
     */
    private LoginView loginView;

    public LoginPresenter(BaseView baseView, LoginView loginView) {
        super(baseView);
        this.loginView = loginView;
    }

    public void getLoginRequest() {

        if (loginView != null) {

            HashMap<String, String> param = new HashMap<>();

            // The view's account value goes under phoneOrName, so one field carries whichever
            // identifier the user typed.
            param.put("phoneOrName", loginView.getAccount());
            param.put("pwd", loginView.getPassword());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // The sign is generated after the public parameters are merged and before "sign" is
            // put.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getLoginRequest(getBaseView(), param, new CreateDataCallbackImp<UserBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    loginView.onLoginFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(UserBean userBean) throws Exception {
                    // The base success handling runs before the view learns of the login.
                    super.onCreateObjectSucceed(userBean);

                    loginView.onLoginSuccess(userBean);

                }
            });
        }

    }
}
