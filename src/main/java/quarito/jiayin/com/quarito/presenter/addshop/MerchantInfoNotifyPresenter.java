/*
 * Requests the merchant information change notice for the mid and merId that
 * MerchantInfoNotifyView supplies. The request is signed like the other add-shop presenters.
 * Either a MerchantInfoNotifyBean or a failure message is passed back to the same view.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.MerchantInfoNotifyView;

import java.util.HashMap;

/**
 * Des:商户资料变更通知业务请求处理
 */
public class MerchantInfoNotifyPresenter extends QuariToBasePresenter{

    private MerchantInfoNotifyView merchantInfoNotifyView;


    public MerchantInfoNotifyPresenter(BaseView baseView,MerchantInfoNotifyView merchantInfoNotifyView) {
        super(baseView);
        this.merchantInfoNotifyView = merchantInfoNotifyView;
    }


    /**
     * 获取商户资料变更通知
     */
    public void getMerchantInfoNotify(){
        // A null view means no request and no callback.
        if(merchantInfoNotifyView==null){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        // Both ids come from the view here, whereas AddMerchantPresenter reads mid from StoreUtil.
        // Neither id is checked before sending.
        params.put("mid", merchantInfoNotifyView.getMid());
        params.put("merId", merchantInfoNotifyView.getMerId());
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        // The sign is computed after the public parameters are merged and is added last, so it
        // reflects every entry put in before it.
        params.put("sign",sign);
        // No BaseView is passed to merchantInfoNotify, unlike the list requests.
        getHttpModel().merchantInfoNotify(params, new CreateDataCallbackImp<MerchantInfoNotifyBean>() {
            @Override
            protected void onFailure(String msg) {
                merchantInfoNotifyView.getMerchantInfoNotifyFaile(msg);
            }

            // super runs before the bean reaches getMerchantInfoNotifySuccess.
            @Override
            public void onCreateObjectSucceed(MerchantInfoNotifyBean infoNotifyBean) throws Exception {
                super.onCreateObjectSucceed(infoNotifyBean);
                merchantInfoNotifyView.getMerchantInfoNotifySuccess(infoNotifyBean);
            }
        });
    }

}
