/*
 * Loads a sales analysis report selected by the mid, type and date from its view. It returns the
 * bean or the failure message to the same view. The parameters are merged with the public
 * parameters, signed, and then sent through the HTTP model's getSaleReport call.
 */
package quarito.jiayin.com.quarito.presenter.sales;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.sales.SalesAnalysisReportBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisReportView;

import java.util.HashMap;

public class SalesAnalysisReportPresenter extends QuariToBasePresenter {
    /**
     * This field is assigned once in the constructor and is read inside the anonymous callbacks.
     */
    private SalesAnalysisReportView salesAnalysisReportView;

    public SalesAnalysisReportPresenter(BaseView baseView, SalesAnalysisReportView salesAnalysisReportView) {
        super(baseView);
        this.salesAnalysisReportView = salesAnalysisReportView;

    }

    public void getSaleAnalyReport() {
        // When the view is null the request is skipped entirely, and no failure callback fires.
        if ( salesAnalysisReportView != null) {

            HashMap<String, String> param = new HashMap();
            param.put("mid", salesAnalysisReportView.getMid());
            param.put("type", salesAnalysisReportView.getType());
            param.put("date", salesAnalysisReportView.getDate());
            param.put("merId", StoreUtil.getStoreMerID());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // The map is signed only after all request and public parameters are in it. The "sign"
            // key is added afterwards.
            String sign    = NetworkUtils.generateSign(param);
            param.put("sign",sign);

            getHttpModel().getSaleReport(param, new CreateDataCallbackImp<SalesAnalysisReportBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    salesAnalysisReportView.onSalesAnalysisReportFailure(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(SalesAnalysisReportBean saleAnalyReporbean) throws Exception {
                    super.onCreateObjectSucceed(saleAnalyReporbean);
                    // This line is reached only if the base-class step did not throw, since an
                    // exception there skips it.
                    salesAnalysisReportView.onSalesAnalysisReportSuccess(saleAnalyReporbean);
                }
            });
        }
    }
}
