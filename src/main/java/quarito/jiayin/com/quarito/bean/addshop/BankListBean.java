/*
 * Plain data holder for one bank entry: name, icon URL, identifiers, union and other codes,
 * status, delete flag and timestamps, all strings.
 */
package quarito.jiayin.com.quarito.bean.addshop;

public class BankListBean {

    public String createTime;
    public String delFlag;
    public String bankName;
    public String updateTime;
    public String bankIcourl;
    public String bankid;
    public String bankStatus;
    public String bankUnioncode;
    public String bankPbccode;
}
