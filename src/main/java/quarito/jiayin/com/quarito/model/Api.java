/*
 * Declares two Retrofit endpoints on the relative path json.txt: a GET with no parameters, and a
 * POST that sends a map as query parameters.
 */
package quarito.jiayin.com.quarito.model;

import quarito.jiayin.com.quarito.bean.GsonFormatBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("json.txt")
    Call<GsonFormatBean.ResultBean>  getGsonFormat();

    @POST("json.txt")
    Call<GsonFormatBean.ResultBean> getGsonFormat(@QueryMap Map<String, String> params);
}
