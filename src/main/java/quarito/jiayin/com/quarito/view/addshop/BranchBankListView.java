/*
 * Receives the branch bank list or a failure message, and supplies the bank code and branch name
 * that the caller reads.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;

import java.util.List;

public interface BranchBankListView {

    void getBranchBankListSuccess(List<BankUnionListBean> bankUnionLits);

    void getBranchBamkListFail(String faileMsg);

    //获取银行编码
    String getBankCode();

    //获取支行名称
    String getUnionName();

}
