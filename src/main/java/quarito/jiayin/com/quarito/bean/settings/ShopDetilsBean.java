/*
 * Shop detail record as strings: name, number, address, province-city, business type, picture URL,
 * contact person and phone, bank name, bank number and account name.
 */
package quarito.jiayin.com.quarito.bean.settings;

/**
 * 门店详情
 */
public class ShopDetilsBean {
    public String provCity;
    public String merAddress;
    public String merBizType;
    public String merPicUrl;
    public String actBankName;
    public String contactPhone;
    public String merName;
    public String contactPerson;

    public String merNo;

    public String actBankNo;

    public String actName;
}
