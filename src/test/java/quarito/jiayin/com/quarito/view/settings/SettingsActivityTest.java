/*
 * Checks the settings flows end to end through Robolectric: changing the password, checking for a
 * new app version, opening the function page and logging out. Each test logs in with the AppTest
 * helpers. It then builds each new Activity from the Intent the app fired, so every screen gets
 * the extras the previous one sent. Results are checked on toasts, dialogs, started Intents, files
 * written and what `backend()` reports. The `@Before` step clears FileProvider's static root cache
 * before every test, so content URIs and file paths are worked out from the current test's files
 * folder.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.login.ChangePasswordResultActivity;
import quarito.jiayin.com.quarito.view.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTest {

    /** FileProvider keeps its roots in a static cache, which would hold an earlier test's files folder. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The lookup uses the private field name of the support-library FileProvider. If that
        // field is renamed, `getDeclaredField` throws NoSuchFieldException, and every test here
        // fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void changedPasswordOpensResultAndOnlyTheNewOneLogsIn() {
        // `openSettings` has already logged in as the owner with PASSWORD, so PASSWORD is the
        // current old password for the `submit` below.
        openSettings().findViewById(R.id.settings_change_password).performClick();
        // The screen is built from the Intent that the settings click started, not from a bare
        // Intent, so it sees whatever extras the settings screen passed.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                assertStarted(ChangePasswordActivity.class)).setup().get();
        submit(change, PASSWORD, "abcdef", "abcdef");
        assertStarted(ChangePasswordResultActivity.class);
        // On success the change screen finishes itself as it opens the result screen.
        assertTrue(change.isFinishing());

        // Clearing the stored login lets a fresh LoginActivity try both passwords.
        StoreUtil.exitLogin(change);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(OWNER_PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The old password must now be refused by the server, and its message comes back as a
        // toast.
        assertEquals("密码错误", awaitToast());
        // Logging in with the new password is the positive half of the check.
        loginAs(OWNER_PHONE, "abcdef");
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        // Here the change screen is opened without going through the settings screen, so no Intent
        // extras are given.
        loginAs(OWNER_PHONE, PASSWORD);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The old password here is meant to be wrong, and the server's own wording is expected as
        // the toast.
        submit(change, "000000", "abcdef", "abcdef");
        assertEquals("原密码错误", awaitToast());
        // On refusal nothing is started and the screen stays open, so the user can try again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(change.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToInstaller() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_update).performClick();
        Dialog offer = awaitDialog();
        // The dialog text is the server's release notes. Its line breaks must survive into the
        // TextView.
        assertEquals("1. 新增收银员管理\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        // A visible close icon marks an optional update. Compare the forced case below, where the
        // icon is GONE.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.image_version_update_close).getVisibility());
        offer.findViewById(R.id.btn_version_update_submit).performClick();

        // Accepting downloads the file first and then hands it on. So the install Intent is the
        // next started activity, after the download.
        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The authority is the package name plus `.fileprovider`, and `download` is the root that
        // maps to the files folder. A stale FileProvider cache would give another test's folder
        // here.
        assertEquals("content://quarito.jiayin.com.quarito.fileprovider/download/app_releas.apk", install.getDataString());
        // The downloaded file must have all 8192 bytes on disk under `files/download` with the
        // name used in the URI.
        assertEquals(8192, new File(settings.getFilesDir(), "download/app_releas.apk").length());
        // An optional update leaves the settings screen open.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void newestVersionIsToldThereIsNoUpdate() {
        // The version is set before the Activity is built, because the version label shown at
        // creation must already read 1.1.0.
        setAppVersion("1.1.0");
        SettingsActivity settings = openSettings();
        assertEquals("当前版本 1.1.0", ((TextView) settings.findViewById(R.id.settings_version)).getText().toString());
        settings.findViewById(R.id.settings_update).performClick();
        assertEquals("暂无可更新的版本", awaitToast());
        // With no newer version only a toast appears. No dialog may have been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateCannotBeSkippedAndClosingItsDownloadClosesTheApp() {
        // A version as old as 0.9.0 must get the update offered as forced, with no close icon.
        setAppVersion("0.9.0");
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_update).performClick();
        Dialog offer = awaitDialog();
        assertEquals(View.GONE, offer.findViewById(R.id.image_version_update_close).getVisibility());
        offer.findViewById(R.id.btn_version_update_submit).performClick();
        // After submit, the latest dialog is the download dialog. Its close view is pressed, and
        // that is expected to end the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        // Finishing follows the close asynchronously, so it is polled rather than asserted at
        // once.
        waitFor(settings::isFinishing);
    }

    @Test
    public void functionInfoShowsItsPage() {
        openSettings().findViewById(R.id.settings_function_info).performClick();
        FunctionInfoActivity info = Robolectric.buildActivity(FunctionInfoActivity.class,
                assertStarted(FunctionInfoActivity.class)).setup().get();
        WebView page = (WebView) info.findViewById(R.id.settings_web_view);
        // The page URL is the backend's base URL plus `/pages/functions`. ShadowWebView records
        // the last URL loaded.
        assertEquals(backend().getBaseUrl() + "/pages/functions", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void logoutUnbindsPushIdClearsLoginAndOpensLogin() {
        SettingsActivity settings = openSettings();
        // U1001 is the mid that this test expects for the owner logged in by `openSettings`.
        String pushId = JPushInterface.getRegistrationID(settings);
        // The push id may reach the backend only after the screen opens, so this waits until it is
        // bound.
        waitFor(() -> backend().pushIds("U1001").contains(pushId));

        settings.findViewById(R.id.settings_logout).performClick();
        assertStarted(LoginActivity.class);
        // Logout must unbind the id on the server, leaving the user with no push ids.
        waitFor(() -> backend().pushIds("U1001").isEmpty());
        assertFalse(StoreUtil.isLogin(settings));
        // The stored shop id is reset to an empty string, not null.
        assertEquals("", StoreUtil.getStoreMerID());
        assertTrue(settings.isFinishing());
    }

    /** Logs in as the owner and opens the settings as the business centre's settings icon does. */
    private static SettingsActivity openSettings() {
        startMainWithShop(OWNER_PHONE, PASSWORD);
        RouterManager.jumpToSettingsActivity();
        // `assertStarted` gives the Intent that RouterManager fired, and the Activity is set up
        // with it.
        return Robolectric.buildActivity(SettingsActivity.class, assertStarted(SettingsActivity.class)).setup().get();
    }

    private static void setAppVersion(String version) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // This changes the versionName that Robolectric's PackageManager hands to the app for its
        // own package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
    }

    private static void submit(ChangePasswordActivity change, String old, String pwd, String confirm) {
        ((EditText) change.findViewById(R.id.settings_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.settings_new_password)).setText(pwd);
        ((EditText) change.findViewById(R.id.settings_confirm_password)).setText(confirm);
        // All three fields are filled before the click, since the submit reads them when pressed.
        change.findViewById(R.id.settings_change_password_submit).performClick();
    }

    private static Dialog awaitDialog() {
        // A dialog may appear only after a server reply, so this polls. It relies on Robolectric
        // clearing the latest dialog between tests.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }
}
