/*
 * Create-cashier response; it reuses CashiersListBean.ResultBean as its single result, so a new
 * cashier has the same fields as a list entry.
 */
package quarito.jiayin.com.quarito.bean.cashier;

/**
 * 创建收银员：整个返回体，result 为新收银员的姓名、账号和密码
 */
public class CashierBean {

    private String code;
    private String message;
    private CashiersListBean.ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CashiersListBean.ResultBean getResult() {
        return result;
    }
}
