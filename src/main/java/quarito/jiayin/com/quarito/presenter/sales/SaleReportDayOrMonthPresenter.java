/*
 * Fetches the day-or-month sales report list for the mid and type supplied by its report view. It
 * hands the parsed bean or the failure message back to that same view. The request map is filled
 * from the view, merged with the public parameters, signed and sent through the HTTP model.
 */
package quarito.jiayin.com.quarito.presenter.sales;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.sales.SaleReportDayOrMonthBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.salesanalysis.SaleReportDayOrMonthView;

import java.util.HashMap;

public class SaleReportDayOrMonthPresenter extends QuariToBasePresenter {

    /**
     * This field is assigned only in the constructor. It both supplies the request inputs and
     * receives the result.
     */
    private SaleReportDayOrMonthView saleReportDayOrMonthView;

    public SaleReportDayOrMonthPresenter(BaseView baseView, SaleReportDayOrMonthView saleReportDayOrMonthView) {
        super(baseView);
        this.saleReportDayOrMonthView = saleReportDayOrMonthView;
    }

    public void getSaleReportDayOrMonthReportList() {
        // A null view makes the call a no-op, because the view supplies the inputs and receives
        // both outcomes.
        if (   saleReportDayOrMonthView != null) {
            HashMap<String, String> param = new HashMap();
            param.put("mid",        saleReportDayOrMonthView.getMid());
            param.put("type",       saleReportDayOrMonthView.getType());
            param.put("merId", StoreUtil.getStoreMerID());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);
            // The sign is generated after the public parameters are merged, so it covers them.
            // "sign" is added last, so it is not part of its own input.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign",sign);
            // Unlike the other sales presenters, this one also passes the base view to the model.
            getHttpModel().getSaleReportDayOrMonthReportList(getBaseView(), param, new CreateDataCallbackImp<SaleReportDayOrMonthBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    saleReportDayOrMonthView.onSaleReportDayOrMonthFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(SaleReportDayOrMonthBean saleReportDayOrMonthBean) throws Exception {
                    super.onCreateObjectSucceed(saleReportDayOrMonthBean);
                    saleReportDayOrMonthView.onSaleReportDayOrMonthSuccess(saleReportDayOrMonthBean);

                }
            });
        }
    }
}
