/*
 * Fetches the detail of one order, identified by the order number from its view, and reports the
 * parsed detail or the failure message back to that view. Unlike the sales report presenters, it
 * reads mid from stored settings rather than from the view, and it sends no merId.
 */
package quarito.jiayin.com.quarito.presenter.sales;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.sales.TransactionItemDetailBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImpExtend;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.salesdetail.ITransactionDetailView;

import java.util.HashMap;

public class TransactionDetailPresenter extends QuariToBasePresenter {


    /**
     * This field supplies the order number and receives both outcomes. It is set only in the
     * constructor.
     */
    private ITransactionDetailView transactionDetailView;

    public TransactionDetailPresenter(BaseView baseView, ITransactionDetailView transactionDetailView) {
        super(baseView);
        this.transactionDetailView = transactionDetailView;
    }

    public void getTransactionDetail() {

        if (transactionDetailView != null) {
            HashMap<String, String> param = new HashMap();
            // mid is read from storage using the application context, so the view only has to
            // provide the order number.
            String mid = StoreUtil.getMid(QuariToApplication.quariToApplication);
            param.put("mid", mid);
            param.put("orderNo", transactionDetailView.getOrderNum());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // Signing must follow addPublicParameters and come before "sign" is put into the map.
            // That way the sign covers exactly the other entries.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign",sign);

            getHttpModel().getOrderDetail(param, new CreateDataCallbackImpExtend<TransactionItemDetailBean>() {


                @Override
                protected void onFailure(String failureMessage) {
                    transactionDetailView.onGetTransactionDetailFailed(failureMessage);

                }

                @Override
                public void onCreateObjectSucceed(TransactionItemDetailBean transactionItemDetailBean) throws Exception {
                    super.onCreateObjectSucceed(transactionItemDetailBean);
                    transactionDetailView.onGetTransactionDetailSuccess(transactionItemDetailBean);

                }
            });
        }
    }
}
