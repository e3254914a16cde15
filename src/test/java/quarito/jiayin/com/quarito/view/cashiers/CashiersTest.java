/*
 * Robolectric tests of the cashier screens. Each test reaches the cashier list as a logged-in shop
 * owner through openCashierList. addCashier drives the add form from that list and returns the
 * Intent of the success screen. The tests then read list rows, the clipboard, toasts, the stored
 * user or started activities to check what the list, the form, the success screen and a later
 * login show. After each click, assertStarted returns an Intent that is used to build the next
 * screen, so the tests chain the screens by hand.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CashiersTest extends AppTest {

    @Test
    public void listShowsEachCashierAndCopiesTheAccount() {
        ListView list = openCashierList().get().findViewById(R.id.cashier_list);
        // getView with a null convertView inflates a fresh row for position 0, the single cashier
        // that openCashierList waited for, so the row's texts can be read without laying out the
        // list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李娜", text(row, R.id.cashier_cashier_name));
        assertEquals("账号：sy10000101", text(row, R.id.cashier_cashier_account));
        assertEquals("密码：654321", text(row, R.id.cashier_cashier_password));

        // The copy button puts account and password into one clip, with the login hint on a second
        // line. The toast is read after the clip, as the one this click raised.
        row.findViewById(R.id.cashier_info_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("账号：sy10000101 密码：654321\n请用以上账号和密码登录收银员端",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", awaitToast());
    }

    @Test
    public void addedCashierIsShownWithAccountAndPasswordAndJoinsTheList() {
        ActivityController<CashiersListActivity> list = openCashierList();
        Intent success = addCashier(list.get(), "王芳");
        String account = success.getStringExtra("key_cashier_account_name");
        // The expected account follows the one shown in the first row for the existing cashier.
        assertEquals("sy10000102", account);
        AddCashierSuccessActivity page = Robolectric.buildActivity(AddCashierSuccessActivity.class, success).setup().get();
        assertEquals("王芳", text(page.getWindow().getDecorView(), R.id.cashier_success_name));
        assertEquals("账号：" + account, text(page.getWindow().getDecorView(), R.id.cashier_success_account));
        assertEquals("密码：" + success.getStringExtra("key_cashier_pwd"),
                text(page.getWindow().getDecorView(), R.id.cashier_success_password));

        // The list screen is paused and resumed so it can load again. The test then waits for the
        // count to reach 2 rather than reading at once, and expects the new cashier at position 1,
        // after the existing one.
        list.pause().resume();
        ListView listView = list.get().findViewById(R.id.cashier_list);
        waitFor(() -> listView.getAdapter().getCount() == 2);
        assertEquals("王芳", text(listView.getAdapter().getView(1, null, listView), R.id.cashier_cashier_name));
    }

    @Test
    public void newCashierLogsInWithTheGivenAccount() {
        Intent success = addCashier(openCashierList().get(), "王芳");
        // The owner is logged out first, so the UserBean saved by loginAs belongs to the new
        // cashier. userType "1" marks a cashier here; LoginActivityTest expects "0" for the owner.
        StoreUtil.exitLogin(RuntimeEnvironment.getApplication());
        loginAs(success.getStringExtra("key_cashier_account_name"), success.getStringExtra("key_cashier_pwd"));
        UserBean user = StoreUtil.getSaveUserBean(RuntimeEnvironment.getApplication());
        assertEquals("1", user.userType);
        assertEquals("王芳", user.realName);
    }

    @Test
    public void emptyNameIsRefusedWithTheServerMessage() {
        // With the name field left empty, the add button must only raise the message and keep the
        // form open. Because assertStarted already took the start of the form, a null next start
        // shows nothing else was launched.
        openCashierList().get().findViewById(R.id.btn_cashier_list_add).performClick();
        AddCashierActivity add = Robolectric.buildActivity(AddCashierActivity.class,
                assertStarted(AddCashierActivity.class)).setup().get();
        add.findViewById(R.id.btn_cashier_add).performClick();
        assertEquals("请输入收银员姓名", awaitToast());
        assertFalse(add.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The owner logs in, the main page loads the shop list, and the cashier row's route is taken. */
    private static ActivityController<CashiersListActivity> openCashierList() {
        startMainWithShop(OWNER_PHONE, PASSWORD);
        RouterManager.jumpToCashierListPage();
        ActivityController<CashiersListActivity> list = Robolectric.buildActivity(CashiersListActivity.class,
                assertStarted(CashiersListActivity.class)).setup();
        ListView listView = list.get().findViewById(R.id.cashier_list);
        // Waiting for exactly one row means the backend must start with a single cashier. The
        // returned controller is already set up, so callers can pause and resume it.
        waitFor(() -> listView.getAdapter().getCount() == 1);
        return list;
    }

    /** From the list, adds a cashier of that name and gives the success page's Intent. */
    private static Intent addCashier(CashiersListActivity list, String name) {
        list.findViewById(R.id.btn_cashier_list_add).performClick();
        AddCashierActivity add = Robolectric.buildActivity(AddCashierActivity.class,
                assertStarted(AddCashierActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.et_cashier_real_name)).setText(name);
        add.findViewById(R.id.btn_cashier_add).performClick();
        Intent success = assertStarted(AddCashierSuccessActivity.class);
        // Checking the name extra here means every caller gets an Intent already known to carry
        // the typed name.
        assertEquals(name, success.getStringExtra("key_cashier_real_name"));
        return success;
    }

    /**
     * The found view is cast to TextView, so a missing id throws NullPointerException and a view
     * of another type throws ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
