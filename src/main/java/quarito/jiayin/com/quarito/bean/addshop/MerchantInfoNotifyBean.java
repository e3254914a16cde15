/*
 * Holds the notice texts for a merchant record, one public string per checked field (name,
 * licence, credit code, address, contacts, bank details and numbered document types), plus the
 * record key, merchant number and an overall description. There is no logic; each field stays null
 * until something assigns it.
 */
package quarito.jiayin.com.quarito.bean.addshop;

public class MerchantInfoNotifyBean {
    //    mid:商户入网记录流水,
//    merId:商户编号,
//    licenseDateTypeNotify:营业执照有效期类型未通过通知信息,
//    uniCreditCodeNotify:统一社会信用代码未通过通知信息,
//    provCityNameNotify:省市未通过通知信息,
//    addressNotify:企业详细地址未通过通知信息,
//    contactsNotify:联系人未通过通知信息,
//    telNotify:联系电话未通过通知信息,
//    mailNotify:联系邮箱未通过通知信息,
//    isOwnerNotify:是否自有商铺未通过通知信息,
//    type100Notify:营业执照（副本）未通过通知信息,
//    type102Notify:营业场所照片未通过通知信息,
//    type103Notify:营业场所照片（影印件公章）未通过通知信息,
//    type104Notify:法人或负责人身份证（正面）未通过通知信息,
//    type105Notify:法人或负责人身份证（反面）未通过通知信息,
//    bankNameNotify:开户银行未通过通知信息,
//    subBankNameNotify:开户支行未通过通知信息,
//    bankCardNotify:银行卡未通过通知信息,
//    accNameNotify:结算账户名未通过通知信息,
//    accProvCityNameNotify:账户省市未通过通知信息,
//    type110Notify:费率承诺函未通过通知信息,
//    notifyDesc:通知信息描述,
    public String mid;
    public String merId;
    public String merNameNotify;
    public String licenseDateTypeNotify;
    public String uniCreditCodeNotify;
    public String provCityNameNotify;
    public String addressNotify;
    public String contactsNotify;
    public String telNotify;
    public String mailNotify;
    public String isOwnerNotify;
    public String type100Notify;
    public String type102Notify;
    public String type104Notify;
    public String type105Notify;
    public String type103Notify;
    /**
     * Names mirror fields of ShopAllDataBean with a Notify suffix, so type108Notify pairs with
     * type108, type113Notify with type113, and so on.
     */
    public String type108Notify;
    public String type109Notify;
    public String bankNameNotify;
    public String subBankNameNotify;
    public String bankCardNotify;
    public String accNameNotify;
    public String accProvCityNameNotify;
    public String type110Notify;
    public String type113Notify;
    public String type114Notify;
    public String notifyDesc;
    /**
     * Pairs with indusOne in ShopAllDataBean, like the other Notify fields.
     */
    public String indusOneNotify;
}
