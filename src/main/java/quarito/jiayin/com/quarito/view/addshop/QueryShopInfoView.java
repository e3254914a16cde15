/*
 * Receives the queried shop data or a failure message, and supplies the identifiers getMerId and
 * getMid.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.ShopAllDataBean;

public interface QueryShopInfoView {

    void queryShopInfoSucess(ShopAllDataBean shopAllDataBean);

    void queryShopInfoFaile(String faileMsg);
    //获取商户ID
    String getMerId();

    String getMid();

}
