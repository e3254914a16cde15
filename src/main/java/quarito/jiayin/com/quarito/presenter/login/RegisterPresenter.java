/*
 * Registers a new account from the fields of a RegisterView and reports the UserBean or the
 * failure message back to it. getRegisterRequest sends the phone, the SMS code, both password
 * entries and an agreement flag. It merges the public parameters and signs the map before making
 * the call with the base view.
 */
package quarito.jiayin.com.quarito.presenter.login;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.login.RegisterView;

import java.util.HashMap;

public class RegisterPresenter extends QuariToBasePresenter {

    /**
     * Supplies every request field and receives both outcomes; when it is null, no request is
     * made.
     */
    private RegisterView registerView;

    public RegisterPresenter(BaseView baseView, RegisterView registerView) {
        super(baseView);
        this.registerView = registerView;
    }

    public void getRegisterRequest() {

        if (registerView != null) {

            HashMap<String, String> param = new HashMap<>();

            param.put("phone", registerView.getPhone());
            param.put("smsCode", registerView.getVerificationcode());
            param.put("pwd1", registerView.getPassword());
            param.put("pwd2", registerView.getSurePassword());
            // Only the exact string "true" maps to "agree"; null, "TRUE" or "yes" all become
            // "notAgree". Calling "true".equals avoids a null pointer when the view returns null.
            param.put("isAgree", "true".equals(registerView.getisAgree())?"agree":"notAgree");

            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // The sign is computed after the agreement flag and the public parameters are in place
            // and before "sign" is added.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getRegisterRequest(getBaseView(), param, new CreateDataCallbackImp<UserBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    registerView.onRegisterFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(UserBean userBean) throws Exception {
                    // The base success handling runs before the view receives the new user.
                    super.onCreateObjectSucceed(userBean);

                    registerView.onRegisterSuccess(userBean);

                }
            });
        }

    }

}
