/*
 * Follows the same callback contract as CreateDataCallbackImp, but createObject runs Gson over the
 * entire body with no code check, and intercept never claims a response. Only createArray checks
 * the code field: when it is not "200", it posts onFailure on the main thread and returns null;
 * otherwise it parses each element of the result array into T. Subclasses supply onFailure, and
 * the remaining hooks are empty or return null.
 */
package quarito.jiayin.com.quarito.http;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.basic.framework.http.ICreateDataCallback;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装gson，创建对象等
 */

@NBSInstrumented
public abstract class CreateDataCallbackImpExtend<T> implements ICreateDataCallback<T> {

    private final Gson gson = new Gson();

    @Override
    public T createObject(String jsonStr, Type tClass) throws Exception {
        return NBSGsonInstrumentation.fromJson(gson, jsonStr, tClass);
    }

    @Nullable
    private JSONObject checkCode(String jsonStr) throws JSONException {
        final JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
        String code = jsonObject.optString("code");
        if ("200".equals(code)) {
            return jsonObject;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(jsonObject.optString("message"));
                }
            });
        }
        return null;
    }

    /**
     * Main-looper handler used to post failures from checkCode.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean intercept(final String jsonStr) throws Exception {
        return false;
    }

    @Override
    public void uploadProgress(int progress, boolean done) {

    }

    @Override
    public void onResponse(String jsonStr) throws Exception {

    }

    @Override
    public List<T> createArray(String jsonStr, Type tClass) throws Exception {
        JSONObject jsonObject = checkCode(jsonStr);
        if (jsonObject == null) {
            return null;
        }
        JSONArray result = jsonObject.optJSONArray("result");
        List<T> tList = new ArrayList<>();
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                String s = result.optString(i);
                T t = NBSGsonInstrumentation.fromJson(gson, s, tClass);

                tList.add(t);
            }
        }
        return tList;
    }

    @Override
    public void onCreateObjectSucceed(T t) throws Exception {

    }

    @Override
    public void onCreateListSucceed(List<T> t) throws Exception {

    }

    @Override
    public void onResponseFailure(String failureMessage) throws Exception {
        onFailure(failureMessage);
    }

    protected abstract void onFailure(String failure);


    @Override
    public Map<String, String> heads() {
        return null;
    }

    @Override
    public Object tag() {
        return null;
    }

    @Override
    public String getServerErrorStr() {
        return QuariToApplication.getInstance() == null ? "" :
                QuariToApplication.getInstance().getString(R.string.nwd_server_unavailable);
    }
}
