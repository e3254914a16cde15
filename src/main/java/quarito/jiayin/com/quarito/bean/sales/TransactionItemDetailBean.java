/*
 * Order detail response with public fields and no getters, unlike the sibling beans. ResultBean
 * adds merchant name, order and discount amounts, poundage, status and a pay-type name to what a
 * list entry carries, all as strings.
 */
package quarito.jiayin.com.quarito.bean.sales;

/**
 * 订单详情（整个应答）：code 不是 200 时 result 为空，message 是服务端的提示
 */
public class TransactionItemDetailBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String orderId;
        public String merName;
        public String orderAmount;
        public String discountAmount;
        public String realAmount;
        public String poundage;
        /**
         * 1 微信，2 支付宝
         */
        public String payType;
        public String payTypeName;
        public String orderStatus;
        public String finishTime;
    }
}
