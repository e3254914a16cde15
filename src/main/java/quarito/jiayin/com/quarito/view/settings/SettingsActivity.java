/*
 * Settings screen with four actions: open change password, open the function-introduction page
 * built from PubConstants.CURRENT_ENVIRONMENT, check for an update, and log out through
 * QuariToAppUtils. The version check sends the platform id and the installed version name through
 * the view getters. Its success callback then either toasts that there is no update or shows an
 * update dialog whose confirm button starts a download. The same version name fills the version
 * label on creation.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.settings.UpdateAppVersionBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.settings.UpdateAppVersionPresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.QuariToAppUtils;
import quarito.jiayin.com.quarito.widget.dialog.UpdateVersionDialog;
import quarito.jiayin.com.quarito.widget.dialog.VersionUpdateDialog;

/**
 * 设置：修改密码、功能介绍、检查更新、退出登录
 */
public class SettingsActivity extends BaseBarActivity implements UpdateAppVersionView {

    /**
     * 版本服务中本应用的平台号（Android）
     */
    private static final String APP_PLATFORM_ID = "1";

    private UpdateAppVersionPresenter updateAppVersionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(getString(R.string.settings_title));
        ((TextView) findViewById(R.id.settings_version)).setText(getString(R.string.settings_version, getCurVersion()));
        updateAppVersionPresenter = new UpdateAppVersionPresenter(this, this);
        findViewById(R.id.settings_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.jumpToChangePasswordActivity();
            }
        });
        findViewById(R.id.settings_function_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the current environment's base followed by
                // "/pages/functions".
                RouterManager.jumpToFunctionInfoActivity(PubConstants.CURRENT_ENVIRONMENT + "/pages/functions");
            }
        });
        findViewById(R.id.settings_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAppVersionPresenter.updateAppVersion();
            }
        });
        findViewById(R.id.settings_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuariToAppUtils.logout(SettingsActivity.this);
            }
        });
    }

    @Override
    public String getAppPlatformId() {
        return APP_PLATFORM_ID;
    }

    @Override
    public String getCurVersion() {
        return NetworkUtils.getVersionName(this);
    }

    /**
     * 升级类型：1 强制升级（不能关闭，下载框关闭时退出应用），2、4 提示升级，0、3 不升级
     */
    @Override
    public void onUpdateAppVersionSuccess(final UpdateAppVersionBean bean) {
        // The type string is compared exactly; any value other than "1", "2" or "4", null
        // included, counts as no update.
        final boolean force = "1".equals(bean.updateType);
        if (!force && !"2".equals(bean.updateType) && !"4".equals(bean.updateType)) {
            ToastUtil.show(getString(R.string.settings_no_update));
            return;
        }
        // The third argument is !force. For example, type "4" passes true and later downloads with
        // force false, while type "1" passes false and downloads with force true.
        new UpdateVersionDialog(this, bean.updateContent, !force, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download dialog gets the bean's URL and the same force flag chosen above;
                // bean and force are final so this listener can read them.
                new VersionUpdateDialog(SettingsActivity.this).downLoad(bean.downloadUrl, force);
            }
        }).show();
    }

    @Override
    public void onUpdateAppVersionFailure(String msg) {
        ToastUtil.show(msg);
    }
}
