/*
 * Lists a store's cashiers and creates new ones, forwarding each outcome to an ICashierView. Both
 * methods build the same shape of request: the stored mid, a merchant id, any method-specific
 * fields, then the public parameters, with the sign computed last. They differ in where the
 * merchant id comes from. getCashiers reads it from StoreUtil, while createCashier asks the view,
 * so the two requests can carry different ids. Only createCashier passes the BaseView to the HTTP
 * model.
 */
package quarito.jiayin.com.quarito.presenter.cashier;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.cashier.CashierBean;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImpExtend;
import quarito.jiayin.com.quarito.model.QuariToBasePresenterExtend;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.cashiers.ICashierView;

import java.util.HashMap;

public class CashierPresenter extends QuariToBasePresenterExtend {

    /**
     * Shared by both request methods; when it is null, neither request is sent.
     */
    private ICashierView cashierView;

    public CashierPresenter(BaseView baseView, ICashierView cashierView) {
        super(baseView);
        this.cashierView = cashierView;
    }

    public void getCashiers() {
        if (cashierView != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            // The merchant id comes from stored state here, not from the view as it does in
            // createCashier.
            param.put("merId", StoreUtil.getStoreMerID());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);
            // The sign is generated after the public parameters are merged and before "sign" is
            // added, so it does not cover itself.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().getCashiers(param, new CreateDataCallbackImpExtend<CashiersListBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    cashierView.onGetCashiersListFailed(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(CashiersListBean result) throws Exception {
                    // The base success handling runs before the list reaches the view.
                    super.onCreateObjectSucceed(result);

                    cashierView.onGetCashiersListSuccess(result);

                }
            });
        }

    }

    public void createCashier() {
        if (cashierView != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            // The merchant id is taken from the view at call time rather than from StoreUtil.
            param.put("merId", cashierView.getMerID());
            // The real name is read from the view when the call is made and goes into the map
            // unchanged, even if it is null, since HashMap accepts null values.
            param.put("realName", cashierView.getCashierRealName());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().createCashier(getBaseView(), param, new CreateDataCallbackImpExtend<CashierBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    cashierView.onCreateCashierFailed(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(CashierBean result) throws Exception {
                    super.onCreateObjectSucceed(result);

                    cashierView.onCreateCashierSuccess(result);

                }
            });
        }
    }
}
