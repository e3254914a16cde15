/*
 * Four string figures for sales analysis: amount, orderNum, customerNum and orderAverage.
 */
package quarito.jiayin.com.quarito.bean.sales;

public class SalesAnalysisReportBean {

    public String amount;
    public String orderNum;
    public String customerNum;
    public String orderAverage;
}
