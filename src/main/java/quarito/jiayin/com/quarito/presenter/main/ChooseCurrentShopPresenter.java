/*
 * Fetches the list of shops the current account can pick from, filtered by the name typed into the
 * view. getShopListData builds a request from the stored mid and current merchant id plus that
 * name, adds public fields and a sign, and hands the parsed ChooseCurrentShopBean or an error
 * message back to the view.
 */
package quarito.jiayin.com.quarito.presenter.main;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.ChooseCurrentShopView;

import java.util.HashMap;

public class ChooseCurrentShopPresenter extends QuariToBasePresenter {

    private ChooseCurrentShopView chooseCurrentShopView;

    public ChooseCurrentShopPresenter(BaseView baseView, ChooseCurrentShopView chooseCurrentShopView) {
        super(baseView);
        this.chooseCurrentShopView = chooseCurrentShopView;
    }

    public void getShopListData(){
        // With no view there is nowhere to report to, so no request is made.
        if (chooseCurrentShopView != null){
            HashMap<String,String> param = new HashMap<>();

            param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            param.put("curMerId", StoreUtil.getStoreMerID());
            param.put("merName",chooseCurrentShopView.getMerName());

            // Signing follows the merge so the public fields are covered; sign itself is put
            // afterwards and stays out of its own input.
            param = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getMainFlagMerchantList(getBaseView(), param, new CreateDataCallbackImp<ChooseCurrentShopBean>() {

                @Override
                public void onCreateObjectSucceed(ChooseCurrentShopBean object) throws Exception {
                    // Base handling runs before the view sees the bean.
                    super.onCreateObjectSucceed(object);
                    chooseCurrentShopView.onGetShopDataSuccess(object);
                }

                @Override
                protected void onFailure(String msg) {
                    chooseCurrentShopView.onGetShopDataFaile(msg);
                }
            });
        }
    }
}
