/*
 * Fetches the notification currently in effect for one message type and the stored merchant,
 * returning a CurrentNotificationBean or an error message to the view. getCurrentNotification
 * reads mid and message type from the view, adds the public fields and a sign, and posts through
 * the HTTP model with the base view attached.
 */
package quarito.jiayin.com.quarito.presenter.notification;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.notification.CurrentNotificationBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.notification.CurrentNotificationView;

import java.util.HashMap;

public class CurrentNotificationPrasenter extends QuariToBasePresenter {

    private CurrentNotificationView currentNotificationView;

    public CurrentNotificationPrasenter(BaseView baseView, CurrentNotificationView currentNotificationView) {
        super(baseView);
        this.currentNotificationView = currentNotificationView;
    }

    public void getCurrentNotification(){

        if (currentNotificationView != null){

            HashMap<String,String> param = new HashMap<>();

            // Unlike the presenters in the main package, mid is taken from the view rather than
            // from StoreUtil, so the view decides which account is queried.
            param.put("mid",currentNotificationView.getMid());
            param.put("msgType",currentNotificationView.getMsgType());
            param.put("merId", StoreUtil.getStoreMerID());

            // The merged public fields are signed; sign is added after generateSign so it is
            // excluded from its own input.
            param = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().getCurrentNotification(getBaseView(), param, new CreateDataCallbackImp<CurrentNotificationBean>() {
                @Override
                protected void onFailure(String msg) {
                    currentNotificationView.onCurrentNotificationFailure(msg);
                }

                @Override
                public void onCreateObjectSucceed(CurrentNotificationBean currentNotificationBean) throws Exception {
                    // Base processing precedes delivery to the view.
                    super.onCreateObjectSucceed(currentNotificationBean);
                    currentNotificationView.onCurrentNotificationSuccess(currentNotificationBean);
                }

                @Override
                public void onResponse(String s) throws Exception {
                    super.onResponse(s);

                }
            });
        }
    }
}
