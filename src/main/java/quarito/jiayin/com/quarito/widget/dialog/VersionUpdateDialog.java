/*
 * Shows download progress for an app update. downLoad creates a DownLoadManager, registers this
 * dialog as its listener, starts the download and shows the dialog. Progress updates the bar. On
 * finish it starts the APK install and dismisses, and on error it shows a toast and dismisses.
 * Every dismissal, including the close button, runs onDismiss. onDismiss cancels the manager,
 * drops it and, if dismissExit was requested, exits the app. downLoad must run before any
 * dismissal, because onDismiss uses downLoadManager without a null check.
 */
package quarito.jiayin.com.quarito.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.Util.DownLoadListener;
import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.App;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.utils.QuariToAppUtils;
import quarito.jiayin.com.quarito.utils.DownLoadManager;
import quarito.jiayin.com.quarito.widget.prograss.NumberProgressBar;

import java.io.File;

/**
 * 显示下载进度的dialog
 */
public class VersionUpdateDialog extends Dialog implements DialogInterface.OnDismissListener, DownLoadListener {

    TextView tvTitle;
    NumberProgressBar np;
    TextView tvClose;
    LinearLayout llDialogDownLoad;

    private final View view;
    private DownLoadManager downLoadManager;

    /**
     * Set by each downLoad call and read when the dialog is dismissed.
     */
    private boolean dismissExit;


    public VersionUpdateDialog(Context context) {
        super(context, R.style.dialog_black_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_down_load, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        np = (NumberProgressBar) view.findViewById(R.id.np);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        llDialogDownLoad = (LinearLayout) view.findViewById(R.id.ll_dialog_down_load);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setContentView(view);
        // The dialog registers itself for dismissal. If a caller later calls setOnDismissListener,
        // it replaces this registration and the cleanup in onDismiss no longer runs.
        setOnDismissListener(this);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (params != null) {
            int width = ScreenUtil.getScreenWidth(getContext());
            params.width = (int) (width * 0.8);
            getWindow().setAttributes(params);
        }
    }

    /**
     * 开始下载
     *
     * @param downLoadUrl  下载地址
     * @param dismissExit dismiss 退出界面
     */
    public void downLoad(String downLoadUrl, boolean dismissExit) {
        this.dismissExit = dismissExit;
        downLoadManager = new DownLoadManager();
        downLoadManager.setDownLoadListener(this);
        // The download starts before show. Early progress calls still update the bar, because the
        // views exist from construction.
        downLoadManager.downLoad(downLoadUrl);
        show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The manager is cancelled and its listener cleared, undoing the registration made in
        // downLoad. The field is then nulled, so a later downLoad builds a fresh manager.
        downLoadManager.cancel();
        downLoadManager.setDownLoadListener(null);
        downLoadManager = null;
        // This also applies after a successful download: onDownloadFinsh starts the installer and
        // then dismisses, so with dismissExit set the app exits right after handing off the APK.
        if (dismissExit) {
            App.getInstance().exit();
        }
    }

    @Override
    public void progress(int progress) {
        if (np != null) {
            np.setProgress(progress);
        }
    }

    @Override
    public void onDownloadFinsh(String url, File file) {
        // The install is started before dismiss, because dismissing may exit the app when
        // dismissExit is set.
        QuariToAppUtils.installApk(getContext(), file.getAbsolutePath());
        dismiss();
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(error);
        dismiss();
    }
}
