/*
 * Callback contract for a day-or-month sales report request: the screen supplies the type and mid,
 * then gets either the report bean or a failure message.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import quarito.jiayin.com.quarito.bean.sales.SaleReportDayOrMonthBean;

public interface SaleReportDayOrMonthView {

    String getType();
    String getMid();

    void onSaleReportDayOrMonthSuccess(SaleReportDayOrMonthBean responseBean);
    void onSaleReportDayOrMonthFailure(String msg);

}
