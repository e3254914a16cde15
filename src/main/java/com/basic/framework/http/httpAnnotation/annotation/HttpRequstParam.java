/*
 * Method annotation, kept at run time, that marks a Model interface method as a request for
 * HttpModelProxy: path, log label and result kind.
 */
package com.basic.framework.http.httpAnnotation.annotation;

import com.basic.framework.http.httpAnnotation.enums.ResultType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * urlPath接在FrameworkConfig.getUrlAddress()之后；alias为接口说明，用于日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequstParam {

    String urlPath();

    String alias() default "";

    /**
     * OBJECT by default; LIST or STRING must be set explicitly.
     */
    ResultType resultType() default ResultType.OBJECT;
}
