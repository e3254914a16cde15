/*
 * Requests the shop list in two forms, a parsed list of beans or the raw response string. Both
 * forms build the same signed parameter map from the view's mid and the current user type. Each
 * result is sent back to the view through its own pair of success and failure methods.
 */
package quarito.jiayin.com.quarito.presenter.settings;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.settings.ShopListView;

import java.util.HashMap;
import java.util.List;

public class ShopListPresenter extends QuariToBasePresenter {

    private ShopListView shopListView;

    public ShopListPresenter(BaseView baseView, ShopListView shopListView) {
        super(baseView);
        this.shopListView = shopListView;
    }

    public void getShopList(){
        if (shopListView != null){
            HashMap<String,String> param = new HashMap<>();
            param.put("mid",shopListView.getMid());
            // The user type is "0" when StoreUtil.isBusiness() is true and "1" otherwise, so the
            // same request serves both kinds of account.
            param.put("userType",StoreUtil.isBusiness() ? "0" : "1");
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            // Unlike the string variant, this call passes no BaseView to the model. The answer
            // arrives as a list through onCreateListSucceed rather than as a single object.
            getHttpModel().getShopList(param, new CreateDataCallbackImp<ShopBean>(){
                @Override
                protected void onFailure(String failureMessage) {
                    shopListView.getShopFailed(failureMessage);
                }

                @Override
                public void onCreateListSucceed(List<ShopBean> shopBeans) throws Exception {
                    super.onCreateListSucceed(shopBeans);
                    shopListView.getShopSuccess(shopBeans);
                }
            });
        }
    }

    /**
     * This variant uses the same mid, userType and signing steps, but the response is delivered to
     * the view unparsed.
     */
    public void getShopListStr(){
        if (shopListView != null){
            HashMap<String,String> param = new HashMap<>();
            param.put("mid",shopListView.getMid());
            param.put("userType",StoreUtil.isBusiness() ? "0" : "1");
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().getShopListStr(getBaseView(),param, new CreateDataCallbackImp<String>(){
                @Override
                protected void onFailure(String failureMessage) {
                    shopListView.getShopFailedStr(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(String s) throws Exception {
                    shopListView.getShopSuccessStr(s);
                }
            });
        }
    }
}
