/*
 * Carries one notification as three strings: msgType, msgText and highligh.
 */
package quarito.jiayin.com.quarito.bean.notification;

public class CurrentNotificationBean {

    public String msgType;
    public String msgText;
    public String highligh;

}
