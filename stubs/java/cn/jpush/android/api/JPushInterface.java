// Stand-in for the JPush Android client, which no registry serves. init gives this device a
// registration id, kept in the client's preferences, that getRegistrationID returns ("" before init).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_client";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static String registrationId = "";

    public static synchronized void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = preferences.getString(KEY_REGISTRATION_ID, "");
        if (saved.isEmpty()) {
            saved = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            preferences.edit().putString(KEY_REGISTRATION_ID, saved).apply();
        }
        registrationId = saved;
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }
}
