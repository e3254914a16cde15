/*
 * Uploads one merchant photo, given as a string, together with its type and the view's merId.
 * Success text or a failure message is reported back to PicUploadView. The request gets public
 * parameters and a sign before it is sent through the HTTP model.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.view.addshop.PicUploadView;

import java.util.HashMap;

/**
 * Des:商户相关照片上传业务处理
 */
public class PicUploadPresenter extends QuariToBasePresenter {

    private PicUploadView picUploadView;

    public PicUploadPresenter(BaseView baseView, PicUploadView picUploadView) {
        super(baseView);
        this.picUploadView = picUploadView;
    }


    /**
     * type and picStr are sent unchecked. A null view returns early with no callback.
     */
    public void picUpload(String type, String picStr) {
        if (picUploadView == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("picType", type);
        params.put("merId", picUploadView.getMerId());
        params.put("picStr", picStr);
        // bizType is the constant "10" on every call, whatever picType is.
        params.put("bizType", "10");
        // 固定参数
        params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
        // sign生成
        String sign = NetworkUtils.generateSign(params);
        // The sign is computed over all the fields above, including picStr, and is added last.
        params.put("sign", sign);
        // No BaseView is passed to picUpload, unlike the list requests.
        getHttpModel().picUpload(params, new CreateDataCallbackImp<String>() {
            @Override
            protected void onFailure(String msg) {
                picUploadView.picUploadFaile(msg);
            }

            // super runs first, then the returned string goes to picUploadSuccess.
            @Override
            public void onCreateObjectSucceed(String s) throws Exception {
                super.onCreateObjectSucceed(s);
                picUploadView.picUploadSuccess(s);
            }
        });
    }
}
