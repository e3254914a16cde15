/*
 * Checks the receipt code screen opened through RouterManager: the shop name, phone label and QR
 * image, pull-to-refresh on the custom refresh layout, and binding a code by scanning. Native
 * graphics mode lets ZXing write a real QR bitmap, save it as a PNG for the scanner to read, and
 * decode the pixels the page draws. A scan is simulated in three steps: the scanner gets a PNG
 * path through a system property, CaptureActivity is created from the Intent the page started for
 * result, and its result code and Intent are fed back to the page.
 */
package quarito.jiayin.com.quarito.view.receiptcode;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.widget.VerticalSwipeRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quarito.jiayin.com.quarito.view.notification.NotificationActivityTest.open;

/**
 * Native mode renders real pixels into bitmaps and canvases; the QR encode and decode helpers
 * below depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptCodeActivityTest extends AppTest {

    /**
     * The text that the shop's QR image has to decode to.
     */
    private static final String SHOP_CODE = "QUARITO-PAY|M100001|趣付咖啡(人民路店)";

    @Test
    public void showsTheCurrentShopWithItsQrCode() throws Exception {
        ReceiptCodeActivity page = openReceiptCode();
        assertEquals("趣付咖啡(人民路店)", text(page, R.id.receipt_code_shop_name));
        assertEquals("联系电话：13800000001", text(page, R.id.receipt_code_phone_number));
        ImageView qrCode = (ImageView) page.findViewById(R.id.receipt_code_qr_code);
        // The image appears later than the labels, so it is awaited before decoding.
        waitFor(() -> qrCode.getDrawable() != null);
        assertEquals(SHOP_CODE, decode(qrCode.getDrawable()));
    }

    @Test
    public void pullingDownReloadsTheQrCode() {
        ReceiptCodeActivity page = openReceiptCode();
        VerticalSwipeRefreshLayout layout = (VerticalSwipeRefreshLayout) page.findViewById(R.id.layout_my_receipt_code);
        long t = SystemClock.uptimeMillis();
        // A synthetic gesture at x 100 with one shared timestamp: press at y 100, move to 150 and
        // then to 500, and release at 500. The 400 pixel pull has to be enough to start a refresh.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        assertTrue(layout.isRefreshing());
        waitFor(() -> {
            // Each poll advances the paused main looper by 100 ms until the layout reports that it
            // has stopped refreshing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !layout.isRefreshing();
        });
    }

    @Test
    public void scannedCodeIsShownAndTheShopsCodeComesBack() throws Exception {
        ReceiptCodeActivity page = openReceiptCode();
        page.findViewById(R.id.notice_tab_binding).performClick();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanner is handed the path of a PNG holding a generated code instead of a camera
        // frame.
        System.setProperty(CaptureActivity.IMAGE_PROPERTY, png(qrCode("QS-0001-2087")));
        page.findViewById(R.id.titlebar_qrcode_scan).performClick();
        scan(page);
        assertEquals("QS-0001-2087", awaitToast());
        // After a successful scan the QR image is visible again and the binding prompt is hidden.
        assertTrue(page.findViewById(R.id.receipt_code_qr_code).isShown());
        assertFalse(page.findViewById(R.id.tv_bindingqrcodenow).isShown());
    }

    @Test
    public void scanThatFindsNoCodeStaysOnBinding() throws Exception {
        ReceiptCodeActivity page = openReceiptCode();
        page.findViewById(R.id.notice_tab_binding).performClick();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An all-white 200×200 image holds no code, so the scan yields nothing.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        System.setProperty(CaptureActivity.IMAGE_PROPERTY, png(blank));
        page.findViewById(R.id.tv_bindingqrcodenow).performClick();
        scan(page);
        // No toast at all means the page reported no scanned text.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(page.findViewById(R.id.tv_bindingqrcodenow).isShown());
    }

    private static ReceiptCodeActivity openReceiptCode() {
        startMainWithShop(OWNER_PHONE, PASSWORD);
        return open(RouterManager::jumpToReceiptCode, ReceiptCodeActivity.class);
    }

    /** Runs the scanner that the page started and hands its result back to the page. */
    private static void scan(Activity page) {
        // Takes the activity the page started for result and checks that it is the scanner.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only onCreate runs; the scanner's result code and Intent are read straight after it.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).create().get();
        shadowOf(page).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> true);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Bitmap qrCode(String text) throws Exception {
        // ZXing scales the code and its quiet zone to fill the 200 by 200 matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Cells that are set are dark modules.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static String png(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("scan", ".png");
        // The file is deleted when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static String decode(Drawable drawable) throws Exception {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A Drawable's bounds start empty, so without this call nothing would be painted into the
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels go in as ARGB ints; the reader throws NotFoundException when it finds no
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
