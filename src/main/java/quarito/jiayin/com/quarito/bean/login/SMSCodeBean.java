package quarito.jiayin.com.quarito.bean.login;

/**
 * 短信验证码发送结果，没有要读的字段
 */
public class SMSCodeBean {
}
