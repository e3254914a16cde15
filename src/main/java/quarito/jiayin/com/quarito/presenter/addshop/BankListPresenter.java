/*
 * Fetches the bank list for a BankListView. The request has no fields of its own, so only the
 * public parameters and the sign are sent. The parsed list or the failure message is forwarded to
 * the view.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.addshop.BankListBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.BankListView;

import java.util.HashMap;
import java.util.List;

public class BankListPresenter extends QuariToBasePresenter {

    private BankListView bankListView;

    public BankListPresenter(BaseView baseView,BankListView bankListView) {
        super(baseView);
        this.bankListView = bankListView;
    }


    /**
     * Returns early, with no request and no callback, when no view was given.
     */
    public void getBankList(){
        if(bankListView==null){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        params.put("sign",sign);
        // The reply is handled through onCreateListSucceed, so it is treated as a list of
        // BankListBean rather than as a single object. getBaseView() is passed to the HTTP model
        // as well.
        getHttpModel().getBankList(getBaseView(),params, new CreateDataCallbackImp<BankListBean>() {
            @Override
            protected void onFailure(String msg) {
                bankListView.getBankListFaile(msg);
            }

            // The base list handling runs before the list is handed to getBankListSuccess.
            @Override
            public void onCreateListSucceed(List<BankListBean> list) throws Exception {
                super.onCreateListSucceed(list);
                bankListView.getBankListSuccess(list);
            }
        });
    }
}
