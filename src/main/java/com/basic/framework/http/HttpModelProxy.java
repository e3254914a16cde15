/*
 * Implements annotated Model interfaces by means of dynamic proxies. get() makes one proxy per
 * interface and caches it. invoke() reads the method's @HttpRequstParam and its annotated
 * arguments, then request() posts the Map as a form with OkHttp. On an OkHttp worker thread the
 * response is checked, intercepted and parsed according to resultType. Every callback to
 * ICreateDataCallback, and every progress change on BaseView, is posted to the main thread in a
 * fixed order. Any network, HTTP or parse failure ends in onResponseFailure.
 */
package com.basic.framework.http;

import android.os.Handler;
import android.os.Looper;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.http.httpAnnotation.annotation.HttpRequstParam;
import com.basic.framework.http.httpAnnotation.annotation.Param;
import com.basic.framework.http.httpAnnotation.annotation.ResponseCallback;
import com.basic.framework.http.httpAnnotation.enums.ResultType;
import com.basic.framework.mvp.view.BaseView;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把用注解描述的Model接口变成请求：@Param的Map以表单POST到FrameworkConfig.getUrlAddress()+urlPath，
 * 结果按resultType交给@ResponseCallback。每个接口只生成一次代理
 */
public class HttpModelProxy implements InvocationHandler {

    private static final String TAG = "HttpModelProxy";

    /**
     * Keyed by interface. get() is synchronized, so a second caller for the same class receives
     * the cached proxy.
     */
    private static final Map<Class<?>, Object> PROXIES = new HashMap<>();

