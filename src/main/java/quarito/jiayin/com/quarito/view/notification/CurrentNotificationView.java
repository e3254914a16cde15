/*
 * Supplies the message type and merchant id for fetching the current notification, and receives
 * that notification or an error.
 */
package quarito.jiayin.com.quarito.view.notification;

import quarito.jiayin.com.quarito.bean.notification.CurrentNotificationBean;

public interface CurrentNotificationView {
    String getMsgType();

    String getMid();

    void onCurrentNotificationFailure(String error);

    void onCurrentNotificationSuccess(CurrentNotificationBean currentNotificationBean);
}
