/*
 * Receives merchant notify data or a failure message, and supplies the two identifiers getMid and
 * getMerId.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;

public interface MerchantInfoNotifyView {
    void getMerchantInfoNotifySuccess(MerchantInfoNotifyBean merchantInfoNotifyBean);

    void getMerchantInfoNotifyFaile(String faileMsg);

    String getMid();

    String getMerId();
}
