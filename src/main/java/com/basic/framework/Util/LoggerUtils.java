/*
 * Log helpers that write through android.util.Log. info and debug check the static DEBUG switch on
 * every call, while infoN always writes.
 */
package com.basic.framework.Util;

import android.util.Log;

/**
 * 日志，DEBUG为false时不输出
 */
public class LoggerUtils {

    /**
     * Mutable at run time: setting it to false silences info and debug from then on, but infoN
     * keeps writing.
     */
    public static boolean DEBUG = true;

    public static void info(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null msg into the text "null", so the call still logs a line.
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * 不受DEBUG限制
     */
    public static void infoN(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
