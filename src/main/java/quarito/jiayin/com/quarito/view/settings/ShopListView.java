/*
 * Receives the shop list as ShopBean objects or as a raw string, plus failure messages, and
 * supplies the member id for the request.
 */
package quarito.jiayin.com.quarito.view.settings;

import quarito.jiayin.com.quarito.bean.settings.ShopBean;

import java.util.List;

public interface ShopListView {
    void getShopFailedStr(String msg);
    void getShopSuccessStr(String data);
    /**获取商家列表成功
     */
    void getShopSuccess(List<ShopBean> list);

    /**
     * 获取商家列表失败
     * @param msg 错误信息
     */
    void getShopFailed(String msg);

    String getMid();
}
