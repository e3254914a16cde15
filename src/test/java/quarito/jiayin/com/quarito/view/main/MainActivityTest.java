/*
 * Robolectric tests of the main screen for a shop owner, a cashier, an owner without shops, a
 * failed shop request and the notification prompt. Each test logs in against the test backend
 * through startMain or loginAs, then waits with waitFor until the screen shows loaded data. It
 * then clicks rows, tabs, banners and entries and checks the activity or Intent each click starts.
 * orderRows counts order rows without header and footer, so the waits compare orders and not the
 * list's raw count.
 */
package quarito.jiayin.com.quarito.view.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.basic.framework.config.FrameworkConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import cn.jpush.android.api.JPushInterface;
import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.cashiers.CashiersListActivity;
import quarito.jiayin.com.quarito.view.notification.NotificationActivity;
import quarito.jiayin.com.quarito.view.receiptcode.ReceiptCodeActivity;
import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailActivity;
import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailPageActivity;
import quarito.jiayin.com.quarito.view.settings.ShopDetailActivity;
import quarito.jiayin.com.quarito.view.settings.ShopListActivity;
import quarito.jiayin.com.quarito.widget.CommonWebViewActivity;
import quarito.jiayin.com.quarito.widget.dialog.NotificationSuggestDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void mainPageShowsCurrentShopTakingsAndOrders() {
        MainActivity main = startMain(OWNER_PHONE, PASSWORD);
        ListView orders = main.findViewById(R.id.main_page_list_view);
        // The wait covers both the ten order rows and the amount, so the later checks on totals
        // and shop name do not read a half-loaded screen.
        waitFor(() -> orderRows(main) == 10 && "103.50".equals(text(main, R.id.mainpage_amount)));
        assertEquals("趣付咖啡(人民路店)", text(main, R.id.text_shopName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_shopName).getVisibility());
        assertEquals("3", text(main, R.id.mainpage_numoftransactions));
        assertEquals("2", text(main, R.id.mainpage_numoftraders));
        // The device's push registration id must be among those the backend holds for U1001, the
        // id also used for the owner in the loans link below.
        assertTrue(backend().pushIds("U1001").contains(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())));

        // Position 1, not 0, is read and clicked as the newest order, since position 0 is a header
        // row here. That order is expected to be dated today.
        MainPageSalesItem newest = (MainPageSalesItem) orders.getItemAtPosition(1);
        assertTrue(newest.date.startsWith(LocalDate.now().toString()));
        // A null view is enough for performItemClick. The click must start the detail screen with
        // that order's id.
        orders.performItemClick(null, 1, 1);
        assertEquals(newest.orderId, assertStarted(SalesDetailPageActivity.class).getStringExtra("key_transaction_detail_order_number"));
        main.findViewById(R.id.layout_see_sales_list).performClick();
        assertStarted(SalesDetailActivity.class);
        main.findViewById(R.id.layout_main_page_top_publish_message).performClick();
        assertStarted(NotificationActivity.class);
        main.findViewById(R.id.layout_main_page_top_receipt_code).performClick();
        assertStarted(ReceiptCodeActivity.class);

        View banner = main.findViewById(R.id.main_page_scroll_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        Intent advert = assertStarted(CommonWebViewActivity.class);
        // The banner link is the backend base URL plus the advert path. It is checked both in the
        // Intent and as the URL the web view was last asked to load.
        assertEquals(backend().getBaseUrl() + "/pages/advert1", advert.getStringExtra(CommonWebViewActivity.LOADURL_KEY));
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, advert).setup().get();
        // The web view is taken as the first child of the page's content layout.
        WebView web = (WebView) page.getBaseView().getContentLayout().getChildAt(0);
        assertEquals(backend().getBaseUrl() + "/pages/advert1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void choosingAnotherShopShowsItsNameTakingsAndOrders() {
        MainActivity main = startMain(OWNER_PHONE, PASSWORD);
        waitFor(() -> orderRows(main) == 10);
        main.findViewById(R.id.layout_shopName).performClick();
        Intent choose = assertStarted(ChooseCurrentShopActivity.class);
        ChooseCurrentShopActivity chooser = Robolectric.buildActivity(ChooseCurrentShopActivity.class, choose).setup().get();
        ListView shops = chooser.findViewById(R.id.main_choose_shop_list);
        waitFor(() -> shops.getCount() == 2);
        // The first row of the chooser is titled as the current shop.
        assertEquals("当前门店", ((TextView) shops.getAdapter().getView(0, null, shops).findViewById(R.id.tv_title)).getText().toString());

        ((EditText) chooser.findViewById(R.id.main_choose_shop_search)).setText("面包");
        waitFor(() -> shops.getCount() == 1);
        assertEquals("M100002", ((ChooseCurrentShopBean.ResultItemList) shops.getItemAtPosition(0)).merId);
        shops.performItemClick(null, 0, 0);
        waitFor(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // The two activities were built separately, so Robolectric does not pass the chooser's
        // result back. The test delivers it to the main screen by hand.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
        waitFor(() -> "趣付面包坊".equals(text(main, R.id.text_shopName)) && orderRows(main) == 5
                && "56.50".equals(text(main, R.id.mainpage_amount)));
        assertEquals("M100002", StoreUtil.getStoreMerID());
    }

    @Test
    public void businessCentreOfOwnerShowsMaskedPhoneAndCashiers() {
        MainActivity main = startMain(OWNER_PHONE, PASSWORD);
        waitFor(StoreUtil::isHaveShop);
        // Tab index 2 is the business centre. For the owner it shows the phone with its middle
        // four digits replaced by stars.
        openTab(main, 2);
        assertEquals("138****0001", text(main, R.id.business_center_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_business_center_cashier).getVisibility());
        main.findViewById(R.id.layout_business_center_shop).performClick();
        assertStarted(ShopListActivity.class);
        main.findViewById(R.id.layout_business_center_cashier).performClick();
        assertStarted(CashiersListActivity.class);
        main.findViewById(R.id.layout_business_center_loans).performClick();
        assertTrue(assertStarted(CommonWebViewActivity.class).getStringExtra(CommonWebViewActivity.LOADURL_KEY).endsWith("source_id=U1001"));

        main.findViewById(R.id.layout_business_center_voice).performClick();
        assertFalse(StoreUtil.isNotificationAllowed());

        main.findViewById(R.id.layout_business_center_service).performClick();
        // The service entry opens a confirm dialog. Confirming starts an ACTION_DIAL Intent for
        // the service number, which opens the dialer rather than placing a call.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dlg_confirm).performClick();
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void businessCentreOfCashierShowsNameAndItsShop() {
        // Logs in with the cashier account from the cashier list. For a cashier, the shop-name
        // image is INVISIBLE, so it keeps its space, and the cashier entry is GONE.
        MainActivity main = startMain("sy10000101", "654321");
        waitFor(() -> "趣付咖啡(人民路店)".equals(text(main, R.id.text_shopName)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.image_shopName).getVisibility());
        openTab(main, 2);
        assertEquals("李娜", text(main, R.id.business_center_name));
        assertEquals(View.GONE, main.findViewById(R.id.layout_business_center_cashier).getVisibility());
        main.findViewById(R.id.layout_business_center_shop).performClick();
        // For a cashier, the shop entry opens the detail of the cashier's own shop, passed under
        // merId_key, and not the shop list.
        assertEquals("M100001", assertStarted(ShopDetailActivity.class).getStringExtra("merId_key"));
    }

    @Test
    public void ownerWithoutShopIsOfferedToAddOne() {
        // This second owner phone has no shop. The no-shop panel replaces the order list, the shop
        // name stays empty, and the receipt code entry only raises a toast.
        MainActivity main = startMain("13800000002", PASSWORD);
        waitFor(() -> main.findViewById(R.id.layout_main_page_no_shop).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.main_page_list_view).getVisibility());
        assertEquals("", text(main, R.id.text_shopName));
        main.findViewById(R.id.layout_main_page_top_receipt_code).performClick();
        assertEquals("您还没有可用的门店", awaitToast());
        main.findViewById(R.id.main_page_add_shop).performClick();
        assertStarted(ShopListActivity.class);
    }

    @Test
    public void failedShopListShowsNetworkErrorUntilReload() {
        loginAs(OWNER_PHONE, PASSWORD);
        // Pointing the framework at port 1 on localhost makes the shop request fail. The current
        // swipe filter list is passed back, so only the URL argument differs.
        Class[] noSwipe = FrameworkConfig.getSwipeFilterActivitys();
        FrameworkConfig.init(RuntimeEnvironment.getApplication(), noSwipe, "http://127.0.0.1:1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.main_page_network_error_swiperefreshlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.main_page_list_view).getVisibility());
        assertFalse(StoreUtil.isHaveShop());

        // After the backend URL is restored, a pause and resume is expected to load the shops
        // again and hide the error view.
        FrameworkConfig.init(RuntimeEnvironment.getApplication(), noSwipe, backend().getBaseUrl());
        controller.pause().resume();
        waitFor(() -> orderRows(main) == 10);
        assertEquals(View.GONE, main.findViewById(R.id.main_page_network_error_swiperefreshlayout).getVisibility());
    }

    @Test
    public void notificationSuggestionIsShownOncePerVersion() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With the app's notifications turned off, setup shows the suggestion dialog. Its button
        // opens the app's notification settings and dismisses the dialog.
        shadowOf(notifications).setNotificationsEnabled(false);
        loginAs(OWNER_PHONE, PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog suggestion = ShadowDialog.getLatestDialog();
        assertTrue(suggestion instanceof NotificationSuggestDialog && suggestion.isShowing());
        suggestion.findViewById(R.id.dlg_suggest_notification_btn).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStartedActivity().getAction());
        assertFalse(suggestion.isShowing());

        // A second main screen shows no new dialog, so the latest dialog is still the first one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(suggestion, ShadowDialog.getLatestDialog());
    }

    private static void openTab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(position).performClick();
        waitFor(() -> true);
    }

    /** The rows of the main page's order list, without its header and footer. */
    private static int orderRows(MainActivity main) {
        ListView orders = main.findViewById(R.id.main_page_list_view);
        // For example, with one header and one footer, a count of 12 gives 10 order rows; without
        // the subtraction, the waits for 10 and 5 would not match.
        return orders.getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
