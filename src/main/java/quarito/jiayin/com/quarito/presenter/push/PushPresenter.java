/*
 * Registers or removes this device's JPush registration ID on the server for the stored mid. Both
 * public methods build the same signed map (mid, registration_id, merId plus the public
 * parameters) and differ only in which HTTP model call they make. Neither method passes a result
 * to a view.
 */
package quarito.jiayin.com.quarito.presenter.push;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.push.PushBindBean;
import quarito.jiayin.com.quarito.bean.push.PushUnbindBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImpExtend;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;

import java.util.HashMap;

public class PushPresenter extends QuariToBasePresenter {

    /**
     * The base view is used here only to supply a Context when the public parameters are added.
     */
    public PushPresenter(BaseView baseView) {
        super(baseView);

    }

    /**
     * 绑定regId和userid
     */
    public void bindRegIdWithUserId() {

        // The registration ID is read with the application-wide context rather than the view's
        // context.
        String regId = JPushInterface.getRegistrationID(QuariToApplication.quariToApplication);


        String mid = StoreUtil.getMid(QuariToApplication.quariToApplication);

        // If the ID is null or empty, the method returns without sending a request or running any
        // callback. mid gets no such check and is sent as it is.
        if (!TextUtils.isEmpty(regId)) {

            HashMap<String, String> param = new HashMap<>();
            param.put("mid", mid);
            param.put("registration_id", regId);
            param.put("merId", StoreUtil.getStoreMerID());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            // The sign covers every entry, including the public parameters, so it must be computed
            // after addPublicParameters. It must also be computed before "sign" itself is put into
            // the map.
            String sign = NetworkUtils.generateSign(param);
            param.put("sign",sign);

            getHttpModel().relationJPushId(param, new CreateDataCallbackImpExtend<PushBindBean>() {
                @Override
                protected void onFailure(String failureMessage) {


                }

                @Override
                public void onCreateObjectSucceed(PushBindBean result) throws Exception {
                    super.onCreateObjectSucceed(result);
                }
            });
        }
    }


    /**
     * 解绑regId和userid
     */

    public void unbindRegIdWithUserId() {

        String regId = JPushInterface.getRegistrationID(QuariToApplication.quariToApplication);


        String mid = StoreUtil.getMid(QuariToApplication.quariToApplication);

        // This uses the same guard and parameter set as binding, and only the endpoint differs.
        // Keep the two parameter sets in step when changing either one.
        if (!TextUtils.isEmpty(regId)) {

            HashMap<String, String> param = new HashMap<>();
            param.put("mid", mid);
            param.put("registration_id", regId);
            param.put("merId", StoreUtil.getStoreMerID());
            param = NetworkUtils.addPublicParameters(getBaseView().getContext(), param);

            String sign = NetworkUtils.generateSign(param);
            param.put("sign",sign);

            getHttpModel().removeJPushId(param, new CreateDataCallbackImpExtend<PushUnbindBean>() {
                @Override
                protected void onFailure(String failureMessage) {

                }

                @Override
                public void onCreateObjectSucceed(PushUnbindBean result) throws Exception {
                    super.onCreateObjectSucceed(result);
                }
            });
        }
    }

}
