/*
 * Lazily builds a single shared OkHttpClient. It uses a 15-second connect timeout and 30-second
 * read and write timeouts.
 */
package com.basic.framework.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttpUtils {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        // Synchronized, so concurrent first calls still create only one client and share its pool.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
