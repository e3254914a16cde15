/*
 * Reduces a model request's JSON reply to a status number read through a(). The number starts at
 * -1 and becomes 0 only when a successful reply carries a zero error number. A transport failure
 * or a non-zero server code is recorded as a TtsError instead, and the number is left as it was.
 */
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

    private TtsError error;
    /**
     * Only onSuccess writes this field, and only ever with 0, so -1 means no zero-coded reply has
     * arrived yet.
     */
    private int errorNumber = -1;

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        String errorResponseStr = null;
        if (errorResponse != null) {
            // A null body leaves the text null instead of being converted.
            errorResponseStr = NBSJSONObjectInstrumentation.toString(errorResponse);
        }
        // The HTTP status, the body text and the throwable are kept together; errorNumber stays -1.
        error = c.a().a(n.MODEL_REQUEST_ERROR,
                statusCode, errorResponseStr, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // 提取错误码，有可能有错误码，但是实际是失败的，因此需要检测错误码
        int errorNumber = response.optInt(g.ERROR_NUMBER.a());
        String message = response.optString(g.ERROR_MESSAGE.a());
        if (errorNumber != 0) {
            // The code and message are stored, and errorNumber keeps its previous value, which is
            // -1 on a fresh handler.
            error = c.a().a(n.MODEL_SERVER_ERROR,
                    errorNumber, message);
        } else {
            // The local variable shadows the field, hence the explicit this.
            this.errorNumber = errorNumber;
        }
    }

    /**
     * Returns 0 after a zero-coded success and -1 otherwise; the detailed cause is in error.
     */
    public int a() {
        return errorNumber;
    }
}
