/*
 * Publishes a notification for the stored merchant and routes the result by the code in the raw
 * response. issueNotification sends mid, text, highlight flag and message type from the view,
 * signed together with the public fields; onResponse then parses the body itself, so a 200 opens
 * the publish-success screen and notifies the view, 201 reports a distinct failure, and anything
 * else a general one.
 */
package quarito.jiayin.com.quarito.presenter.notification;

import com.basic.framework.mvp.view.BaseView;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.notification.IssueNotificationView;

import java.util.HashMap;

import org.json.JSONObject;

public class IssueNotificationPresenter extends QuariToBasePresenter{

    private IssueNotificationView issueNotificationView;

    public IssueNotificationPresenter(BaseView baseView, IssueNotificationView issueNotificationView) {
        super(baseView);
        this.issueNotificationView = issueNotificationView;
    }

    public void issueNotification(){

        if (issueNotificationView != null){
            HashMap<String,String> param = new HashMap<>();

            param.put("mid",issueNotificationView.getMid());
            param.put("msgText",issueNotificationView.getMsgText());
            param.put("highligh",issueNotificationView.getHighligh());
            param.put("msgType",issueNotificationView.getMsgType());
            param.put("merId",StoreUtil.getStoreMerID());

            param = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), param);
            String sign = NetworkUtils.generateSign(param);
            param.put("sign", sign);

            getHttpModel().issueNotification(getBaseView(), param, new CreateDataCallbackImp<ResultEntity>() {
                @Override
                protected void onFailure(String msg) {
                    issueNotificationView.onIssueNotificationFailure(msg);
                }

                @Override
                public void onResponse(String s) throws Exception {
                    super.onResponse(s);

                    // If s is not valid JSON the parse throws, and the exception leaves onResponse
                    // before any view callback.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
                    // optString yields an empty string for a missing code, which falls into the
                    // general failure branch.
                    String code = jsonObject.optString("code");
                    if ("200".equals(code)){
                        // Navigation happens before the view is told, and the view receives the
                        // whole raw response rather than a parsed ResultEntity.
                        RouterManager.jumpToNotificationPublishSuccess();
                        issueNotificationView.onIssueNotificationSuccess(s);
                    }else if ("201".equals(code)){
                        // A 201 gets its own callback, carrying the message field from the
                        // response.
                        issueNotificationView.onIssueNotificationFaileByOnlyOne(jsonObject.optString("message"));
                    }else {
                        issueNotificationView.onIssueNotificationFailure(jsonObject.optString("message"));
                    }
                }
            });
        }
    }
}
