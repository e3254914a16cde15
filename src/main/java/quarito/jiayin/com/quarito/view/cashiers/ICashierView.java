/*
 * Inputs and callbacks for cashier management: a merchant id and a new cashier's real name go in,
 * and the list or creation result comes back as a bean or a message.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import quarito.jiayin.com.quarito.bean.cashier.CashierBean;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;

public interface ICashierView {
    String getMerID();

    String getCashierRealName();

    void onGetCashiersListSuccess(CashiersListBean cashiersListBean);

    void onGetCashiersListFailed(String showString);

    void onCreateCashierSuccess(CashierBean cashier);

    void onCreateCashierFailed(String failedMessage);
}
