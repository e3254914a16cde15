/*
 * Plain data holder for one union record tying a name and code to a bank code and city code.
 */
package quarito.jiayin.com.quarito.bean.addshop;

public class BankUnionListBean {

    public String id;
    public String unionName;
    public String unionCode;
    public String bankCode;
    public String cityCode;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String bankStatus;
}
