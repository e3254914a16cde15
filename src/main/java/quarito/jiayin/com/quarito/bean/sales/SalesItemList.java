/*
 * Read-only nested model of one page of payment records. result holds month groups, each with its
 * month, that month's total and its orders. Amounts, pay type and times stay strings, so any
 * parsing, summing or formatting is left to the reader.
 */
package quarito.jiayin.com.quarito.bean.sales;

import java.util.List;

/**
 * 收款记录一页（整个应答），订单按月分组
 */
public class SalesItemList {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            /**
             * 月份 yyyy-MM 及该月收款合计
             */
            private String date;
            /**
             * A string, not a number; comparing or adding totals needs parsing first.
             */
            private String totalAmount;
            private List<OrdersBean> orders;

            public String getDate() {
                return date;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            /**
             * One order in the month group; every field is a string and each getter returns the
             * field as stored.
             */
            public static class OrdersBean {

                private String orderId;
                private String realAmount;
                /**
                 * 1 微信，2 支付宝
                 */
                private String payType;
                private String finishTime;
                private String logoUrl;

                public String getOrderId() {
                    return orderId;
                }

                public String getRealAmount() {
                    return realAmount;
                }

                public String getPayType() {
                    return payType;
                }

                public String getFinishTime() {
                    return finishTime;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }
            }
        }
    }
}
