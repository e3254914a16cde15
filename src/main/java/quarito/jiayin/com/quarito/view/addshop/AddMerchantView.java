/*
 * Callbacks a merchant registration screen exposes: it supplies the entered shop data and merchant
 * ID, and receives the outcome as an ID or a reply text.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;

public interface AddMerchantView {

    //获取商户注册的填的信息
    ShopAllTextDataBean getShopInfo();

    //获取商户ID
    String getMerId();

    //注册商户成功
    void addMerchantSuccess(String merchantId);

    //注册商户失败
    void addMerchantFaile(String merchantReapay);
}
