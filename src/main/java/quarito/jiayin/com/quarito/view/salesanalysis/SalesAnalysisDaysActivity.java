/*
 * Asks SaleReportDayOrMonthPresenter for type "0" report data for the current mid, turns the
 * records into a date-to-amount map, and then sets up the calendar between the response's start
 * and end dates, with the date passed in the intent selected. Each day cell is drawn by
 * convertView, which looks the day up in that map. Choosing a day posts an
 * AnalysisResultDateVlaueBean on EventBus and closes the screen, and the month header follows the
 * calendar through onPagerChanged.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import de.greenrobot.event.EventBus;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.sales.SaleReportDayOrMonthBean;
import quarito.jiayin.com.quarito.presenter.sales.SaleReportDayOrMonthPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.SalesAnalysisFragment;
import quarito.jiayin.com.quarito.widget.calendarview.CalendarView;
import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;
import quarito.jiayin.com.quarito.widget.calendarview.listener.CalendarViewAdapter;
import quarito.jiayin.com.quarito.widget.calendarview.listener.OnPagerChangeListener;
import quarito.jiayin.com.quarito.widget.calendarview.listener.OnSingleChooseListener;

import java.util.HashMap;

/**
 * 选择日期：日历显示有收款的日子及其金额，选中后把"yyyy年MM月dd日"发给统计页
 */
public class SalesAnalysisDaysActivity extends BaseBarActivity implements SaleReportDayOrMonthView, CalendarViewAdapter, OnSingleChooseListener, OnPagerChangeListener {

    private CalendarView calendarView;
    private TextView sales_days_month;
    /**
     * "yyyy-MM-dd" → 当天收款
     */
    private HashMap<String, String> dayAmounts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_analysis_days);
        setTitle(getString(R.string.sales_days_title));
        sales_days_month = (TextView) findViewById(R.id.sales_days_month);
        calendarView = (CalendarView) findViewById(R.id.sales_days_calendar);
        calendarView.setOnCalendarViewAdapter(R.layout.item_sales_calendar_day, this);
        calendarView.setOnSingleChooseListener(this);
        calendarView.setOnPagerChangeListener(this);
        findViewById(R.id.sales_days_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        findViewById(R.id.sales_days_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        // Data is requested once here; the calendar is initialized only when it arrives, and a
        // failure leaves it uninitialized.
        new SaleReportDayOrMonthPresenter(this, this).getSaleReportDayOrMonthReportList();
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }

    @Override
    public void onSaleReportDayOrMonthSuccess(SaleReportDayOrMonthBean responseBean) {
        // The map is replaced before init so the first cells drawn already see the amounts.
        dayAmounts = toAmounts(responseBean);
        // 可选范围：第一天有收款的日子到今天；打开时选中统计页显示的日子
        calendarView.setStartEndDate(toDate(responseBean.startDate), toDate(responseBean.endDate))
                .setSingleDate(toDate(getIntent().getStringExtra(SalesAnalysisFragment.analysis_selectedDateKey)))
                .init();
    }

    @Override
    public void onSaleReportDayOrMonthFailure(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 有收款的日子（或月份）→ 收款金额
     */
    static HashMap<String, String> toAmounts(SaleReportDayOrMonthBean responseBean) {
        HashMap<String, String> amounts = new HashMap<>();
        // Records from every item go into one flat map; a date repeated across items keeps the
        // last amount seen.
        for (SaleReportDayOrMonthBean.SaleReportDayOrMonthBeanItemBean item : responseBean.dataList) {
            for (SaleReportDayOrMonthBean.SaleReportDayOrMonthBeanSubItemBean record : item.records) {
                amounts.put(record.date, record.amount);
            }
        }
        return amounts;
    }

    /**
     * 把选中的日期发给统计页（它在 de.greenrobot 的 EventBus 上）并关闭选择页
     */
    static void postPicked(Activity activity, String dateType, String dateValue) {
        AnalysisResultDateVlaueBean bean = new AnalysisResultDateVlaueBean();
        bean.dateType = dateType;
        bean.currentDateValue = dateValue;
        // Posted before finish; a receiver must be registered on the default bus to get it.
        EventBus.getDefault().post(bean);
        activity.finish();
    }

    /**
     * "yyyy-MM-dd"、"yyyy年MM月dd日" 或 "yyyy-MM" → {年, 月, 日}
     */
    static int[] toDate(String date) {
        // Splits on runs of non-digits; Java drops the trailing empty part, so a string ending in
        // 日 still yields three numbers.
        String[] parts = date.split("\\D+");
        // Day defaults to 1, so a month string with two numbers, say {y, 5}, becomes {y, 5, 1};
        // input must start with a digit and hold at most three numbers.
        int[] result = {0, 0, 1};
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    @Override
    public TextView[] convertView(View convertView, DateBean date) {
        int[] solar = date.getSolar();
        TextView day = (TextView) convertView.findViewById(R.id.sales_day_number);
        TextView amount = (TextView) convertView.findViewById(R.id.sales_day_amount);
        day.setText(String.valueOf(solar[2]));
        // Key format must match record.date: zero-padded, so year y, month 3, day 7 looks up
        // "y-03-07".
        String dayAmount = dayAmounts.get(String.format("%d-%02d-%02d", solar[0], solar[1], solar[2]));
        // Days without records get an empty label rather than a bare currency sign.
        amount.setText(dayAmount == null ? "" : "\u00A5" + dayAmount);
        return new TextView[]{day, amount};
    }

    @Override
    public void onSingleChoose(View v, DateBean date) {
        int[] solar = date.getSolar();
        // The picked day is sent as "yyyy年MM月dd日" with the days-request type from
        // SalesAnalysisFragment.
        postPicked(this, SalesAnalysisFragment.analysis_daysRequest, String.format("%d年%02d月%02d日", solar[0], solar[1], solar[2]));
    }

    @Override
    public void onPagerChanged(int[] date) {
        // Header shows the page's year and zero-padded month.
        sales_days_month.setText(String.format("%d年%02d月", date[0], date[1]));
    }
}
