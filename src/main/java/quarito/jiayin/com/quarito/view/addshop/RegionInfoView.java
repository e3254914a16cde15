/*
 * Declares what a region lookup reads, a type plus city and province codes, and the callbacks that
 * receive a ProvincesBean or an error message.
 */
package quarito.jiayin.com.quarito.view.addshop;

import quarito.jiayin.com.quarito.bean.addshop.ProvincesBean;

public interface RegionInfoView {

    String getType();

    String getCityCode();

    String getProvCode();

    void getRegionInfoSuccess (ProvincesBean regionInfo);

    void getRegionInfoFailed(String errorMsg);
}
