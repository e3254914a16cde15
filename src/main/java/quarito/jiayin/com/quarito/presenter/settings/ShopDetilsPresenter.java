/*
 * Fetches the details of one shop, identified by the mid and merId values taken from the view. The
 * request map is extended with public parameters, signed, and sent through the HTTP model. The
 * parsed details bean, or a failure message, is then passed back to the view.
 */
package quarito.jiayin.com.quarito.presenter.settings;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.settings.ShopDetilsBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.settings.ShopDetilsView;

import java.util.HashMap;

public class ShopDetilsPresenter extends QuariToBasePresenter {

    private ShopDetilsView shopDetilsView;

    public ShopDetilsPresenter(BaseView baseView ,ShopDetilsView shopDetilsView) {
        super(baseView);
        this.shopDetilsView = shopDetilsView;
    }

    public void getShopDetilsRequest(){
        // A null view means no request is made at all.
        if (shopDetilsView != null){
            HashMap<String,String> param = new HashMap<>();
            param.put("mid",shopDetilsView.getMid());
            param.put("merId",shopDetilsView.getMerid());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            // The sign is computed after the public parameters are merged in, so it covers every
            // field sent except itself.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().getShopDetilsRequest(getBaseView(),param, new CreateDataCallbackImp<ShopDetilsBean>(){
                @Override
                protected void onFailure(String failureMessage) {
                    shopDetilsView.onShopDetilsFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(ShopDetilsBean shopDetilsBean) throws Exception {
                    // The base success handling runs before the bean is handed to the view.
                    super.onCreateObjectSucceed(shopDetilsBean);
                    shopDetilsView.onShopDetilsSuccess(shopDetilsBean);
                }
            });
        }
    }
}
