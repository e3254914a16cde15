package quarito.jiayin.com.quarito.model;

/**
 * Parameter names used as keys in the request maps passed to QuariToHttpModel. Each value is
 * the literal name that is sent.
 */
public class HttpRequestKey {

    // 签名密钥
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    // 签名
    public static final String SIGN = "sign";

    // 时间戳
    public static final String TIMESTAMP = "timestamp";

    //手机号
    public static final String PHONE = "phone";

    //mid 注册商户
    public static final String MID = "mid";

    //短信验证码类型
    public static final String VERIFICATION_CODE_TYPE = "smsType";

    public static final String KEY = "key";

    public static final String TYPE = "type";

    //系统版本
    public static final String CLIENT_SYS_VERSION = "system";

    //application version
    public static final String APP_VERSION = "version";

    //渠道
    public static final String CHANNEL = "channel";

    /**
     * This is a value sent under CHANNEL, not a key. It is kept as a string like the key names.
     */
    public static final String VALUE_CHANNEL = "3";

    public static final String PAGE_INDEX = "pageIndex";

    //merId 商户编号
    public static final String MERID = "merId";

    //交易日期
    public static final String DATE = "date";

    //广告位置
    public static final String ADVERTISEMENT_BANNER_POSITION = "advertPosition";

    public static final String ORDER_NO = "orderNo";//订单号

    public static final String REAL_NAME = "realName";//真实姓名

    /**
     * Unlike the camel-case keys around it, this uses an underscore, so it must match the expected
     * name exactly.
     */
    public static final String REGISTRATION_ID = "registration_id"; //极光推送id



}
