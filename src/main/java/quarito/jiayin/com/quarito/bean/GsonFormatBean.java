/*
 * Holds only an empty nested ResultBean, with no fields to read.
 */
package quarito.jiayin.com.quarito.bean;

/**
 * Api接口的返回类型
 */
public class GsonFormatBean {

    public static class ResultBean {
    }
}
