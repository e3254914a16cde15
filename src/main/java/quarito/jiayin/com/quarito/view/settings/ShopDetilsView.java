/*
 * Supplies the merchant and member ids for a shop details request and receives the bean or an
 * error message.
 */
package quarito.jiayin.com.quarito.view.settings;

import quarito.jiayin.com.quarito.bean.settings.ShopDetilsBean;

public interface ShopDetilsView {

    String getMerid();
    String getMid();
    void onShopDetilsSuccess(ShopDetilsBean bean);
    void onShopDetilsFailure(String msg);

}
