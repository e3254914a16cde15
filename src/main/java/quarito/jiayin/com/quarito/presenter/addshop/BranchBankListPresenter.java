/*
 * Looks up bank branches for the bank code and name filter held by BranchBankListView, then
 * returns the list or a failure message to that view. A missing bank code is caught before any
 * request is made: the user gets a toast, and neither view callback fires. Signing and dispatch
 * follow the same pattern as the other add-shop presenters.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.BranchBankListView;

import java.util.HashMap;
import java.util.List;

/**
 * Des:选择支行请求
 */
public class BranchBankListPresenter extends QuariToBasePresenter{

    private BranchBankListView branchBankListView;


    public BranchBankListPresenter(BaseView baseView,BranchBankListView branchBankListView) {
        super(baseView);
        this.branchBankListView = branchBankListView;
    }


    /**
     * Steps run in order: view check, bank code check, then parameter building and the signed
     * request. A null view gives no toast and no request.
     */
    public void getBranchBankList(){
        if(branchBankListView==null){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        String bankCode = branchBankListView.getBankCode();
        // When TextUtil.isNull flags the code, the user sees add_shop_branch_banklist_tips, the
        // method returns, and the map built just above is discarded.
        if(TextUtil.isNull(bankCode)){
            ToastUtil.show(getString(R.string.add_shop_branch_banklist_tips));
            return;
        }
        // getBankCode is called a second time instead of reusing bankCode, so the view must return
        // the same value on both calls for the checked code to be the one sent.
        params.put("bankCode", branchBankListView.getBankCode());
        // unionName is not checked and goes out as the view returns it, whether empty or null.
        params.put("unionName", branchBankListView.getUnionName());
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        params.put("sign",sign);
        // getBaseView() is passed along, as in the bank list request, and the reply is read as a
        // list of BankUnionListBean.
        getHttpModel().getBankUnionList(getBaseView(),params, new CreateDataCallbackImp<BankUnionListBean>() {
            @Override
            protected void onFailure(String msg) {
                branchBankListView.getBranchBamkListFail(msg);
            }

            // super runs first, then the list goes to getBranchBankListSuccess.
            @Override
            public void onCreateListSucceed(List<BankUnionListBean> list) throws Exception {
                super.onCreateListSucceed(list);
                branchBankListView.getBranchBankListSuccess(list);
            }
        });
    }
}
