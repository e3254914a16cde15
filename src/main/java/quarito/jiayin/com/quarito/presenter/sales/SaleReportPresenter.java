/*
 * Requests the sales report for one trade date and mid taken from its view. It signs the
 * parameters and delivers the parsed report or the failure message back to that view.
 */
package quarito.jiayin.com.quarito.presenter.sales;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.sales.SaleReportBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.salesanalysis.SaleReportView;

import java.util.HashMap;

public class SaleReportPresenter extends QuariToBasePresenter {

    private SaleReportView saleReportView;

    public SaleReportPresenter(BaseView baseView, SaleReportView saleReportView) {
        super(baseView);
        this.saleReportView = saleReportView;
    }

    public void getSaleReport() {
        // Without a view there are no inputs and nowhere to deliver a result, so the request is
        // skipped and no callback fires.
        if (saleReportView != null) {

            HashMap<String, String> param = new HashMap();
            param.put("mid", saleReportView.getMid());
            // The trade date is passed through exactly as the view returns it. It is not parsed or
            // validated here.
            param.put("tradeDate", saleReportView.geTradeDate());
            param.put("merId", StoreUtil.getStoreMerID());
            param    = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            // The map is signed only once the public parameters are in it, and the sign is then
            // added. Reordering these steps would sign a different set of keys.
            String sign    = NetworkUtils.generateSign(param);
            param.put("sign",sign);
            getHttpModel().saleReport(param, new CreateDataCallbackImp<SaleReportBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    saleReportView.onSaleReportFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(SaleReportBean saleReportBean) throws Exception {
                    super.onCreateObjectSucceed(saleReportBean);
                    // The view receives the bean only if the base-class handling above ran without
                    // throwing.
                    saleReportView.onSaleReportSuccess(saleReportBean);

                }
            });
        }
    }
}
