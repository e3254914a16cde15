/*
 * Builds Api instances whose requests start as soon as one of their methods is called, and reports
 * each result through a CreateDataCallbackImp. createApi reads the callback's declared type
 * argument, then wraps a Retrofit Api in an ApiProxy. The proxy enqueues every returned Call with
 * a Retrofit callback. That callback decodes the body as ResultEntity and hands three things to
 * the caller's callback: the raw JSON, the data list, and the result converted to that type.
 * Nothing is sent until the caller invokes a method on the returned Api.
 */
package quarito.jiayin.com.quarito.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.http.OKHttpUtils;
import com.basic.framework.mvp.presenter.BasePresenterImp;
import com.basic.framework.mvp.view.BaseView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuariToBasePresenter extends BasePresenterImp<QuariToHttpModel> {

    /**
     * One instance per presenter, used both to turn the response body back into text and to
     * convert its result field into the caller's type.
     */
    public Gson gson;
    public QuariToBasePresenter(BaseView view){
        super(view);
        gson = new Gson();
    }

    @NonNull
    private <T>Retrofit getRetrofit(Class<T> responseClz) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder
                .baseUrl(FrameworkConfig.getUrlAddress())
                .addConverterFactory(new JavaBeanConvert.JavaBeanFactory<T>(responseClz))
                .client(OKHttpUtils.getOkHttpClient());
        return builder.build();
    }

    /**
     * Pairs one Retrofit Api implementation with one callback, so every request made through the
     * proxy reports to the same callback.
     */
    class ApiProxy<T>{

        private Api api;

        private Callback<T> callback;


        public ApiProxy(Class<T> resultEntityClz, Callback<T> callback) {
            this.callback = callback;
            api = getRetrofit(resultEntityClz).create(Api.class);
        }

        public Api createApi(){

            // The dynamic proxy forwards each Api call to the real Retrofit implementation and
            // enqueues any Call it returns. The Call handed back is therefore already queued, and
            // calling enqueue or execute on it again makes Retrofit throw IllegalStateException.
            return (Api) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Api.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] args) throws Throwable {

                    Object call = method.invoke(api, args);

                    if(call instanceof Call){
                        ((Call)call).enqueue(callback);
                    }

                    return call;
                }
            });
        }
    }


    /**
     * The callback must be an instance of a subclass whose direct superclass is parameterized with
     * a plain class. Otherwise one of the casts below throws ClassCastException.
     */
    public <T>Api  createApi(final CreateDataCallbackImp<T> createDataCallback) {
        Class<ResultEntity> resultEntityClz = ResultEntity.class;
        Type genericSuperclass = createDataCallback.getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        Type[] types = parameterizedType.getActualTypeArguments();
        // For example, an anonymous new CreateDataCallbackImp<UserBean>(){...} yields
        // UserBean.class here.
        final Class<T> clz = (Class<T>) types[0];
        // The HTTP body is always decoded as ResultEntity, and T is reached only through that
        // entity's result field.
        ApiProxy<ResultEntity> proxy = new ApiProxy<>(resultEntityClz,new Callback<ResultEntity>() {
            @Override
            public void onResponse(Call<ResultEntity> call, Response<ResultEntity> response) {
                // Any exception from parsing or from the callbacks, a missing body among them, is
                // printed and reported to the failure callback, as a failed request is.
                try{
                    ResultEntity body = response.body();
                    String bodyStr = NBSGsonInstrumentation.toJson(gson, body);
                    LoggerUtils.info("HttpModelFactory",bodyStr);
                    List<T> datas = body.getDatas();

                    // The result is written back to JSON and parsed as clz, so its fields map onto
                    // T by name. A null result becomes the JSON null, which parses to null, and
                    // the object callback below is then skipped.
                    T t = NBSGsonInstrumentation.fromJson(gson, NBSGsonInstrumentation.toJson(gson, body.getResult()), clz);
                    if(createDataCallback != null){
                        // The three callbacks are independent and run in this order, so one
                        // response can trigger up to three of them.
                        if (!TextUtils.isEmpty(bodyStr)) { // 回掉原始结果
                            createDataCallback.onResponse(bodyStr);
                        }

                        if (datas != null) { // 对象List回调
                            createDataCallback.onCreateListSucceed(datas);
                        }

                        if (t != null) { // 对象回调
                            createDataCallback.onCreateObjectSucceed(t);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResultEntity> call, Throwable t) {
                try {
                    // The caller gets the callback's own server-error string, not the throwable's
                    // message. An exception thrown by the callback itself is only printed.
                    createDataCallback.onResponseFailure(createDataCallback.getServerErrorStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return proxy.createApi();
    }

    @Override
    public Class<QuariToHttpModel> getHttpModelClass() {
        return QuariToHttpModel.class;
    }
}
