/*
 * Report spanning startDate to endDate, made of dataList entries each keyed by keyDate and holding
 * records of amount and date strings.
 */
package quarito.jiayin.com.quarito.bean.sales;

import java.util.List;

public class SaleReportDayOrMonthBean {

    public String startDate;
    public String endDate;
    public List<SaleReportDayOrMonthBeanItemBean> dataList;

    public class SaleReportDayOrMonthBeanItemBean {
        public String keyDate;
        public List<SaleReportDayOrMonthBeanSubItemBean> records;
    }

    public class SaleReportDayOrMonthBeanSubItemBean {
        public String amount;
        public String date;
    }


}
