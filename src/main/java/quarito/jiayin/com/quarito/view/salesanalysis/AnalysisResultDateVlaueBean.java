/*
 * Plain holder of string values for one sales analysis chart date: a date category, a daily bar
 * value, a monthly bar-line value and the current date's value. The day and month values start as
 * empty strings rather than null.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

public class AnalysisResultDateVlaueBean {


    /**
     *  日期类别
     */
    public String dateType;


    /**
     *  日柱状图对应的数值
     */
    public String dayDateValue="";


    /**
     *  柱状折线图对应的数值
     */
    public String monthDateValue="";


    /**
     *  当前日期的值
     */
    public String currentDateValue;

}
