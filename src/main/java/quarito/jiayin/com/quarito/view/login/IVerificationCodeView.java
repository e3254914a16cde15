/*
 * Gives a phone number and a type for requesting an SMS code, and receives the SMSCodeBean or an
 * error message.
 */
package quarito.jiayin.com.quarito.view.login;

import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;

public interface IVerificationCodeView {
    String getPhone();

    String getType();

    void onRegistersVerificationCodeSuccess(SMSCodeBean smsCodeBean);

    void onVerificationCodeFailure(String errorMsg);
}
