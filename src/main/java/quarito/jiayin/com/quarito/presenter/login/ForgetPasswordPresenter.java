/*
 * Submits a password reset: the phone, the SMS code and the new password typed twice are sent to
 * the server, and the result is reported to a ForgetPasswordView. getForgetPasswordRequest reads
 * every field from the view at call time and adds the stored mid only for a logged-in user. It
 * then merges the public parameters and signs the map before sending it with the base view.
 */
package quarito.jiayin.com.quarito.presenter.login;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.login.ForgetPasswordView;

import java.util.HashMap;

public class ForgetPasswordPresenter extends QuariToBasePresenter {

    private ForgetPasswordView forgetPasswordView;

    public ForgetPasswordPresenter(BaseView baseView, ForgetPasswordView forgetPasswordView) {
        super(baseView);
        this.forgetPasswordView = forgetPasswordView;
    }

    public void getForgetPasswordRequest() {

        if (forgetPasswordView != null) {

            HashMap<String, String> param = new HashMap<>();

            // The mid is sent only when the user is logged in. Otherwise the map has no mid key at
            // all, and the request carries just the phone, the code and the passwords.
            if(StoreUtil.isLogin(QuariToApplication.quariToApplication)){
                param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            }

            param.put("phone", forgetPasswordView.getPhone());
            param.put("smsCode", forgetPasswordView.getVerificationcode());
            // Both entries are sent exactly as typed; this code does not check whether pwd1 and
            // pwd2 match.
            param.put("pwd1", forgetPasswordView.getPassword());
            param.put("pwd2", forgetPasswordView.getSurePassword());

            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // The sign is computed over the map as it stands, including the optional mid, before
            // the "sign" key is added.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getForgetPasswordRequest(getBaseView(), param, new CreateDataCallbackImp<ResultEntity>() {
                @Override
                protected void onFailure(String failureMessage) {
                    forgetPasswordView.onForgetPasswordFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(ResultEntity resultEntity) throws Exception {
                    // The base success handling runs before the view is told of success.
                    super.onCreateObjectSucceed(resultEntity);

                    forgetPasswordView.onForgetPasswordSuccess(resultEntity);

                }
            });
        }

    }

}
