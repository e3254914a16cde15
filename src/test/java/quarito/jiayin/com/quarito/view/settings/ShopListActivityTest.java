/*
 * Checks the shop list and the two screens it leads to, using the four shops the backend gives the
 * owner. List rows are checked through the adapter, by name, address, state text and state colour.
 * Clicks then show which screen each state opens and with which extras. The detail and
 * check-result screens are built from the Intent that the list fired, and they wait for their
 * server data before checking it. A last test has a different account open another user's shop and
 * expects the server's refusal.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.view.addshop.AddShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShopListActivityTest extends AppTest {

    @Test
    public void listShowsEachShopWithItsStateAndOpensWhatTheStateAllows() {
        ListView list = openShopList();
        // Row 1 is not checked here. The detail test opens it as a running shop.
        assertRow(list, 0, "趣付咖啡(人民路店)", "上海市黄浦区人民路88号", "通过", R.color.green);
        assertRow(list, 2, "趣付水果铺", "浙江省杭州市西湖区文三路20号", "审核中", R.color.colorBlue);
        assertRow(list, 3, "趣付便利店", "广东省深圳市南山区科技园", "审核失败", R.color.red);

        shadowOf(list).performItemClick(0);
        // A passed shop opens its details, keyed by `merId_key`.
        assertEquals("M100001", assertStarted(ShopDetailActivity.class).getStringExtra("merId_key"));
        shadowOf(list).performItemClick(2);
        Intent reviewing = assertStarted(ShopCheckResultAc.class);
        assertEquals("M100003", reviewing.getStringExtra("merId_key"));
        // A shop under review opens the check-result screen with ADD_SHOP_KEY "0", rather than the
        // detail screen.
        assertEquals("0", reviewing.getStringExtra("ADD_SHOP_KEY"));

        // The add button is outside the ListView, so it is reached through the root view of the
        // Activity's layout.
        list.getRootView().findViewById(R.id.btn_shop_list_add).performClick();
        Intent add = assertStarted(AddShopActivity.class);
        assertEquals("register", add.getStringExtra("ADD_SHOP_KEY"));
        // A new shop is registered with no merId at all.
        assertNull(add.getStringExtra("merId_key"));
    }

    @Test
    public void runningShopShowsItsDetails() {
        shadowOf(openShopList()).performItemClick(1);
        ShopDetailActivity detail = start(ShopDetailActivity.class);
        // The fields are filled after the server replies, so this waits on the name. The other
        // fields are assumed to be filled in the same step.
        waitFor(() -> text(detail, R.id.tv_shop_detail_name).length() > 0);
        assertEquals("趣付面包坊", text(detail, R.id.tv_shop_detail_name));
        assertEquals("M100002", text(detail, R.id.tv_shop_detail_no));
        assertEquals("上海市浦东新区", text(detail, R.id.tv_shop_detail_region));
        assertEquals("世纪大道100号", text(detail, R.id.tv_shop_detail_address));
        assertEquals("餐饮", text(detail, R.id.tv_shop_detail_type));
        assertEquals("张明", text(detail, R.id.tv_shop_detail_contact));
        assertEquals(OWNER_PHONE, text(detail, R.id.tv_shop_detail_phone));
        assertEquals("上海趣付食品有限公司", text(detail, R.id.tv_shop_detail_account_name));
        assertEquals("中国建设银行上海浦东分行", text(detail, R.id.tv_shop_detail_bank));
        // The account number is shown masked to its last four digits. The refused-shop form below
        // still gets the full card number.
        assertEquals("**** **** **** 1234", text(detail, R.id.tv_shop_detail_account_no));
    }

    @Test
    public void refusedShopShowsReasonsAndOpensTheFormWithItsDataAndMarks() {
        shadowOf(openShopList()).performItemClick(3);
        ShopCheckResultAc result = start(ShopCheckResultAc.class);
        // The result title is shown at once, but the reasons come from the server and must be
        // awaited.
        assertEquals("审核失败", text(result, R.id.tv_shop_check_result));
        waitFor(() -> text(result, R.id.tv_shop_check_desc).length() > 0);
        // The server's reasons are shown joined by full-width semicolons.
        assertEquals("门店名称与营业执照不符；详细地址不完整；门头照片不清晰", text(result, R.id.tv_shop_check_desc));

        result.findViewById(R.id.btn_shop_check_modify).performClick();
        Intent form = assertStarted(AddShopActivity.class);
        // The key value is spelled exactly as the app sends it.
        assertEquals("SHOPCHECK_FAILE_KEY", form.getStringExtra("ADD_SHOP_KEY"));
        assertEquals("M100004", form.getStringExtra("merId_key"));
        // The shop's saved data goes to the form as a JSON string in an extra, so it is parsed
        // back with Gson to check single fields.
        ShopAllTextDataBean data = new Gson().fromJson(form.getStringExtra("ADD_SHOP_OBJECT_DATA_KEY"), ShopAllTextDataBean.class);
        assertEquals("M100004", data.merId);
        assertEquals("趣付便利店", data.merName);
        assertEquals("440305", data.accCountyCode);
        assertEquals("6217850001234567", data.bankCard);
        // Fields the reviewer flagged carry "1". A field that was not flagged is missing from the
        // JSON, so it parses as null.
        MerchantInfoNotifyBean marks = new Gson().fromJson(form.getStringExtra("ADD_SHOP_OBJECT_DATA_ERROR_TIPS_KEY"), MerchantInfoNotifyBean.class);
        assertEquals("1", marks.merNameNotify);
        assertEquals("1", marks.addressNotify);
        assertEquals("1", marks.type109Notify);
        assertNull(marks.bankCardNotify);
    }

    @Test
    public void shopUnderReviewOnlySaysSo() {
        shadowOf(openShopList()).performItemClick(2);
        ShopCheckResultAc result = start(ShopCheckResultAc.class);
        assertEquals("审核中", text(result, R.id.tv_shop_check_result));
        // This text is checked without waiting, so it must be present as soon as the screen is set
        // up.
        assertEquals("门店资料已提交，正在审核中，请耐心等待", text(result, R.id.tv_shop_check_desc));
        // A shop under review cannot be changed, so the modify button is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.btn_shop_check_modify).getVisibility());
    }

    @Test
    public void detailsOfAShopTheUserMayNotSeeShowTheRefusal() {
        // This account is not the owner logged in elsewhere, and it is expected to have no right
        // to shop M100002.
        loginAs("sy10000101", "654321");
        // The detail screen is opened straight through the router, since this user's list would
        // not show that shop.
        RouterManager.jumpToShopDetailActivity("M100002");
        start(ShopDetailActivity.class);
        assertEquals("无权访问该门店", awaitToast());
    }

    /** Opens the shop list as the business centre and the main page do, once its rows have come. */
    private static ListView openShopList() {
        loginAs(OWNER_PHONE, PASSWORD);
        RouterManager.jumpToShopListActivity();
        ListView list = (ListView) start(ShopListActivity.class).findViewById(R.id.shop_list_view);
        // Rows arrive after the server replies. The tests use positions up to 3, so all four rows
        // must be present.
        waitFor(() -> list.getCount() == 4);
        return list;
    }

    private static void assertRow(ListView list, int position, String name, String address, String state, int color) {
        // A null convertView makes the adapter inflate a fresh row, so positions not laid out on
        // screen can be checked too.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.tv_shopAddress)).getText().toString());
        TextView badge = (TextView) row.findViewById(R.id.tv_shopState);
        assertEquals(state, badge.getText().toString());
        // The colour resource is resolved to its int so it can be compared with the TextView's
        // current text colour.
        assertEquals(ContextCompat.getColor(list.getContext(), color), badge.getCurrentTextColor());
    }

    /** Starts the Activity that the app has just asked for, with the Intent it was given. */
    private static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity, assertStarted(activity)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
