/*
 * HTTP methods for @HttpMethod; POST is the only constant.
 */
package com.basic.framework.http.httpAnnotation.enums;

public enum HttpMethodType {
    POST
}
