/*
 * Fetches all stored data for one merchant, identified by the merId and mid that QueryShopInfoView
 * provides. Either the resulting ShopAllDataBean or the failure message goes back to that view.
 * Parameters are signed the same way as in the other add-shop presenters.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.addshop.ShopAllDataBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.QueryShopInfoView;

import java.util.HashMap;

/**
 * Des:获取商户所有资料业务请求处理
 */
public class QueryShopInfoPresenter extends QuariToBasePresenter {

    private QueryShopInfoView queryShopInfoView;

    public QueryShopInfoPresenter(BaseView baseView, QueryShopInfoView queryShopInfoView) {
        super(baseView);
        this.queryShopInfoView = queryShopInfoView;
    }

    /**
     * 获取商户所有资料
     */
    public void queryShopInfo() {
        // With no view there is no request and no callback.
        if (queryShopInfoView == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Both ids are taken from the view and sent without checks, so an empty id still produces
        // a request.
        params.put("merId", queryShopInfoView.getMerId());
        params.put("mid", queryShopInfoView.getMid());
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        // The sign is computed once the public parameters are in and is added last, so it covers
        // merId and mid.
        params.put("sign", sign);
        // No BaseView is passed to queryMerchantInfo, unlike the list and region requests.
        getHttpModel().queryMerchantInfo(params, new CreateDataCallbackImp<ShopAllDataBean>() {
            @Override
            protected void onFailure(String msg) {
                queryShopInfoView.queryShopInfoFaile(msg);
            }

            // super runs before the bean is handed to queryShopInfoSucess.
            @Override
            public void onCreateObjectSucceed(ShopAllDataBean shopAllDataBean) throws Exception {
                super.onCreateObjectSucceed(shopAllDataBean);
                queryShopInfoView.queryShopInfoSucess(shopAllDataBean);
            }
        });
    }
}
