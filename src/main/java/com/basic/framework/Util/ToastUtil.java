/*
 * Shows a short Toast through the application context, and skips null or blank messages.
 */
package com.basic.framework.Util;

import android.widget.Toast;

import com.basic.framework.config.FrameworkConfig;

public class ToastUtil {

    public static void show(String message) {
        if (!TextUtil.isNull(message)) {
            Toast.makeText(FrameworkConfig.getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
