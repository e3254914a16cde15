/*
 * Callbacks that get a TradeInfoBean on success or an error message on failure.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.TradeInfoBean;

public interface TradeInfoView {
    void getTradeInfoSuccess(TradeInfoBean tradeInfo);

    void getTradeInfoFaile(String errorMsg);
}
