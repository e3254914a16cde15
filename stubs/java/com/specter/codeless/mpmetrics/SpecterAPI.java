// Stand-in for the Specter codeless analytics agent, which no registry serves.
// track logs the event.
package com.specter.codeless.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SpecterAPI {

    private static SpecterAPI instance;

    private final String appKey;

    private SpecterAPI(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized SpecterAPI getInstance(Context context, String appKey, String channel,
                                                      boolean debug, boolean autoTrack) {
        if (instance == null) {
            instance = new SpecterAPI(appKey);
        }
        return instance;
    }

    public void track(String event) {
        track(event, null);
    }

    public void track(String event, JSONObject properties) {
        Log.i("SpecterAPI", appKey + " " + event + (properties == null ? "" : " " + properties));
    }
}
