/*
 * Callback contract for a sales analysis report request: the screen supplies mid, date and type,
 * then gets the report bean or a failure message.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import quarito.jiayin.com.quarito.bean.sales.SalesAnalysisReportBean;

public interface SalesAnalysisReportView {

    String getMid();
    String getDate();
    String getType();

    void onSalesAnalysisReportSuccess(SalesAnalysisReportBean responseBean);
    void onSalesAnalysisReportFailure(String msg);

}
