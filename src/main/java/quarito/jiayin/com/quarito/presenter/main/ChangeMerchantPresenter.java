/*
 * Switches the signed-in account to another merchant: changeMerchant collects the stored mid and
 * the merchant id chosen in the view, adds the shared public fields and a sign, and sends them
 * through the HTTP model, then reports the outcome to the view through its success or failure
 * callback.
 */
package quarito.jiayin.com.quarito.presenter.main;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.ChangeMerchantView;

import java.util.HashMap;

public class ChangeMerchantPresenter extends QuariToBasePresenter {

    private ChangeMerchantView changeMerchantView;

    public ChangeMerchantPresenter(BaseView baseView, ChangeMerchantView changeMerchantView) {
        super(baseView);
        this.changeMerchantView = changeMerchantView;
    }

    /**
     * Does nothing, and fires no callback, when no view was given.
     */
    public void changeMerchant(){
        if (changeMerchantView != null){
            HashMap<String,String> param = new HashMap<>();

            param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            param.put("curMerId",changeMerchantView.getMerId());

            // Public fields are merged before signing so the sign covers them; the returned map
            // replaces the local one.
            param = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), param);
            String sign = NetworkUtils.generateSign(param);
            // The sign is added last, so it is not part of its own input.
            param.put("sign", sign);

            getHttpModel()
                    .changeMerchant(getBaseView(), param, new CreateDataCallbackImp<String>() {
                        @Override
                        public void onCreateObjectSucceed(String string) throws Exception {
                            super.onCreateObjectSucceed(string);
                            changeMerchantView.onChangeMerchantSuccess();
                        }

                        @Override
                        protected void onFailure(String msg) {
                            changeMerchantView.onChangeMerchantFaile(msg);
                        }
                    });
        }
    }
}
