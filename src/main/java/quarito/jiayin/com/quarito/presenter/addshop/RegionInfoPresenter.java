/*
 * Fetches region data for the add-shop form. The view's type, provCode and cityCode are sent as
 * the query, and the ProvincesBean reply or the failure text goes back to RegionInfoView. The
 * request is signed the same way as in the other add-shop presenters.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.addshop.ProvincesBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.RegionInfoView;

import java.util.HashMap;

/**
 * Des:添加商户时获取地区信息
 */
public class RegionInfoPresenter extends QuariToBasePresenter {

    private RegionInfoView regionInfoView;

    public RegionInfoPresenter(BaseView baseView, RegionInfoView regionInfoView) {
        super(baseView);
        this.regionInfoView = regionInfoView;
    }

    /**
     * 获取地区信息
     */
    public void getRegionInfo() {
        // A null view returns early with no request and no callback.
        if (regionInfoView == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // All three values are sent on every call, even when some are empty or null; the code does
        // not choose fields by type.
        params.put("type", regionInfoView.getType());
        params.put("provCode", regionInfoView.getProvCode());
        params.put("cityCode", regionInfoView.getCityCode());
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        // The sign covers the three query values and the public parameters, and is put in last.
        params.put("sign", sign);
        // getBaseView() is passed along with the params, as in the bank and branch list requests.
        // The reply is read as a single ProvincesBean object.
        getHttpModel().getRegionInfo(getBaseView(), params, new CreateDataCallbackImp<ProvincesBean>() {
            @Override
            protected void onFailure(String msg) {
                regionInfoView.getRegionInfoFailed(msg);
            }

            // super runs first, then the bean is handed to getRegionInfoSuccess.
            @Override
            public void onCreateObjectSucceed(ProvincesBean provincesBean) throws Exception {
                super.onCreateObjectSucceed(provincesBean);
                regionInfoView.getRegionInfoSuccess(provincesBean);
            }
        });
    }
}
