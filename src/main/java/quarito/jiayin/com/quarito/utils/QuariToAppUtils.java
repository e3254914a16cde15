/*
 * Static helpers that start activities from a context that need not be an activity: bringing the
 * app forward, installing an APK and logging out. launchApp reads the Application instance
 * directly, so it needs QuariToApplication.onCreate to have run.
 */
package quarito.jiayin.com.quarito.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.basic.framework.base.App;
import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.push.PushPresenter;

import java.io.File;

/**
 * 打开本应用、安装下载好的新版本、退出登录
 */
public class QuariToAppUtils {

    /**
     * 打开本应用（点击推送通知时）：在后台时回到前台，否则从启动页开始
     */
    public static void launchApp() {
        Context context = QuariToApplication.quariToApplication;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is required because startActivity is called on the Application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * 退出登录：解绑推送ID（先于清除登录，请求要用mid），清除登录，打开登录页并关闭其余页面
     */
    public static void logout(BaseView view) {
        if (StoreUtil.isLogin(view.getContext())) {
            // Skipped when not logged in; the clearing and navigation below still run.
            new PushPresenter(view).unbindRegIdWithUserId();
        }
        StoreUtil.exitLogin(view.getContext());
        RouterManager.jumpToLoginActivity();
        App.getInstance().exit();
    }

    /**
     * 请系统安装path处的安装包；7.0起文件经FileProvider（见清单）交给安装程序
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared in the manifest, and the file must lie in a path that provider exposes;
            // otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content URI during this one request.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
