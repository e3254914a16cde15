/*
 * Builds the address of a merchant's receipt QR code image; no request is made here, the URL is
 * only returned.
 */
package quarito.jiayin.com.quarito.presenter.main;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.model.QuariToBasePresenterExtend;
import quarito.jiayin.com.quarito.utils.StoreUtil;

public class StoreQRCodeInfoPresenter extends QuariToBasePresenterExtend {

    public StoreQRCodeInfoPresenter(BaseView pView) {
        super(pView);
    }

    public String getReceiptCodeUrl(String mer) {
        // Example: for mer M1 the result is the environment base, then
        // /qrCode/getCodeImg?merId=M1&mid= followed by the stored mid, with both values appended
        // as given.
        StringBuilder url = new StringBuilder(PubConstants.CURRENT_ENVIRONMENT);
        url.append("/qrCode/getCodeImg?")
                .append("merId")
                .append("=")
                .append(mer)
                .append("&")
                .append("mid")
                .append("=")
                .append(StoreUtil.getMid(QuariToApplication.quariToApplication));

        return url.toString();
    }
}
