// Stand-in for the Baidu TTS SDK's copy of loopj's HTTP handler, which no registry serves: the two
// callbacks that com/baidu/tts/p/d.java overrides.
package com.baidu.tts.loopj;

import org.apache.http.Header;
import org.json.JSONObject;

public class JsonHttpResponseHandler {

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }
}
