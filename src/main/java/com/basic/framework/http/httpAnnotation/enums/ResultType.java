/*
 * Selects how HttpModelProxy turns the response text into a result.
 */
package com.basic.framework.http.httpAnnotation.enums;

/**
 * OBJECT：result解析为对象；LIST：result数组解析为列表；STRING：返回原始报文
 */
public enum ResultType {
    OBJECT,
    LIST,
    STRING
}
