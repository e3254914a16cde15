package quarito.jiayin.com.quarito;

/**
 * 公共常量
 */
public class PubConstants {

    /**
     * 后台地址：系统属性quarito.backend，默认本机
     */
    public static final String CURRENT_ENVIRONMENT = System.getProperty("quarito.backend", "http://127.0.0.1:8080");

    /**
     * 手续费率说明页面
     */
    public static final String FORMALITY_RATE_STATEMENT = CURRENT_ENVIRONMENT + "/pages/rate";

    /**
     * Specter统计的AppKey
     */
    public static final String CURRENT_SPECTER_APP_KEY = "YOUR_SPECTER_APP_KEY";
}
