/*
 * Works like QuariToBasePresenter but with a CreateDataCallbackImpExtend, which gets only the
 * converted object. createApi takes the callback's type argument and builds a Retrofit Api that
 * decodes bodies as ResultEntity. It wraps that Api in an ApiProxy that enqueues each returned
 * Call at once. On a response, the body's result field is converted to the caller's type and
 * passed on. Any error is reported as the callback's server-error string.
 */
package quarito.jiayin.com.quarito.model;

import android.support.annotation.NonNull;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.http.OKHttpUtils;
import com.basic.framework.mvp.presenter.BasePresenterImp;
import com.basic.framework.mvp.view.BaseView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImpExtend;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuariToBasePresenterExtend extends BasePresenterImp<QuariToHttpModel> {

    /**
     * Shared by every request from this presenter, for logging the body and converting its result
     * field.
     */
    public Gson gson;
    public QuariToBasePresenterExtend(BaseView view){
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

    class ApiProxy<T>{

        private Api api;

        private Callback<T> callback;


        public ApiProxy(Class<T> resultEntityClz, Callback<T> callback) {
            this.callback = callback;
            api = getRetrofit(resultEntityClz).create(Api.class);
        }

        public Api createApi(){

            // Every Api method call goes to the Retrofit implementation, and a returned Call is
            // enqueued before it is handed back. Callers must not enqueue or execute it again,
            // because Retrofit would throw IllegalStateException.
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
     * The callback's class must directly extend CreateDataCallbackImpExtend with a plain class
     * argument. For example, new CreateDataCallbackImpExtend<UserBean>(){...} gives clz =
     * UserBean.class, and any other form fails one of the casts with ClassCastException.
     */
    public <T>Api  createApi(final CreateDataCallbackImpExtend<T> createDataCallback) {
        Class<ResultEntity> resultEntityClz = ResultEntity.class;
        Type genericSuperclass = createDataCallback.getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        Type[] types = parameterizedType.getActualTypeArguments();
        final Class<T> clz = (Class<T>) types[0];
        ApiProxy<ResultEntity> proxy = new ApiProxy<>(resultEntityClz,new Callback<ResultEntity>() {
            @Override
            public void onResponse(Call<ResultEntity> call, Response<ResultEntity> response) {
                // Exceptions from parsing or the callback, a missing body among them, are printed
                // and reported to the failure callback, as a failed request is.
                try{
                    ResultEntity body = response.body();
                    String bodyStr = NBSGsonInstrumentation.toJson(gson, body);
                    LoggerUtils.info("HttpModelFactory",bodyStr);

                    // The result is re-serialized and parsed as clz, so its fields map onto T by
                    // name. A null result arrives as null.
                    T t = NBSGsonInstrumentation.fromJson(gson, NBSGsonInstrumentation.toJson(gson, body.getResult()), clz);
                    // Unlike the list-aware presenter, the object callback runs even when t is
                    // null, and no raw-string or list callback is made.
                    if(createDataCallback != null){
                        // 对象回调
                        createDataCallback.onCreateObjectSucceed(t);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResultEntity> call, Throwable t) {
                try {
                    // Only the callback's fixed server-error string is passed on, whatever the
                    // cause. A failure inside the callback is printed and goes no further.
                    createDataCallback.onResponseFailure(createDataCallback.getServerErrorStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // No request is sent until the caller invokes a method on the returned Api.
        return proxy.createApi();
    }

    @Override
    public Class<QuariToHttpModel> getHttpModelClass() {
        return QuariToHttpModel.class;
    }
}
