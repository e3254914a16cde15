/*
 * Turns a Retrofit response body into an object of one fixed class by reading the whole body as a
 * string and parsing it with a new Gson; the nested factory hands out a fresh converter for each
 * response type Retrofit asks about.
 */
package quarito.jiayin.com.quarito.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 提供给{@link retrofit2.Retrofit.Builder#addConverterFactory(Converter.Factory)}使用
 * 将返回的String字符串，转换成javaBean对象
 */
public class JavaBeanConvert<T> implements Converter<ResponseBody, T> {
    Class<T> tClass;
    public JavaBeanConvert(Class<T> clazz) {
        tClass = clazz;
    }
    @Override
    public T convert(final ResponseBody value) throws IOException {
        Gson gson = new Gson();
        String jsonStr = value.string();
        return gson.fromJson(jsonStr, tClass);
    }

    public static class JavaBeanFactory<T> extends Converter.Factory {
        Class<T> tClass;
        public JavaBeanFactory(Class<T> clazz) {
            tClass = clazz;
        }
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The requested type and annotations are not consulted, so each converter parses into
            // the factory's class whatever return type the interface declares.
            return new JavaBeanConvert<T>(tClass);
        }
    }
}
