/*
 * Asks the server to send an SMS verification code to a phone and tells an IVerificationCodeView
 * how it went. getRegisterVerificationCode takes the phone and the SMS type from the view, merges
 * the public parameters, signs the map and sends it with the base view. The parsed SMSCodeBean or
 * the failure message goes back to the same view.
 */
package quarito.jiayin.com.quarito.presenter.login;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.login.IVerificationCodeView;

import java.util.HashMap;

public class LoginVerificationPresenter extends QuariToBasePresenter {

    /**
     * Provides the phone and the type and receives both outcomes; when it is null, no request is
     * made.
     */
    private IVerificationCodeView verificationCodeView;

    public LoginVerificationPresenter(BaseView baseView, IVerificationCodeView verificationCodeView) {
        super(baseView);
        this.verificationCodeView = verificationCodeView;
    }

    public void getRegisterVerificationCode() {
        if (verificationCodeView != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("phone", verificationCodeView.getPhone());
            // The type comes from the view rather than being fixed here, so the kind of code
            // requested depends on the calling view.
            param.put("smsType", verificationCodeView.getType());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);
            // The sign is generated before the "sign" key is added, so it covers only the phone,
            // the type and the public parameters.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getVerificationCodeFromSMS(getBaseView(), param, new CreateDataCallbackImp<SMSCodeBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    verificationCodeView.onVerificationCodeFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(SMSCodeBean result) throws Exception {
                    // The base success handling runs before the view is notified.
                    super.onCreateObjectSucceed(result);
                    verificationCodeView.onRegistersVerificationCodeSuccess(result);
                }
            });
        }
    }
}
