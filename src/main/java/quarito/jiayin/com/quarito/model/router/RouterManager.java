/*
 * Static navigation helpers: each builds an ARouter route path, attaches any string extras and
 * calls navigation() to open the target screen. No state is kept. Each path and extra key must
 * match what the target page registers and reads, so renaming either side breaks the jump. Only
 * jumpToSalesDetailList(String) and jumpToCommonWebViewActivity check their argument, and they do
 * nothing on empty input. The others pass their values through unchecked.
 */
package quarito.jiayin.com.quarito.model.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailActivity;
import quarito.jiayin.com.quarito.widget.CommonWebViewActivity;

public class RouterManager {
    public static void jumpToNotificationPage(){
        ARouter.getInstance().build("/main/notification").navigation();
    }
    public static void jumpToReceiptCode(){
        ARouter.getInstance().build("/main/receiptcode").navigation();
    }
    public static void jumpToSalesDetailList(){
        ARouter.getInstance().build("/sales/salesdetaillist").navigation();
    }
    /**
     * The date goes under SalesDetailActivity's KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE key.
     * TextUtils.isEmpty treats null and "" alike, so either one returns without opening anything,
     * unlike the no-argument overload, which always navigates.
     */
    public static void jumpToSalesDetailList(String targetDate){
        if(TextUtils.isEmpty(targetDate)){
            return;
        }
        ARouter.getInstance().build("/sales/salesdetaillist")
        .withString(SalesDetailActivity.KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE,targetDate)
        .navigation();
    }
    /**
     * orderNumber is passed through with no check, so a null or empty value still opens the page
     * with that extra.
     */
    public static void jumpToSalesDetailPage(String orderNumber){
        ARouter.getInstance().build("/sales/salesdetailpage")
                .withString("key_transaction_detail_order_number",orderNumber)
                .navigation();
    }
    public static void jumpToMainActivity(){
        ARouter.getInstance().build("/main/MainActivity").navigation();
    }
    public static void jumpToLoginActivity(){
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }
    public static void jumpToRegisterActivity(){
        ARouter.getInstance().build("/login/RegisterActivity").navigation();
    }
    public static void jumpToForgetPasswordActivity(){
        ARouter.getInstance().build("/login/ForgetPasswordActivity").navigation();
    }
    public static void jumpToRegisterResultActivity(){
        ARouter.getInstance().build("/login/RegisterResultActivity").navigation();
    }
    /**
     * Uses the same analysis_selectedDateKey extra as jumpToSalesAnalysisMothsActivity; only the
     * route path differs.
     */
    public static void jumpToSalesAnalysisDaysActivity(String sales_analysis_date){
        ARouter.getInstance().build("/salesanalysis/SalesAnalysisDaysActivity")
                .withString("analysis_selectedDateKey",sales_analysis_date)
                .navigation();
    }
    public static void jumpToSalesAnalysisMothsActivity(String sales_analysis_date){
        ARouter.getInstance().build("/salesanalysis/SalesAnalysisMothsActivity")
                .withString("analysis_selectedDateKey",sales_analysis_date)
                .navigation();
    }
    public static void jumpToSettingsActivity(){
        ARouter.getInstance().build("/settings/SettingsActivity")
                .navigation();
    }

    public static void jumpToCashierListPage() {
        ARouter.getInstance().build("/cashier/cashierlist").navigation();
    }

    /**
     * The URL goes under CommonWebViewActivity.LOADURL_KEY, so the target page must read it with
     * that key. Unlike jumpToCommonWebViewActivity, an empty URL is not filtered here.
     */
    public static void jumpToFunctionInfoActivity(String loadUrl) {
        ARouter.getInstance().build("/settings/FunctionInfoActivity").withString(CommonWebViewActivity.LOADURL_KEY,loadUrl).navigation();
    }
    /**
     * merId_key is also used by jumpToAddShopActivity and jumpToShopCheckResultAc, so those pages
     * all read the merchant id under one key.
     */
    public static void jumpToShopDetailActivity(String merId) {
        ARouter.getInstance().build("/settings/ShopDetailActivity").withString("merId_key",merId).navigation();
    }
    public static void jumpToShopListActivity() {
        ARouter.getInstance().build("/settings/ShopListActivity").navigation();
    }
    public static void jumpToChangePasswordActivity() {
        ARouter.getInstance().build("/settings/ChangePasswordActivity").navigation();
    }

    /**
     * The parameter order (realName, accountName, pwd) differs from the order the extras are
     * attached. That does not matter, because each value goes under its own key.
     */
    public static void jumpToAddCashierSuccessPage(String realName, String accountName, String pwd) {
        ARouter.getInstance().build("/cashier/addcashiersuccess")
                .withString("key_cashier_account_name",accountName)
                .withString("key_cashier_real_name",realName)
                .withString("key_cashier_pwd",pwd)
                .navigation();
    }

    public static void jumpToAddCashierPage() {
        ARouter.getInstance().build("/cashier/addcashier").navigation();
    }

    /**
     * Skips navigation when loadUrl is null or empty, so callers may pass a URL without checking
     * it first.
     */
    public static void jumpToCommonWebViewActivity(String loadUrl) {
        if (!TextUtils.isEmpty(loadUrl)) {
            ARouter.getInstance().build("/widget/CommonWebViewActivity").withString(CommonWebViewActivity.LOADURL_KEY, loadUrl).navigation();
        }
    }

    public static void jumpToChangePasswordResultActivity() {
        ARouter.getInstance().build("/login/ChangePasswordResultActivity").navigation();
    }
    public static void jumpToNotificationPublishSuccess() {
        ARouter.getInstance().build("/main/notification/publish/success").navigation();
    }

    //camera action
    public static void jumpToTakePhotoActivity(String fileName) {
        // fileName is sent under UPLOAD_PHOTO_PATH_KEY with no check.
        ARouter.getInstance().build("/addshop/TakePhotoActivity").withString("UPLOAD_PHOTO_PATH_KEY",fileName).navigation();
    }

    /**
     * The ADD_SHOP_KEY mark is shared with jumpToShopCheckResultAc and
     * jumpToShopCheckSuccessResultAc. The shop data and its error tips travel as plain strings, so
     * the target page has to turn them back into whatever form it needs.
     */
    public static void jumpToAddShopActivity(String addShopMark, String merId,String shopTextDataStr,String shopTextDataErrorStr) {
        ARouter.getInstance().build("/addshop/AddShopActivity")
                .withString("ADD_SHOP_KEY",addShopMark)
                .withString("merId_key",merId)
                .withString("ADD_SHOP_OBJECT_DATA_KEY",shopTextDataStr)
                .withString("ADD_SHOP_OBJECT_DATA_ERROR_TIPS_KEY",shopTextDataErrorStr)
                .navigation();
    }

    /**
     * Uses the same merId_key and ADD_SHOP_KEY extras as jumpToAddShopActivity, so the result page
     * receives the id and mark under matching keys.
     */
    public static void jumpToShopCheckResultAc(String merId,String mark) {
        ARouter.getInstance().build("/settings/ShopCheckResultAc")
                .withString("merId_key",merId)
                .withString("ADD_SHOP_KEY",mark)
                .navigation();
    }

    public static void jumpToShopCheckSuccessResultAc(String addShopMark) {
        ARouter.getInstance().build("/addshop/ShopCheckSuccessResultAc")
                .withString("ADD_SHOP_KEY",addShopMark)
                .navigation();
    }

    public static void jumpToChooseCurrentShopActivity() {
        ARouter.getInstance().build("/main/ChooseCurrentShopActivity").navigation();
    }
}
