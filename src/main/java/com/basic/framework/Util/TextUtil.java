/*
 * Text checks: blank detection, and a simple email pattern applied to trimmed text.
 */
package com.basic.framework.Util;

import java.util.regex.Pattern;

public class TextUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmail(String str) {
        return !isNull(str) && EMAIL.matcher(str.trim()).matches();
    }
}
