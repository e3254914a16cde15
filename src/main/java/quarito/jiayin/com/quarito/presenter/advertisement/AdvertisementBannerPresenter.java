/*
 * Loads the advertisement banner for a position chosen by the view and reports the result back to
 * that view. queryAdvertisementBanner puts the stored mid and the view's position into a map,
 * merges the public parameters, signs the map and sends it through qrpayAdvert. Unlike the other
 * requests in these presenters, this call is not given a BaseView. Both callback branches check
 * the view again before using it.
 */
package quarito.jiayin.com.quarito.presenter.advertisement;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.advertisement.MainPageAdvertisementBannerBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenterExtend;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.advertisement.IAdvertisementView;

import java.util.HashMap;

public class AdvertisementBannerPresenter extends QuariToBasePresenterExtend {

    /**
     * Supplies the advert position and receives the result; a null view makes
     * queryAdvertisementBanner do nothing.
     */
    private IAdvertisementView iAdvertisementView;

    public AdvertisementBannerPresenter(BaseView baseView, IAdvertisementView iAdvertisementView) {
        super(baseView);
        this.iAdvertisementView = iAdvertisementView;
    }

    public void queryAdvertisementBanner() {
        if (iAdvertisementView != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            // The position is read from the view at call time, so the banner fetched depends on
            // whatever slot the view reports when the query runs.
            param.put("advertPosition", iAdvertisementView.getAdvertisementPosition());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);
            // The sign is generated after the mid, the position and the public parameters are in
            // the map, and before "sign" itself is added.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);
            getHttpModel().qrpayAdvert(param, new CreateDataCallbackImp<MainPageAdvertisementBannerBean>() {
                @Override
                protected void onFailure(String failureMessage) {
                    if (iAdvertisementView != null) {
                        iAdvertisementView.onQueryAdvertisementFailed(failureMessage);
                    }
                }

                @Override
                public void onCreateObjectSucceed(MainPageAdvertisementBannerBean result) throws Exception {
                    if (iAdvertisementView != null) {
                        iAdvertisementView.onQueryAdvertisementSuccess(result);
                    }
                }
            });
        }
    }
}
