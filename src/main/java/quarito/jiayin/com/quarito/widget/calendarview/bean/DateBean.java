/*
 * Holds one calendar day as a {year, month, day} array, which is returned as the same array, not a
 * copy.
 */
package quarito.jiayin.com.quarito.widget.calendarview.bean;

/**
 * 日历中的一天
 */
public class DateBean {

    /**
     * {年, 月(1-12), 日}
     */
    private final int[] solar;

    public DateBean(int[] solar) {
        this.solar = solar;
    }

    public int[] getSolar() {
        return solar;
    }
}
