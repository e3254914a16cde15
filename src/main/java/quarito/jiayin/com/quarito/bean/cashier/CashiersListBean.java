/*
 * Cashier list response: code, message and a list of entries that each hold real name, account and
 * password. All values are strings, and the getters return null for fields that were never filled.
 */
package quarito.jiayin.com.quarito.bean.cashier;

import java.util.List;

/**
 * 收银员列表：整个返回体（code、message、result）
 */
public class CashiersListBean {

    private String code;
    private String message;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One cashier; the same type is the single result of CashierBean.
     */
    public static class ResultBean {
        private String realName;
        private String userName;//收银员账号
        private String pwd;

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPwd() {
            return pwd;
        }
    }
}
