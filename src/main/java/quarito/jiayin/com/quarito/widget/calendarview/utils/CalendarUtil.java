/*
 * Gives today's date as a {year, month, day} array, with Calendar's 0-based month shifted by one.
 */
package quarito.jiayin.com.quarito.widget.calendarview.utils;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtil {

    /**
     * 今天：{年, 月(1-12), 日}
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
