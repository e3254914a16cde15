/*
 * Holds the Baidu speech app id, key and secret as mutable static strings.
 */
package quarito.jiayin.com.quarito.speech;

public class BaiduSpeechConfig {

    public static String AppId = "YOUR_BAIDU_APP_ID";

    public static String AppKey = "YOUR_BAIDU_APP_KEY";

    public static String AppSecret = "YOUR_BAIDU_APP_SECRET";
}
