package quarito.jiayin.com.quarito.bean.addshop;

/**
 * Every code is a string and must be compared as text: recCode A to D, licenseDateType 0 or 1,
 * isPub 00 or 01, isOwner "true" or "false". The typeNNN fields hold document images keyed by
 * number, e.g. type104 for the ID front. Region and bank values come in name and code pairs.
 */
public class ShopAllDataBean {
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
//    type100:营业执照（副本）,
//    type101:营业执照（副本）（影印件公章）,
//    type102:营业场所照片,
//    type103:营业场所照片（影印件公章）,
//    type104:法人或负责人身份证（正面）,
//    type105:法人或负责人身份证（反面）,
//    type106:法人或负责人身份证（手持）,
//    type107:法人或负责人身份证（手持）,
//    type112:银行卡（正面）,
//    bankName:开户银行,
//    subBankName:开户支行,
//    bankCard:银行卡,
//    accName:结算账户名,
//    accCityName:账户市,
//    accProvName:账户省,
//    accCountyName:账户区,
//    type113:开户许可证或开户银行基本账户信息照片,
//    type114:支票影印件(对公结算),
//    type110:费率承诺函,
//    type109:合同盖章页,
//    type108:其他,
//    isPub:是否公户 00-私户 01-公户,
    public String mid;
    public String merId;
    public String recCode;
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
    public String type100;
    public String type101;
    public String type102;
    public String type103;
    public String type104;
    public String type105;
    public String type106;
    public String type107;
    public String bankName;
    public String subBank;
    public String subBankName;
    public String bankCard;
    public String accName;
    public String accCityName;
    public String accProvName;
    public String accCountyName;
    public String type113;
    public String type114;
    public String type110;
    public String type109;
    public String type108;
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
    public String type112;
}
