/*
 * Exercises NotificationActivity, reached through RouterManager after login. A notice typed into
 * the edit box goes through a confirm dialog, and once the server accepts it the success screen
 * starts and the page finishes. A refusal comes back either as a second dialog or as a toast with
 * the server's text, while a notice that is too short is stopped by a tip before any dialog
 * appears. open is shared with the receipt code tests.
 */
package quarito.jiayin.com.quarito.view.notification;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.router.RouterManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NotificationActivityTest extends AppTest {

    /**
     * The owner's shop already has this notice in the backend data, so publishing it again is
     * refused as a repeat.
     */
    private static final String CURRENT_NOTICE = "本店今日咖啡第二杯半价";

    @Test
    public void showsTheShopsCurrentNotice() {
        NotificationActivity page = openNotices(OWNER_PHONE, PASSWORD);
        waitFor(() -> CURRENT_NOTICE.equals(currentNotice(page)));
    }

    @Test
    public void publishedNoticeOpensSuccessAndBecomesTheCurrentOne() {
        NotificationActivity page = openNotices(OWNER_PHONE, PASSWORD);
        ((CheckBox) page.findViewById(R.id.checkbox_notification_highlight)).setChecked(true);
        // The notice is padded with spaces; the reopened page shows it without them.
        publish(page, "  明天店休一天，敬请谅解  ");
        confirm(ShadowDialog.getLatestDialog());
        assertStarted(NotificationPublishSuccessActivity.class);
        assertTrue(page.isFinishing());

        // A fresh instance is opened because the first one has finished.
        NotificationActivity again = open(RouterManager::jumpToNotificationPage, NotificationActivity.class);
        waitFor(() -> "明天店休一天，敬请谅解".equals(currentNotice(again)));
    }

    @Test
    public void repeatedNoticeIsRefusedInADialogWithTheServersMessage() {
        NotificationActivity page = openNotices(OWNER_PHONE, PASSWORD);
        publish(page, CURRENT_NOTICE);
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        confirm(confirmDialog);
        // The refusal is the first dialog other than the confirm one.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirmDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("该通知与当前通知相同，请勿重复发布",
                ((TextView) refused.findViewById(R.id.common_dlg_content)).getText().toString());
        // The refusal dialog shows only its confirm button.
        assertEquals(View.GONE, refused.findViewById(R.id.common_dlg_cancel).getVisibility());
        assertFalse(page.isFinishing());
    }

    @Test
    public void noticeShorterThanFiveCharactersShowsTheTipInsteadOfTheDialog() {
        NotificationActivity page = openNotices(OWNER_PHONE, PASSWORD);
        // After trimming only three characters remain, so the tip toast appears and no dialog is
        // created at all.
        publish(page, "  短通知    ");
        assertEquals(page.getString(R.string.main_page_publish_message_check), awaitToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedPublishShowsTheServersMessage() {
        // the main page keeps cashiers away from this screen; the server refuses them too
        NotificationActivity page = openNotices("sy10000101", "654321");
        publish(page, "明天店休一天，敬请谅解");
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("仅店主可以进行此操作", awaitToast());
        assertFalse(page.isFinishing());
    }

    private static NotificationActivity openNotices(String account, String password) {
        startMainWithShop(account, password);
        return open(RouterManager::jumpToNotificationPage, NotificationActivity.class);
    }

    /** Navigates as the app does and starts the screen that the router opened. */
    public static <T extends Activity> T open(Runnable jump, Class<T> screen) {
        jump.run();
        // The screen is built from the exact Intent the router started, so any extras the router
        // set reach it.
        return Robolectric.buildActivity(screen, assertStarted(screen)).setup().get();
    }

    private static String currentNotice(Activity page) {
        return ((TextView) page.findViewById(R.id.notification_current_content)).getText().toString();
    }

    private static void publish(Activity page, String text) {
        ((EditText) page.findViewById(R.id.edit_notification_content)).setText(text);
        page.findViewById(R.id.btn_notification_publish).performClick();
    }

    private static void confirm(Dialog dialog) {
        // Fails early if the dialog was never shown, rather than clicking a view that is not on
        // screen.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.common_dlg_confirm).performClick();
    }
}
