/*
 * Sends a password-change request built from four values read from the view and reports the
 * outcome back to that same view. The request map is filled from the view, extended with shared
 * public parameters, signed, and then handed to the HTTP model together with a callback. The
 * callback passes a failure message or a plain success signal back to the view.
 */
package quarito.jiayin.com.quarito.presenter.settings;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.settings.ChangePasswordView;

import java.util.HashMap;

public class ChangePasswordPresenter extends QuariToBasePresenter {

    private ChangePasswordView changePasswordView;

    public ChangePasswordPresenter(BaseView baseView,ChangePasswordView changePasswordView) {
        super(baseView);
        this.changePasswordView = changePasswordView;
    }

    public void changePasswordRequest(){
        // Without a view nothing is sent and no callback is registered, so the method silently
        // does nothing.
        if (changePasswordView != null){
            HashMap<String, String> param = new HashMap<>();
            param.put("mid",changePasswordView.getMid());
            param.put("pwdOld",changePasswordView.getPwdOld());
            param.put("pwdNew",changePasswordView.getPwdNew());
            param.put("pwdConfirm",changePasswordView.getPwdConfirm());

            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            // The signature covers the view fields plus the public parameters. It is added only
            // afterwards, so the sign entry never takes part in its own calculation.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().changePasswordRequest(getBaseView(),param, new CreateDataCallbackImp<ResultEntity>() {
                @Override
                protected void onFailure(String failureMessage) {
                    changePasswordView.onChangePasswordFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(ResultEntity resultEntity) throws Exception {
                    // The base handling runs before the view is told, matching the other
                    // presenters' success paths.
                    super.onCreateObjectSucceed(resultEntity);
                    changePasswordView.onChangePasswordSuccess();
                }
            });
        }
    }
}
