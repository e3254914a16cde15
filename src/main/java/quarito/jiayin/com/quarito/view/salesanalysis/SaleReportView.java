/*
 * Callback contract for a sales report request: the screen supplies trade date and mid, then gets
 * the report bean or a failure message.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import quarito.jiayin.com.quarito.bean.sales.SaleReportBean;

public interface SaleReportView{

    String geTradeDate();
    String getMid();

    void onSaleReportSuccess(SaleReportBean responseBean);
    void onSaleReportFailure(String msg);

}
