/*
 * Checks a mobile number against a fixed pattern after trimming surrounding whitespace.
 */
package com.basic.framework.Util;

import java.util.regex.Pattern;

public class PhoneNumberUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 11位、1开头的手机号
     */
    public static boolean checkPhoneNumber(String phone) {
        // Null gives false. Otherwise the trimmed text must be a 1 followed by exactly ten digits,
        // so " 1" plus ten digits matches, while ten digits in all or a leading 2 does not.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
