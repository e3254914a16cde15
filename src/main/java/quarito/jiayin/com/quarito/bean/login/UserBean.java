package quarito.jiayin.com.quarito.bean.login;

/**
 * 运营人员信息
 */

public class UserBean {

    public String photoUrl;
    public String mid;//用户ID
    public String realName;//用户名称
    public String sessionId;//授权码
    public String phone;//手机号
    /**
     * The codes are strings such as "00", so compare them as text.
     */
    public String userType;//00：系统管理员, 01：运营人员 02：普通商户
}