    /**
     * One Handler for the main Looper. Runnables posted through it run in posting order, so the
     * callback order set in deliver holds.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> modelClass) {
        Object proxy = PROXIES.get(modelClass);
        if (proxy == null) {
            // Each proxy gets its own handler, but the handler has no fields, so all requests are
            // independent.
            proxy = Proxy.newProxyInstance(modelClass.getClassLoader(), new Class[]{modelClass}, new HttpModelProxy());
            PROXIES.put(modelClass, proxy);
        }
        return (T) proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Methods of Object, such as toString, hashCode and equals, are run on the handler itself
        // instead of becoming requests.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        HttpRequstParam requstParam = method.getAnnotation(HttpRequstParam.class);
        Map<?, ?> params = null;
        BaseView baseView = null;
        ICreateDataCallback<Object> callback = null;
        Type resultClass = Object.class;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                // A @Param argument counts only if it is a Map (the form fields) or a BaseView
                // (the progress page). If several match, the last one wins.
                if (annotation instanceof Param && args[i] instanceof Map) {
                    params = (Map<?, ?>) args[i];
                } else if (annotation instanceof Param && args[i] instanceof BaseView) {
                    baseView = (BaseView) args[i];
                } else if (annotation instanceof ResponseCallback) {
                    callback = (ICreateDataCallback<Object>) args[i];
                    Type type = method.getGenericParameterTypes()[i];
                    // The type argument of the declared callback parameter is the parse target.
                    // For example, ICreateDataCallback<List<User>> gives List<User>. A raw
                    // parameter type leaves Object.class.
                    if (type instanceof ParameterizedType) {
                        resultClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    }
                }
            }
        }
        request(requstParam, params, baseView, callback, resultClass);
        // The request runs asynchronously, so the proxied method returns null at once and results
        // arrive only through the callback.
        return null;
    }

    private void request(final HttpRequstParam requstParam, Map<?, ?> params, final BaseView baseView,
                         final ICreateDataCallback<Object> callback, final Type resultClass) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                // Keys and values go through String.valueOf, and a null value is sent as an empty
                // field. For example, {page=1, name=null} becomes page=1&name=.
                form.add(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        // The path is appended directly to the base address, with no separator added, so any slash
        // must be in one of the two.
        Request.Builder builder = new Request.Builder()
                .url(FrameworkConfig.getUrlAddress() + requstParam.urlPath())
                .post(form.build())
                .tag(callback.tag());
        // Headers come from the callback for each request; null means none.
        Map<String, String> heads = callback.heads();
        if (heads != null) {
            for (Map.Entry<String, String> head : heads.entrySet()) {
                builder.addHeader(head.getKey(), head.getValue());
            }
        }
        if (baseView != null) {
            // Called on the caller's thread before enqueue, so this is normally called from the
            // main thread.
            baseView.showProgress();
        }
        // enqueue runs the callbacks below on an OkHttp worker thread, not on the main thread.
        OKHttpUtils.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.info(TAG, requstParam.alias() + " " + e);
                fail(baseView, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an exception, so it takes the same failure
                    // path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String json = response.body().string();
                    LoggerUtils.info(TAG, requstParam.alias() + " " + json);
                    // Progress is hidden before any result callback is posted, so the page is idle
                    // by the time its handlers run.
                    hideProgress(baseView);
                    deliver(requstParam.resultType(), json, callback, resultClass);
                } catch (Exception e) {
                    LoggerUtils.info(TAG, requstParam.alias() + " " + e);
                    fail(baseView, callback);
                } finally {
                    // Closing releases the connection on every path, including a throw from
                    // reading or parsing.
                    response.close();
                }
            }
        });
    }

    /**
     * 工作线程：拦截、解析；主线程：回调
     */
    private void deliver(ResultType resultType, final String json, final ICreateDataCallback<Object> callback,
                         Type resultClass) throws Exception {
        // Runs on the worker thread. true stops all further callbacks, onResponse included;
        // progress has already been hidden.
        if (callback.intercept(json)) {
            return;
        }
        // The raw text is posted before parsing starts, so onResponse always runs before
        // onCreateObjectSucceed or onCreateListSucceed. A parse exception then reaches
        // onResponse's catch, and onResponseFailure follows the onResponse already posted.
        postToMain(new Callback0() {
            @Override
            public void run() throws Exception {
                callback.onResponse(json);
            }
        });
        // LIST parses through createArray; OBJECT through createObject; STRING skips parsing and
        // passes the raw text as the object.
        if (resultType == ResultType.LIST) {
            final List<Object> list = callback.createArray(json, resultClass);
            if (list != null) {
                postToMain(new Callback0() {
                    @Override
                    public void run() throws Exception {
                        callback.onCreateListSucceed(list);
                    }
                });
            }
        } else {
            final Object object = resultType == ResultType.STRING ? json : callback.createObject(json, resultClass);
            // A null parse result posts no success callback and no failure, so onResponse is the
            // last callback the caller gets.
            if (object != null) {
                postToMain(new Callback0() {
                    @Override
                    public void run() throws Exception {
                        callback.onCreateObjectSucceed(object);
                    }
                });
            }
        }
    }

    private void fail(final BaseView baseView, final ICreateDataCallback<Object> callback) {
        hideProgress(baseView);
        // The message always comes from getServerErrorStr, not from the exception, which is only
        // logged.
        postToMain(new Callback0() {
            @Override
            public void run() throws Exception {
                callback.onResponseFailure(callback.getServerErrorStr());
            }
        });
    }

    private void hideProgress(final BaseView baseView) {
        if (baseView != null) {
            postToMain(new Callback0() {
                @Override
                public void run() {
                    baseView.hideProgress();
                }
            });
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, matching the ICreateDataCallback
     * methods.
     */
    private interface Callback0 {
        void run() throws Exception;
    }

    private static void postToMain(final Callback0 callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions from callbacks are logged and swallowed, so a failing handler cannot
                // crash the main loop or stop the handlers posted after it.
                try {
                    callback.run();
                } catch (Exception e) {
                    LoggerUtils.info(TAG, String.valueOf(e));
                    e.printStackTrace();
                }
            }
        });
    }
}
