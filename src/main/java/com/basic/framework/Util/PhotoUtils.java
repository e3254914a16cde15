/*
 * Converts between Bitmaps and Base64 text, and holds the path of a photo directory under the
 * application's files directory.
 */
package com.basic.framework.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.filemanager.FileUtils;

import java.io.ByteArrayOutputStream;

public class PhotoUtils {

    /**
     * 图片目录
     */
    public static String photo_dir_path = FileUtils.getFilePath(FrameworkConfig.getApplication(), "photo");

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG at quality 80, so transparency is lost and a round trip through
        // base64ToBitmap is lossy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the output on one line, with no line breaks inserted.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Bad Base64 input makes Base64.decode throw IllegalArgumentException. Bytes that are not
        // a decodable image make decodeByteArray return null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
