/*
 * Callbacks a screen implements to supply a merchant name and receive shop-list results or an
 * error message.
 */
package quarito.jiayin.com.quarito.view.main;

import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;

public interface ChooseCurrentShopView {
    String getMerName();

    void onGetShopDataSuccess(ChooseCurrentShopBean chooseCurrentShopBean);

    void onGetShopDataFaile(String error);
}
