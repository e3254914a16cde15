/*
 * Manages the suggestion to turn on notifications, at most once per app version. The version name
 * that was last shown is stored in default SharedPreferences.
 * isCurrentVersionNotificationSugOpenDlgShowed compares the current version name with that stored
 * value, and recordCurrentVersionNotificationSugOpenDlgShowed writes it. So after an update to a
 * new version name, the check is false again until the caller records it.
 * jumpToNotificationSettingPage opens the system notification screen for this package.
 */
package com.basic.framework.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.basic.framework.filemanager.SharedPreferencesUtils;

/**
 * 通知权限：每个版本提示一次打开通知
 */
public class PushUtils {

    private static final String KEY_NOTIFICATION_SUG_DLG_VERSION = "key_notification_sug_dlg_version";

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isCurrentVersionNotificationSugOpenDlgShowed(Context context) {
        // The stored default is "", so before any record this is false for any non-empty version
        // name. Say the stored value is 1.2 and the current version is 1.3: the check gives false.
        return getVersionName(context).equals(
                SharedPreferencesUtils.getValueFromDefaultSP(context, KEY_NOTIFICATION_SUG_DLG_VERSION, ""));
    }

    public static void recordCurrentVersionNotificationSugOpenDlgShowed(Context context) {
        // apply() writes asynchronously, but the value is readable in memory at once, so an
        // immediate check already sees it.
        SharedPreferencesUtils.putKeyValueApply(context, KEY_NOTIFICATION_SUG_DLG_VERSION, getVersionName(context));
    }

    /**
     * 打开本应用的通知设置
     */
    public static void jumpToNotificationSettingPage(Context context) {
        // The package is given both as the extra and as a package: URI, so either form is there
        // for the settings screen. NEW_TASK is needed because the context may not be an Activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .setData(Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields "", which then compares against the stored value like any
            // other version name.
            return "";
        }
    }
}
