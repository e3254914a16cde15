/*
 * Data for a sales analysis month picker: a year string and the month entries shown under it. Each
 * month entry carries its label, its monthly turnover text and selection and availability flags.
 * isFirstForbidden starts as true while the other flags start false.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import java.util.List;

public class SalesAnalysisMothsBean {

    /**
     *  例如2017
     */
    public String year;

    /**
     *   该年下有多少月
     */
    public List<SalesAnalysisMothsItemBean> itemBeanList;



    /**
     * Non-static inner class, so each entry can only be created through an existing
     * SalesAnalysisMothsBean instance.
     */
    public class SalesAnalysisMothsItemBean{

        /**
         *  月份 1月 ~12月
         */
        public String months;

        /**
         *  月流水收入
         */
        public String monthsFund;

        /**
         *  当前月份是否被选中
         */
        public boolean isSelected;

        /**
         *   设置不可用
         */
        public boolean isForbidden;

        /**
         * 设置第一个是否不可用
         */
        public boolean isFirstForbidden=true;

    }
}
