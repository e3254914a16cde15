package com.baidu.tts.p;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.f.g;
import com.baidu.tts.f.n;
import com.baidu.tts.h.a.c;
import com.baidu.tts.loopj.JsonHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.apache.http.Header;
import org.json.JSONObject;

@NBSInstrumented
public class d extends JsonHttpResponseHandler {

    private TtsError a;
    /**
     * Stays -1 until a response reports error number 0, so a() returns -1 both after a failure and
     * before any response arrives.
     */
    private int b = -1;

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        String errorResponseStr = null;
        if (errorResponse != null) {
            errorResponseStr =  !(errorResponse instanceof JSONObject) ? errorResponse.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) errorResponse);
        }
        // The HTTP status, the body text and the throwable are kept together; b is left at -1.
        a = c.a().a(n.MODEL_REQUEST_ERROR,
                statusCode, errorResponseStr, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // 提取错误码，有可能有错误码，但是实际是失败的，因此需要检测错误码
        int errorNumber = response.optInt(g.ERROR_NUMBER.a());
        String message = response.optString(g.ERROR_MESSAGE.a());
        if (errorNumber != 0) {
            a = c.a().a(n.MODEL_SERVER_ERROR,
                    errorNumber, message);
        } else {
            b = errorNumber;
        }
    }

    public int a() {
        return b;
    }
}
