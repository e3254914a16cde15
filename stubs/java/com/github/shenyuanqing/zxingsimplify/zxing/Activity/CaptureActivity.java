// Stand-in for zxingsimplify's camera scanner, which no registry serves. There is no camera: it
// reads the image file named by the system property "capture.image" as the camera's picture,
// decodes the QR code in it with zxing core and returns its text as "barCode" with RESULT_OK, or
// RESULT_CANCELED when it finds none.
package com.github.shenyuanqing.zxingsimplify.zxing.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;
import java.io.InputStream;

public class CaptureActivity extends Activity {

    public static final String IMAGE_PROPERTY = "capture.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(System.getProperty(IMAGE_PROPERTY));
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("barCode", text));
        }
        finish();
    }

    private static String decode(String path) {
        // a stream of its own: decodeFile closes the file through a libcore call that Robolectric
        // cannot make on Java 17
        Bitmap bitmap = null;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.i("CaptureActivity", "no image " + path + ": " + e);
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            Log.i("CaptureActivity", "no QR code in " + path + ": " + e);
            return null;
        }
    }
}
