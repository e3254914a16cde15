/*
 * Generic response wrapper holding an error code, a reason, one typed result and a list of items,
 * each exposed by a getter; only resultClz is set, by the constructor.
 */
package quarito.jiayin.com.quarito.bean;

import java.util.List;

/**
 * 请求数据集合
 */

public class ResultEntity<T> {

    private int error_code;
    private String reason;
    private T result;
    private Class<T> resultClz;

    public List<T> getDatas() {
        return datas;
    }

    private List<T> datas;

    public int getError_code() {
        return error_code;
    }


    public String getReason() {
        return reason;
    }


    public ResultEntity(Class<T> resultClz) {
        this.resultClz = resultClz;
    }


    public T getResult() {
        return result;

    }
}
