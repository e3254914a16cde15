/*
 * Callback contract for loading one transaction's detail: the screen supplies the order number and
 * gets the detail bean or a failure message.
 */
package quarito.jiayin.com.quarito.view.salesdetail;

import quarito.jiayin.com.quarito.bean.sales.TransactionItemDetailBean;

public interface ITransactionDetailView {
    String getOrderNum();
    void onGetTransactionDetailSuccess(TransactionItemDetailBean responseBean);
    void onGetTransactionDetailFailed(String msg);

}
