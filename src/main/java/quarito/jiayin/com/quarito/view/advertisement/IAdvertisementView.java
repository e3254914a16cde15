/*
 * Supplies the advertisement position to query, and receives either the banner bean on success or
 * a failure message.
 */
package quarito.jiayin.com.quarito.view.advertisement;

import quarito.jiayin.com.quarito.bean.advertisement.MainPageAdvertisementBannerBean;

public interface IAdvertisementView {
    String getAdvertisementPosition();

    void onQueryAdvertisementSuccess(MainPageAdvertisementBannerBean advertisementBean);

    void onQueryAdvertisementFailed(String failedMessage);

}
