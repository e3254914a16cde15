/*
 * Supplies the member id and the old, new and confirmed passwords, and receives the change result.
 */
package quarito.jiayin.com.quarito.view.settings;

public interface ChangePasswordView {
    String getMid();
    String getPwdOld();
    String getPwdNew();
    String getPwdConfirm();
    void onChangePasswordSuccess();
    void onChangePasswordFailure(String msg);
}
