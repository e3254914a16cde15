package quarito.jiayin.com.quarito.bean.addshop;

/**
 * Same merchant record as ShopAllDataBean without the typeNNN image fields. Codes such as recCode,
 * isPub and isOwner stay strings, so compare them as text.
 */
public class ShopAllTextDataBean {
//    mid:商户准入记录表主键,
//    merId:商户编号,
//    recCode:商户审核状态 A-初始 B-待审核 C-审核不通过 D-审核通过,
//    licenseDateType:营业执照有效期类型 0-长期有效 1-有序时间,
//    licenseDate:营业执照有效期结束时间,
//    merName:商户名称,
//    uniCreditCode:统一社会信用代码,
//    provName:省,
//    cityName:市,
//    countyName:区,
//    address:企业详细地址,
//    contacts:联系人,
//    tel:联系电话,
//    mail:联系邮箱,
//    isOwner:是否自有商铺 true-是 false-否,
//    bankName:开户银行,
//    subBankName:开户支行,
//    bankCard:银行卡,
//    accName:结算账户名,
//    accCityName:账户市,
//    accProvName:账户省,
//    accCountyName:账户区,
//    isPub:是否公户 00-私户 01-公户,
public String mid;
    public String merId;

    public String merName;
    public String licenseDateType;
    public String licenseDate;

    public String uniCreditCode;
    public String provName;
    public String cityName;
    public String countyName;
    public String address;
    public String tel;
    public String mail;
    public String isOwner;


    public String bankName;
    public String subBank;
    public String subBankName;
    public String bankCard;
    public String accName;
    public String accCityName;
    public String accProvName;
    public String accCountyName;

    public String isPub;
    public String indusOne;
    public String accCityCode;
    public String accCountyCode;
    public String accProvCode;
    public String bankCode;
    public String cityCode;
    public String countyCode;
    public String indusOneName;
    public String provCode;
    public String contacts;
    public String subBankCode;

    public String recCode;

}
