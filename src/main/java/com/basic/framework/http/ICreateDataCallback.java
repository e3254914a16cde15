/*
 * Receives the stages of one request from HttpModelProxy: interception, parsing, raw text, then
 * the parsed object or list, or a failure message built from getServerErrorStr. heads and tag
 * supply the request headers and the OkHttp request tag.
 */
package com.basic.framework.http;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 请求回调。intercept、createObject、createArray在工作线程调用，其余在主线程调用
 */
public interface ICreateDataCallback<T> {

    T createObject(String jsonStr, Type t) throws Exception;

    boolean intercept(String jsonStr) throws Exception;

    void uploadProgress(int progress, boolean done);

    void onResponse(String jsonStr) throws Exception;

    List<T> createArray(String jsonStr, Type t) throws Exception;

    void onCreateObjectSucceed(T t) throws Exception;

    void onCreateListSucceed(List<T> t) throws Exception;

    void onResponseFailure(String failureMessage) throws Exception;

    Map<String, String> heads();

    Object tag();

    String getServerErrorStr();
}
