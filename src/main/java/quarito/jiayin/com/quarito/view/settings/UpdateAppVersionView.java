/*
 * Supplies the platform id and current version for an update check and receives the result bean or
 * an error message.
 */
package quarito.jiayin.com.quarito.view.settings;

import quarito.jiayin.com.quarito.bean.settings.UpdateAppVersionBean;

public interface UpdateAppVersionView {
    String getAppPlatformId();
    String getCurVersion();
    void onUpdateAppVersionSuccess(UpdateAppVersionBean bean);
    void onUpdateAppVersionFailure(String msg);
}
