/*
 * Shows a prompt to open the notification settings. Both buttons call
 * PushUtils.recordCurrentVersionNotificationSugOpenDlgShowed with the application object and then
 * dismiss. The settings button first calls PushUtils.jumpToNotificationSettingPage. Outside
 * touches do not close the dialog, but back press still does, because setCancelable is never
 * turned off. That path skips the record call.
 */
package quarito.jiayin.com.quarito.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.PushUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;

public class NotificationSuggestDialog extends Dialog {

    private Context context;
    private ImageView closeBtn;
    private TextView jumpToSettingBtn;

    public NotificationSuggestDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        // The layout is inflated with no parent and then set as the whole content, so the buttons
        // are looked up on the inflated view.
        View mView = this.getLayoutInflater().inflate(R.layout.dialog_suggest_open_notification, null);
        this.setContentView(mView);
        this.closeBtn = (ImageView) mView.findViewById(R.id.dlg_suggest_open_notification_close_btn);
        this.jumpToSettingBtn = (TextView) mView.findViewById(R.id.dlg_suggest_notification_btn);

        this.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The static application instance is passed instead of the dialog's context.
                PushUtils.recordCurrentVersionNotificationSugOpenDlgShowed(QuariToApplication.quariToApplication);
                // The outer-class qualifier is needed because inside the anonymous listener this
                // is the listener itself, which is also what is passed to the trace engine.
                NotificationSuggestDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        this.jumpToSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The settings page is opened before the record and dismiss calls, while the
                // dialog is still showing.
                PushUtils.jumpToNotificationSettingPage(QuariToApplication.quariToApplication);
                PushUtils.recordCurrentVersionNotificationSugOpenDlgShowed(QuariToApplication.quariToApplication);
                NotificationSuggestDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
