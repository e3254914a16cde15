/*
 * Drives AddShopActivity as a user would: fields are filled with setText, each picker is built as
 * its own Activity from the intent the form started for a result, and its result is handed back
 * with receiveResult. Photos go through TakePhotoActivity with a generated JPEG. A submitted shop
 * is checked in the shop list and in the data that QueryShopInfoPresenter reads back from the
 * backend. startForm sets controller and form, and every view helper reads them, so a test must
 * open the form before it uses view, type, click or pick. click and pick run the main looper
 * afterwards; type does not.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllDataBean;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.addshop.QueryShopInfoPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.MainActivity;
import quarito.jiayin.com.quarito.view.settings.ShopCheckResultAc;
import quarito.jiayin.com.quarito.view.settings.ShopListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a shop: the three steps with their pickers, the photos, submitting, and correcting a refused shop.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddShopActivityTest extends AppTest {

    /**
     * Set by startForm and paused and resumed by takePhoto around the photo screen.
     */
    private ActivityController<AddShopActivity> controller;
    private AddShopActivity form;

    @Test
    public void firstStepPicksRegionAndTradeThenGoesOn() {
        openNewForm();
        // The first step's next button is disabled while the form is empty.
        assertFalse(view(R.id.tv_registerProcess_first_tep).isEnabled());
        type(R.id.et_shopName, "趣付花店");
        pick(R.id.tv_provinceCity, RegionListAc.class, "浙江省", "杭州市", "西湖区");
        type(R.id.et_address, "文三路100号");
        chooseTrade("零售");
        assertEquals("浙江省 杭州市 西湖区", text(R.id.tv_provinceCity));
        assertEquals("零售", text(R.id.tv_trade));
        click(R.id.tv_registerProcess_first_tep);
        // The second step's field only shows up after next, so the steps switch inside the same
        // Activity.
        assertNotNull(view(R.id.et_openAccountName));
    }

    @Test
    public void backGoesToTheStepBeforeAndLeavesFromTheFirst() {
        openNewForm();
        fillBaseInfo("趣付花店");
        // The first back returns from the second step to the first and keeps the typed name.
        pressBack();
        assertEquals("趣付花店", text(R.id.et_shopName));
        // A second back, now on the first step, asks for confirmation before leaving.
        pressBack();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃添加门店吗？", ((TextView) leave.findViewById(R.id.common_dlg_content)).getText().toString());
        leave.findViewById(R.id.common_dlg_confirm).performClick();
        assertStarted(MainActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void secondStepPicksBankBranchAndCorporation() {
        openNewForm();
        fillBaseInfo("趣付花店");
        click(R.id.tv_shop_open_account_next_bank);
        // Choosing a branch before a bank only gives a toast.
        assertEquals("请先选择开户银行", awaitToast());
        pick(R.id.tv_shop_open_account_bank, BankListActivity.class, "中国农业银行");
        click(R.id.tv_shop_open_account_next_bank);
        ShadowActivity.IntentForResult request = forResult();
        BranchBankListAc branches = Robolectric.buildActivity(BranchBankListAc.class, request.intent).setup().get();
        ListView list = branches.findViewById(R.id.addshop_list);
        // The waited-for row belongs to the unfiltered branch list, so the list has loaded.
        waitFor(() -> rowOf(list, "上海徐汇") >= 0);
        ((EditText) branches.findViewById(R.id.addshop_search_text)).setText("西湖");
        branches.findViewById(R.id.addshop_search).performClick();
        // Searching for 西湖 drops that row.
        waitFor(() -> rowOf(list, "上海徐汇") < 0);
        clickRow(list, "中国农业银行杭州西湖支行");
        // This picker is driven by hand instead of through pick, so its result is handed back
        // here.
        shadowOf(form).receiveResult(request.intent, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        click(R.id.tv_is_corporation);
        Dialog corporation = ShadowDialog.getLatestDialog();
        corporation.findViewById(R.id.layout_croporation_no).performClick();
        corporation.findViewById(R.id.tv_confirm).performClick();
        assertEquals("中国农业银行", text(R.id.tv_shop_open_account_bank));
        assertEquals("中国农业银行杭州西湖支行", text(R.id.tv_shop_open_account_next_bank));
        assertEquals("否", text(R.id.tv_is_corporation));

        pick(R.id.tv_shop_open_account_bank, BankListActivity.class, "中国银行");
        // Picking another bank clears the branch that was already chosen.
        assertEquals("", text(R.id.tv_shop_open_account_next_bank));
    }

    @Test
    public void cameraPhotoIsKeptForItsTypeAndTheStepShowsItUploaded() throws IOException {
        openNewForm();
        fillBaseInfo("趣付花店");
        // An empty photo row shows the "not uploaded" hint.
        assertEquals("未上传", ((TextView) view(R.id.tv_settlement_face_photo)).getHint().toString());
        click(R.id.tv_settlement_face_photo);
        ActivityController<TakePhotoActivity> photo = Robolectric.buildActivity(TakePhotoActivity.class,
                assertStarted(TakePhotoActivity.class)).setup();
        photo.get().findViewById(R.id.addshop_upload_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_takePhoto).performClick();
        Intent camera = shadowOf(photo.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a 320×240 JPEG to the Uri the camera was given, as a camera app would;
        // the result intent is null, as with EXTRA_OUTPUT.
        try (OutputStream out = form.getContentResolver().openOutputStream(output)) {
            image(320, 240).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photo.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(photo.get().isFinishing());
        // The value stored under type100 is a file path that decodes to the 320-pixel-wide
        // picture.
        assertEquals(320, BitmapFactory.decodeFile(StoreUtil.getPhotoBase64("type100")).getWidth());
        // The row shows "uploaded" only after the form goes through pause and resume.
        controller.pause().resume();
        assertEquals("已上传", text(R.id.tv_settlement_face_photo));
    }

    @Test
    public void submittedShopIsInTheShopListUnderReview() throws IOException {
        openNewForm();
        fillBaseInfo("趣付花店");
        fillSettlement();
        assertEquals("对私账户", text(R.id.tv_qiyejiesuanleixing));
        fillExamine(240);
        click(R.id.tv_registerProcess_third_tep);
        ShopCheckSuccessResultAc result = Robolectric.buildActivity(ShopCheckSuccessResultAc.class,
                assertStarted(ShopCheckSuccessResultAc.class)).setup().get();
        assertTrue(form.isFinishing());
        result.findViewById(R.id.addshop_success_done).performClick();
        assertStarted(MainActivity.class);

        // Four shops come from the backend's data, so five rows mean the new shop was added, at
        // position 4.
        ListView list = openShopList(5);
        assertRow(list, 4, "趣付花店", "审核中");
        // Reads back what the server stored for the new shop: the county and branch codes from the
        // pickers and two of the photos.
        ShopAllDataBean sent = shopData(((ShopBean) list.getAdapter().getItem(4)).merId);
        assertEquals("330106", sent.countyCode);
        assertEquals("103331000031", sent.subBankCode);
        assertNotNull(sent.type113);
        assertNotNull(sent.type110);
    }

    @Test
    public void refusedShopIsCorrectedAndGoesUnderReviewAgain() throws IOException {
        // Row 3 of the four is the refused shop; a tap opens its review result.
        shadowOf(openShopList(4)).performItemClick(3);
        ShopCheckResultAc refused = Robolectric.buildActivity(ShopCheckResultAc.class, assertStarted(ShopCheckResultAc.class)).setup().get();
        // Waits until the refusal text has loaded before the modify button is used.
        waitFor(() -> ((TextView) refused.findViewById(R.id.tv_shop_check_desc)).length() > 0);
        refused.findViewById(R.id.btn_shop_check_modify).performClick();
        // The modify button starts the form prefilled with the refused shop's data.
        startForm();
        assertEquals("趣付便利店", text(R.id.et_shopName));
        assertEquals("广东省 深圳市 南山区", text(R.id.tv_provinceCity));
        // The refused shop shows a marker on the name row and none on the trade row.
        assertEquals(View.VISIBLE, view(R.id.image_shopName).getVisibility());
        assertEquals(View.GONE, view(R.id.image_shopTrade).getVisibility());
        type(R.id.et_shopName, "趣付便利店(科技园店)");
        pick(R.id.tv_provinceCity, RegionListAc.class, "广东省", "广州市", "天河区");
        type(R.id.et_address, "科技园南区8号");
        click(R.id.tv_registerProcess_first_tep);
        // The second step reuses the row id for the account's region, which keeps the refused
        // shop's value, while the shop's own region changed on the first step; the final asserts
        // show both codes sent separately.
        assertEquals("广东省 深圳市 南山区", text(R.id.tv_provinceCity));
        assertEquals("中国银行深圳南山支行", text(R.id.tv_shop_open_account_next_bank));
        takePhoto(R.id.tv_settlement_face_photo, 240);
        takePhoto(R.id.tv_settlement_back_photo, 240);
        click(R.id.tv_registerProcess_second_tep);
        assertEquals(View.VISIBLE, view(R.id.image_door_head_photo).getVisibility());
        assertEquals("store@example.com", text(R.id.et_contact_email));
        fillExamine(240);
        click(R.id.tv_registerProcess_third_tep);
        assertStarted(ShopCheckSuccessResultAc.class);

        // Still four rows: the correction updates the refused shop M100004 instead of adding a new
        // one.
        ListView list = openShopList(4);
        assertRow(list, 3, "趣付便利店(科技园店)", "审核中");
        ShopAllDataBean sent = shopData("M100004");
        assertEquals("440106", sent.countyCode);
        assertEquals("440305", sent.accCountyCode);
        assertEquals("广东省", sent.accProvName);
    }

    @Test
    public void firstStepTipsOnShortNameAddressAndReferee() {
        openNewForm();
        // The other first-step fields are valid, so each tip below concerns only the field that
        // was just changed.
        fillFirstStep("趣付花店");
        type(R.id.et_shopName, "花 ");
        // The field drops the trailing space, which leaves one character.
        assertEquals("花", text(R.id.et_shopName));
        assertEquals("商户名称不能少于2个字", tipOf(R.id.tv_registerProcess_first_tep));
        type(R.id.et_shopName, "趣付花店");
        type(R.id.et_address, "文三路");
        assertEquals("详细地址不能少于5个字", tipOf(R.id.tv_registerProcess_first_tep));
        type(R.id.et_address, "文三路100号");
        type(R.id.et_referee, "A12");
        assertEquals("推荐码不能少于4位", tipOf(R.id.tv_registerProcess_first_tep));
    }

    @Test
    public void laterStepsTipOnShortAccountCardCodeContactAndWrongPhoneMailOrDate() throws IOException {
        openNewForm();
        fillBaseInfo("趣付花店");
        fillSettlement();
        // From the third step, back returns to the second.
        pressBack();
        type(R.id.et_openAccountName, "张");
        assertEquals("开户名称不能少于2个字", tipOf(R.id.tv_registerProcess_second_tep));
        type(R.id.et_openAccountName, "张明");
        type(R.id.et_banlCardNo, "622202100112345");
        assertEquals("银行卡号不能少于16位", tipOf(R.id.tv_registerProcess_second_tep));
        type(R.id.et_banlCardNo, "6222021001123456");
        click(R.id.tv_registerProcess_second_tep);

        fillExamine(240);
        type(R.id.et_tongyishehuixinyongdaima, "91-33010 6MA2！");
        // Dashes, spaces and the full-width mark are removed from the credit code as it is typed.
        assertEquals("91330106MA2", text(R.id.et_tongyishehuixinyongdaima));
        assertEquals("统一社会信用代码不能少于15位", tipOf(R.id.tv_registerProcess_third_tep));
        type(R.id.et_tongyishehuixinyongdaima, "91330106MA2XXXX1");
        type(R.id.et_contacts, "李");
        assertEquals("联系人不能少于2个字", tipOf(R.id.tv_registerProcess_third_tep));
        type(R.id.et_contacts, "李华");
        type(R.id.et_contact_phone, "2380000000");
        assertEquals("请输入正确的手机号", tipOf(R.id.tv_registerProcess_third_tep));
        type(R.id.et_contact_phone, "13800000001");
        type(R.id.et_contact_email, "lihua@example");
        assertEquals("请输入正确的邮箱", tipOf(R.id.tv_registerProcess_third_tep));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is refused, and the date row stays empty.
        assertEquals("有效期不能早于今天", tipOnValidity(day));
        assertEquals("", text(R.id.tv_yingyezhizhaoyouxiaoqi));
        // Two years after yesterday is accepted and shown as yyyy-MM-dd.
        day.add(Calendar.YEAR, 2);
        tipOnValidity(day);
        assertEquals(String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)), text(R.id.tv_yingyezhizhaoyouxiaoqi));
    }

    @Test
    public void failedUploadLeavesTheFormAndRetriesFinishOnlyWhenAllPhotosAreIn() throws IOException {
        openNewForm();
        fillBaseInfo("趣付花店");
        fillSettlement();
        // A 120-pixel door photo is answered by the backend with the "unclear picture" message.
        fillExamine(120);
        // The second round shows that a failed submit leaves the form usable and that retrying
        // fails the same way.
        for (int round = 0; round < 2; round++) {
            ShadowToast.reset();
            click(R.id.tv_registerProcess_third_tep);
            awaitRequests();
            assertEquals("图片不清晰，请重新上传", ShadowToast.getTextOfLatestToast());
            assertTrue(view(R.id.tv_registerProcess_third_tep).isEnabled());
            assertFalse(form.isFinishing());
        }
        takePhoto(R.id.tv_door_face_photo, 240);
        click(R.id.tv_registerProcess_third_tep);
        assertStarted(ShopCheckSuccessResultAc.class);
        // Five rows after the failures and the retry: only one shop was added.
        openShopList(5);
    }

    @Test
    public void photosThatCannotBeReadAreSkippedAndTheShopStillGoesIn() throws IOException {
        openNewForm();
        fillBaseInfo("趣付花店");
        fillSettlement();
        fillExamine(240);
        // The type110 photo file is deleted and the type105 value emptied, yet submitting still
        // succeeds.
        assertTrue(new File(StoreUtil.getPhotoBase64("type110")).delete());
        StoreUtil.savePhotoBase64("type105", "");
        click(R.id.tv_registerProcess_third_tep);
        assertStarted(ShopCheckSuccessResultAc.class);
    }

    // ---- the form

    /** Opens the form from the shop list's "add a shop". */
    private void openNewForm() {
        // The add button is outside the list, so it is found from the root view.
        openShopList(4).getRootView().findViewById(R.id.btn_shop_list_add).performClick();
        startForm();
    }

    private void startForm() {
        // The form is built from the intent that the app started, so extras such as a refused
        // shop's data carry over.
        controller = Robolectric.buildActivity(AddShopActivity.class, assertStarted(AddShopActivity.class)).setup();
        form = controller.get();
        idle();
    }

    /** Opens the shop list as the business centre does (logging in first) once its rows have come. */
    private static ListView openShopList(int shops) {
        // Logs in only the first time, so a second call within the same test reuses the session.
        if (!StoreUtil.isLogin(RuntimeEnvironment.getApplication())) {
            loginAs(OWNER_PHONE, PASSWORD);
        }
        RouterManager.jumpToShopListActivity();
        ListView list = Robolectric.buildActivity(ShopListActivity.class, assertStarted(ShopListActivity.class)).setup().get()
                .findViewById(R.id.shop_list_view);
        // Waits for at least the expected count, then requires it exactly, so an extra row fails
        // the test.
        waitFor(() -> list.getCount() >= shops);
        assertEquals(shops, list.getCount());
        return list;
    }

    private void fillFirstStep(String name) {
        type(R.id.et_shopName, name);
        pick(R.id.tv_provinceCity, RegionListAc.class, "浙江省", "杭州市", "西湖区");
        type(R.id.et_address, "文三路100号");
        chooseTrade("零售");
    }

    private void fillBaseInfo(String name) {
        fillFirstStep(name);
        // Also leaves the first step, so the form is on the second step afterwards.
        click(R.id.tv_registerProcess_first_tep);
    }

    private void fillSettlement() throws IOException {
        // On the second step, this row id picks the account's region.
        pick(R.id.tv_provinceCity, RegionListAc.class, "浙江省", "杭州市", "西湖区");
        type(R.id.et_openAccountName, "李华");
        pick(R.id.tv_shop_open_account_bank, BankListActivity.class, "中国农业银行");
        pick(R.id.tv_shop_open_account_next_bank, BranchBankListAc.class, "杭州西湖支行");
        type(R.id.et_banlCardNo, "6228480012345678");
        click(R.id.tv_is_corporation);
        // Confirms the corporation dialog without changing its choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        takePhoto(R.id.tv_settlement_face_photo, 240);
        takePhoto(R.id.tv_settlement_back_photo, 240);
        click(R.id.tv_registerProcess_second_tep);
    }

    /** Fills the last step; the door's inside photo gets the given size. */
    private void fillExamine(int doorFaceSize) throws IOException {
        for (int row : new int[]{R.id.tv_corporation_face_photo, R.id.tv_corporation_back_photo, R.id.tv_bankcard_face_photo,
                R.id.tv_bankcard_back_photo, R.id.tv_door_head_photo}) {
            takePhoto(row, 240);
        }
        takePhoto(R.id.tv_door_face_photo, doorFaceSize);
        // Chooses the long-term validity instead of picking a date.
        click(R.id.layout_changqi);
        type(R.id.et_tongyishehuixinyongdaima, "91330106MA2XXXX1");
        type(R.id.et_contacts, "李华");
        type(R.id.et_contact_phone, "13800000001");
        type(R.id.et_contact_email, "lihua@example.com");
    }

    /** Opens the picker from the row, picks the rows with the given texts in turn and hands its result back. */
    private void pick(int row, Class<? extends Activity> picker, String... rows) {
        click(row);
        ShadowActivity.IntentForResult request = forResult();
        Activity list = Robolectric.buildActivity(picker, request.intent).setup().get();
        // Rows are clicked in turn in the same picker, for example province, then city, then
        // district.
        for (String text : rows) {
            clickRow(list.findViewById(R.id.addshop_list), text);
        }
        // The picker must finish itself after the last row, or its result is never set.
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    /** The picker that the form started for its result. */
    private ShadowActivity.IntentForResult forResult() {
        // Waits until the app has started the picker, which may happen after other threads finish,
        // before reading the form's for-result record.
        assertNotNull(nextStartedActivity());
        return shadowOf(form).getNextStartedActivityForResult();
    }

    private void chooseTrade(String trade) {
        // Resetting the dialogs means the wait below sees this click's dialog, not an older one.
        ShadowDialog.reset();
        click(R.id.tv_trade);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog_single_choice);
        // The click goes to the row view itself, so the row's own handler runs rather than the
        // list's item click.
        list.getAdapter().getView(rowOf(list, trade), null, list).performClick();
    }

    /** Takes a photo of size×size pixels from the gallery through the photo screen. */
    private void takePhoto(int row, int size) throws IOException {
        // The file name includes the size, so pictures of different sizes do not overwrite each
        // other.
        File file = new File(form.getCacheDir(), "gallery" + size + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            image(size, size).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(row);
        ActivityController<TakePhotoActivity> photo = Robolectric.buildActivity(TakePhotoActivity.class,
                assertStarted(TakePhotoActivity.class)).setup();
        // Pausing the form while the photo screen is in front, then resuming it, matches the real
        // lifecycle and lets the form refresh its rows on resume.
        controller.pause();
        photo.get().findViewById(R.id.addshop_upload_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pickPhoto).performClick();
        Intent gallery = shadowOf(photo.get()).getNextStartedActivity();
        // The gallery answers with a file Uri to the picture written above.
        shadowOf(photo.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(photo.get().isFinishing());
        controller.resume();
    }

    private String tipOnValidity(Calendar day) {
        ShadowToast.reset();
        click(R.id.layout_zidingyi);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Both Calendar and updateDate use a 0-based month, so the month is passed through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String tipOf(int button) {
        // Resetting the toasts means the text read afterwards comes from this click.
        ShadowToast.reset();
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    private void pressBack() {
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private View view(int id) {
        return form.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Idling after the click runs the work the click posted to the main looper.
     */
    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap image(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        return bitmap;
    }

    private static void clickRow(ListView list, String text) {
        // Lists can fill later from a request, so this waits for both the adapter and the row.
        waitFor(() -> list.getAdapter() != null && rowOf(list, text) >= 0);
        int row = rowOf(list, text);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /**
     * Matches by substring and returns the first match, so 杭州西湖支行 finds 中国农业银行杭州西湖支行; gives -1
     * when there is no adapter or no match.
     */
    private static int rowOf(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (textOf(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Joins the texts of all nested TextViews, depth first and with no separator.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void assertRow(ListView list, int position, String name, String state) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.tv_shopState)).getText().toString());
    }

    // ---- what the server holds, read as the review result screen reads it

    private ShopAllDataBean shopData(String merId) {
        ShopAllDataBean[] data = new ShopAllDataBean[1];
        // The MainActivity is only built, never set up, and serves as the presenter's context.
        new QueryShopInfoPresenter(Robolectric.buildActivity(MainActivity.class).get(), new QueryShopInfoView() {
            public void queryShopInfoSucess(ShopAllDataBean shopAllDataBean) {
                data[0] = shopAllDataBean;
            }

            // A failed query is ignored here, so it shows up as a timeout in the wait below.
            public void queryShopInfoFaile(String faileMsg) {
            }

            public String getMerId() {
                return merId;
            }

            public String getMid() {
                return StoreUtil.getMid(RuntimeEnvironment.getApplication());
            }
        }).queryShopInfo();
        waitFor(() -> data[0] != null);
        return data[0];
    }

}
