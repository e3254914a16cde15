/*
 * Supplies the id, text, type and highlight flag for publishing a notification, and receives
 * success or one of two failures.
 */
package quarito.jiayin.com.quarito.view.notification;

public interface IssueNotificationView {
    String getMid();

    String getMsgText();

    String getMsgType();

    String getHighligh();

    void onIssueNotificationFailure(String error);

    void onIssueNotificationSuccess(String msg);

    void onIssueNotificationFaileByOnlyOne(String msg);
}
