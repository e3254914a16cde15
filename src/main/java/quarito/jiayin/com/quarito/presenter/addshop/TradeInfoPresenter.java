/*
 * Requests trade information for the add-shop flow and hands the outcome to a TradeInfoView.
 * getTradeInfo sends a request map that holds only the public parameters and a sign, passing it to
 * the HTTP model along with the base view. The failure message or the parsed TradeInfoBean then
 * goes back to the view.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.addshop.TradeInfoBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.TradeInfoView;

import java.util.HashMap;

public class TradeInfoPresenter extends QuariToBasePresenter {


    /**
     * Receives both callback outcomes; when it is null, getTradeInfo sends nothing.
     */
    private TradeInfoView tradeInfoView;

    public TradeInfoPresenter(BaseView baseView, TradeInfoView tradeInfoView) {
        super(baseView);
        this.tradeInfoView = tradeInfoView;
    }


    public void getTradeInfo() {

        if(tradeInfoView!=null){

            HashMap<String,String> param = new HashMap<>();
            // The request has no fields of its own, so the public parameters merged here are all
            // the sign covers. The returned map replaces the local one.
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(),param);
            // The sign is generated before the "sign" key is put, so it is never part of its own
            // input.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign",sign);

            getHttpModel().getTradeInfo(getBaseView(), param, new CreateDataCallbackImp<TradeInfoBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    tradeInfoView.getTradeInfoFaile(failureMessage);
                }

                @Override
                public void onCreateObjectSucceed(TradeInfoBean tradeInfoBean) throws Exception {
                    // The base handling runs before the view is told of success.
                    super.onCreateObjectSucceed(tradeInfoBean);

                    tradeInfoView.getTradeInfoSuccess(tradeInfoBean);

                }
            });

        }

    }
}
