/*
 * Sales summary in three groups (user payment, voucher and merchant totals), each with money, fact
 * money and poundage money strings; user and voucher groups also carry status and status code.
 */
package quarito.jiayin.com.quarito.bean.sales;

public class SaleReportBean {
    public String userPayMoney;
    public String userFactPayMoney;
    public String userPoundageMoney;
    public String tradeDate;
    public String userPayStatus;
    public String userPayStatusCode;
    public String voucherMoney;
    public String voucherFactMoney;
    public String voucherPoundageMoney;
    public String voucherPayStatusCode;
    public String voucherPayStatus;

    public String merTotalMoney;
    public String merTotalFactMoney;
    public String merTotalPoundageMoney;
}
