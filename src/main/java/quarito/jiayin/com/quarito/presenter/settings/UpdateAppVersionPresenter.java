/*
 * Asks the server whether an app update exists, sending the current version and the platform id
 * read from the view. The map is extended with public parameters, signed, and passed to the HTTP
 * model. The callback hands either the parsed version bean or a failure message back to the view.
 */
package quarito.jiayin.com.quarito.presenter.settings;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.settings.UpdateAppVersionBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.settings.UpdateAppVersionView;

import java.util.HashMap;

public class UpdateAppVersionPresenter extends QuariToBasePresenter {

    private UpdateAppVersionView updateAppVersionView;

    public UpdateAppVersionPresenter(BaseView baseView, UpdateAppVersionView updateAppVersionView) {
        super(baseView);
        this.updateAppVersionView = updateAppVersionView;
    }

    public void updateAppVersion(){
        // Nothing is requested when no view was supplied.
        if (updateAppVersionView != null){
            HashMap<String,String> param = new HashMap<>();
            param.put("curVersion", updateAppVersionView.getCurVersion());
            param.put("appPlatformId", updateAppVersionView.getAppPlatformId());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            // Signing happens after the public parameters are added, so they are covered. The sign
            // key itself is added last and stays out of the calculation.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().updateAppVersion(getBaseView(), param, new CreateDataCallbackImp<UpdateAppVersionBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    updateAppVersionView.onUpdateAppVersionFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(UpdateAppVersionBean updateAppVersionBean) throws Exception {
                    // The base success handling runs first, then the view receives the bean.
                    super.onCreateObjectSucceed(updateAppVersionBean);
                    updateAppVersionView.onUpdateAppVersionSuccess(updateAppVersionBean);
                }
            });
        }
    }
}
