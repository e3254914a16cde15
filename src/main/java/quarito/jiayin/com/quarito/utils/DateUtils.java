/*
 * Formats dates for the sales screens: it turns a year-month string into a display label, looks up
 * month names in a string array, and produces yesterday's and today's dates. It also checks the
 * order of two day strings. Each call builds its own SimpleDateFormat.
 */
package quarito.jiayin.com.quarito.utils;

import android.text.TextUtils;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * An empty input gives the current-month label. Otherwise the input is parsed as yyyy-MM: this
     * month gives the current-month label, another month of this year gives the month name, and
     * another year or an unparsable string comes back unchanged. Example: a March value in the
     * current year gives index 2 of the month list, because Calendar.MONTH counts from 0.
     */
    public static String getYearMonthStrForSalesDetail(String gmtYearMonth){
        if(TextUtils.isEmpty(gmtYearMonth)){
            gmtYearMonth = QuariToApplication.quariToApplication.getString(R.string.sales_detail_current_month);
        }else{
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            try {
                Date date = format.parse(gmtYearMonth);
                Calendar calendarTarget = Calendar.getInstance();
                calendarTarget.setTime(date);
                int targetMonth = calendarTarget.get(Calendar.MONTH);
                int targetYear = calendarTarget.get(Calendar.YEAR);
                if(targetYear == currentYear && targetMonth == currentMonth){
                    gmtYearMonth = QuariToApplication.quariToApplication.getString(R.string.sales_detail_current_month);
                }else if(targetYear == currentYear && targetMonth != currentMonth){
                    gmtYearMonth = getMonthCN(targetMonth);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return  gmtYearMonth;
    }

    public static String getMonthCN(int monthIndex){
        String[] monthStrs = QuariToApplication.quariToApplication.getResources().getStringArray(R.array.sales_detail_month_list);
        // Any index outside 0 to 12 gives an empty string.
        return (monthIndex >= 0 && monthIndex <= 12)? monthStrs[monthIndex]:"";
    }

    public static String getYesterday(){
        String dateStr = "";
        try {
            // Subtracts a fixed 24 hours, in milliseconds, from now before formatting as
            // yyyy.MM.dd.
            long  yesterdayMS  = System.currentTimeMillis()-24*60*60*1000;
            Date date = new Date(yesterdayMS);
            DateFormat dateFormat=new SimpleDateFormat("yyyy.MM.dd");
            dateStr = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  dateStr;
    }

    public static String getCurrntDate(){
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new    java.util.Date());
    }

    /**
     * Returns true when endTime falls on or after startTime as yyyy-MM-dd days, and false when
     * either string fails to parse.
     */
    public static boolean timeCompare(String startTime,String endTime){
        boolean result = false;
        Date startTiemD = null ;
        Date endTimeD = null;
        SimpleDateFormat tempTime = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startTiemD = tempTime.parse(startTime);
            endTimeD = tempTime.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startTiemD != null && endTimeD != null) {
            //两个日期相减，获取时间差
            long days = (endTimeD.getTime() - startTiemD.getTime()) / (1000 * 60 * 60 * 24);
            //如果天数不小于0，则表示endTime不早于startTime
            if (days >= 0) {
                result = true;
            }
        }
        return result;
    }

}
