/*
 * Receives the bank list result: the fetched banks on success or a failure message.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.BankListBean;

import java.util.List;

public interface BankListView {

    void getBankListSuccess(List<BankListBean> bankList);

    void getBankListFaile(String faileMessage);
}
