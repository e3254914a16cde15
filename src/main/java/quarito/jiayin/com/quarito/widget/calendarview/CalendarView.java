/*
 * A month grid for picking one day: seven columns starting on Sunday, with null cells before the
 * 1st, where only days between startDate and endDate (both inclusive) can be chosen. The caller
 * sets the range, the chosen day, the cell layout with its CalendarViewAdapter and the listeners,
 * then calls init, which draws the chosen day's month. lastMonth and nextMonth move the page but
 * stay inside the range's months. Each page rebuilds the shared days list and tells DaysAdapter,
 * which colours every cell by comparing dates as yyyyMMdd numbers. A tap stores the tapped day as
 * the new choice and redraws the page.
 */
package quarito.jiayin.com.quarito.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;
import quarito.jiayin.com.quarito.widget.calendarview.listener.CalendarViewAdapter;
import quarito.jiayin.com.quarito.widget.calendarview.listener.OnPagerChangeListener;
import quarito.jiayin.com.quarito.widget.calendarview.listener.OnSingleChooseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 单选日历：一页一个月（七列，周日开头），只有 startDate~endDate 之间的日子可选
 */
public class CalendarView extends GridView {

    /**
     * startDate and endDate are {year, month 1-12, day}; nothing checks them for null, so they
     * must be set before init, before paging and before the grid draws.
     */
    private int[] startDate;
    private int[] endDate;
    /**
     * The chosen day; init needs it already set, and a tap replaces it with the tapped cell's own
     * array.
     */
    private int[] singleDate;
    /**
     * 当前页：{年, 月}
     */
    private int[] pageDate;
    /**
     * The layout inflated for every cell, blanks included; calendarViewAdapter fills it and
     * returns the TextViews that getView colours.
     */
    private int itemLayout;
    private CalendarViewAdapter calendarViewAdapter;
    private OnSingleChooseListener onSingleChooseListener;
    private OnPagerChangeListener onPagerChangeListener;
    /**
     * One entry per grid cell, null for the blanks before the 1st; showMonth rebuilds it, and both
     * DaysAdapter and the click listener index into it by position.
     */
    private final List<DateBean> days = new ArrayList<>();
    private final DaysAdapter daysAdapter = new DaysAdapter();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the Sunday-first blanks, a cell's column (position % 7) is its weekday, where 0 is
        // Sunday.
        setNumColumns(7);
        setAdapter(daysAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Since DaysAdapter rejects blanks and out-of-range days in isEnabled, the list
                // does not pass taps on those cells to this listener, so days.get(position) is not
                // null here.
                singleDate = days.get(position).getSolar();
                // The redraw moves the highlight from the old choice to the new one.
                daysAdapter.notifyDataSetChanged();
                if (onSingleChooseListener != null) {
                    onSingleChooseListener.onSingleChoose(view, days.get(position));
                }
            }
        });
    }

    /**
     * 可选日期范围，{年, 月, 日}
     */
    public CalendarView setStartEndDate(int[] startDate, int[] endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * 选中的日期，日历显示它所在的月
     */
    public CalendarView setSingleDate(int[] singleDate) {
        this.singleDate = singleDate;
        return this;
    }

    public CalendarView setOnCalendarViewAdapter(int itemLayout, CalendarViewAdapter calendarViewAdapter) {
        this.itemLayout = itemLayout;
        this.calendarViewAdapter = calendarViewAdapter;
        return this;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener onSingleChooseListener) {
        this.onSingleChooseListener = onSingleChooseListener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
    }

    /**
     * Opens the month of singleDate, which must have been set.
     */
    public void init() {
        showMonth(singleDate[0], singleDate[1]);
    }

    /**
     * 翻页只在可选范围内，init 之前不翻
     */
    public void lastMonth() {
        // Months are compared as year * 12 + month: the page {2024, 1} gives 24289 and a start of
        // {2023, 12} gives 24288, so the page can still go back one month.
        if (pageDate != null && pageDate[0] * 12 + pageDate[1] > startDate[0] * 12 + startDate[1]) {
            showMonth(pageDate[0], pageDate[1] - 1);
        }
    }

    public void nextMonth() {
        if (pageDate != null && pageDate[0] * 12 + pageDate[1] < endDate[0] * 12 + endDate[1]) {
            showMonth(pageDate[0], pageDate[1] + 1);
        }
    }

    /**
     * Month may be 0 or 13: the lenient Calendar rolls it over, so (2024, 0) becomes December
     * 2023, and pageDate is read back from the calendar instead of from the arguments.
     */
    private void showMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        pageDate = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
        days.clear();
        // 1号之前的空格
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a month whose 1st is a
            // Wednesday (4) gets three blanks.
            days.add(null);
        }
        // getActualMaximum gives the length of this month, for example 29 for February 2024.
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(new DateBean(new int[]{pageDate[0], pageDate[1], day}));
        }
        daysAdapter.notifyDataSetChanged();
        if (onPagerChangeListener != null) {
            // The listener gets the pageDate array that the view itself keeps.
            onPagerChangeListener.onPagerChanged(pageDate);
        }
    }

    /**
     * Turns {2024, 3, 5} into 20240305, so comparing two numbers follows calendar order as long as
     * month and day stay below 100.
     */
    private static int toNumber(int[] date) {
        return (date[0] * 100 + date[1]) * 100 + date[2];
    }

    private class DaysAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public DateBean getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the list ask isEnabled for each cell.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            DateBean date = days.get(position);
            // The range check is inclusive at both ends.
            return date != null && toNumber(date.getSolar()) >= toNumber(startDate) && toNumber(date.getSolar()) <= toNumber(endDate);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
            DateBean date = days.get(position);
            if (date == null) {
                // A blank cell is left as the plain inflated layout.
                return view;
            }
            // Dates are matched by value through toNumber, because the chosen array and the cell's
            // array are different objects.
            boolean chosen = singleDate != null && toNumber(singleDate) == toNumber(date.getSolar());
            view.setBackgroundResource(chosen ? R.drawable.sales_analysis_days_selected : 0);
            // The chosen colour wins over the enabled check, so a chosen day is white even if it
            // falls outside the range.
            int color = chosen ? R.color.colorWhite : isEnabled(position) ? R.color.colorBlack : R.color.tv_cccdd0;
            for (TextView textView : calendarViewAdapter.convertView(view, date)) {
                textView.setTextColor(getResources().getColor(color));
            }
            return view;
        }
    }
}
