/*
 * Drives the sales analysis tab of MainActivity under Robolectric as the shop owner and checks its
 * labels against fixed backend figures: day and month totals, the voucher icon and the statement
 * help link. Each test starts through openAnalysis or startMainWithShop and clicks a view. It then
 * rebuilds the activity that the click started from the Intent that assertStarted returns, so the
 * day picker, month picker, order list and order page each run as their own activity and hand
 * their picks back to the main screen. Values that come from the backend are checked through
 * waitFor rather than at once, and every expected date is derived from TODAY.
 */
package quarito.jiayin.com.quarito.view.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisDaysActivity;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisMothsActivity;
import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailActivity;
import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailPageActivity;
import quarito.jiayin.com.quarito.widget.CommonWebViewActivity;
import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales analysis tab, its day and month pickers, the order list and the order page. */
public class SalesAnalysisTest extends AppTest {

    /**
     * Read once when the class loads; every expected date label, picker month and order time below
     * is derived from this value.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** The oldest order of shop M100001 in the backend's data. */
    private static final LocalDate OLDEST = TODAY.minusDays(120);
    /**
     * Indexed by month minus one, with January at 0; MONTH_FUNDS runs in the same order, so one
     * index picks both a month's clickable cell and its amount label within a year row.
     */
    private static final int[] MONTH_CELLS = {R.id.layout_January, R.id.layout_february, R.id.layout_March, R.id.layout_April,
            R.id.layout_May, R.id.layout_June, R.id.layout_July, R.id.layout_August, R.id.layout_September, R.id.layout_October,
            R.id.layout_November, R.id.layout_December};
    private static final int[] MONTH_FUNDS = {R.id.tv_January_fund, R.id.tv_february_fund, R.id.tv_March_fund, R.id.tv_April_fund,
            R.id.tv_May_fund, R.id.tv_June_fund, R.id.tv_July_fund, R.id.tv_August_fund, R.id.tv_September_fund,
            R.id.tv_October_fund, R.id.tv_November_fund, R.id.tv_December_fund};

    @Test
    public void dayTabShowsTodaysTotalsAndStatementMonthTabHidesIt() {
        MainActivity main = openAnalysis();
        // The day tab opens on today, with month and day zero-padded, so month 3, day 5 shows as
        // 03月05日.
        assertEquals(String.format("%d年%02d月%02d日", TODAY.getYear(), TODAY.getMonthValue(), TODAY.getDayOfMonth()), text(main, R.id.tv_sales_analysis_date));
        assertEquals("2", text(main, R.id.tv_sales_analysis_pepoles));
        assertEquals("2", text(main, R.id.tv_sales_analysis_money_totale));
        assertEquals("33.00", text(main, R.id.tv_sales_analysis_money));
        assertEquals("¥ 70.57", text(main, R.id.tv_shishou_fun));
        assertEquals("¥ 0.43", text(main, R.id.tv_shouxufei_fund));
        assertEquals("¥ 5.00", text(main, R.id.tv_youhuiquan));
        assertVoucher(main, R.drawable.duizhangdan_weidakuan);

        // The help icon opens the web view with the formality rate statement URL as its
        // LOADURL_KEY extra.
        main.findViewById(R.id.image_duizhangdan_help).performClick();
        assertEquals(PubConstants.FORMALITY_RATE_STATEMENT, assertStarted(CommonWebViewActivity.class).getStringExtra(CommonWebViewActivity.LOADURL_KEY));
        // Switching to the month tab hides the statement block and shortens the date label to year
        // and month.
        main.findViewById(R.id.tv_sales_analysis_moths).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_duizhangdan).getVisibility());
        assertEquals(String.format("%d年%02d月", TODAY.getYear(), TODAY.getMonthValue()), text(main, R.id.tv_sales_analysis_date));
    }

    @Test
    public void pickedDayIsShownUntilPullToRefresh() throws Exception {
        MainActivity main = openAnalysis();
        LocalDate yesterday = TODAY.minusDays(1);
        SalesAnalysisDaysActivity days = openDayPicker(main);
        GridView calendar = days.findViewById(R.id.sales_days_calendar);
        // Yesterday lies in the previous month only when today is the 1st, so the picker steps
        // back once; pickDay matches month and day only and would otherwise miss the cell.
        if (yesterday.getMonthValue() != TODAY.getMonthValue()) {
            days.findViewById(R.id.sales_days_last).performClick();
        }
        assertEquals(String.format("%d年%02d月", yesterday.getYear(), yesterday.getMonthValue()), text(days, R.id.sales_days_month));
        assertEquals("¥103.50", pickDay(calendar, yesterday));
        // Picking a day closes the picker at once, and the main screen then reloads that day's
        // figures, which are waited for.
        assertTrue(days.isFinishing());
        waitFor(() -> "¥103.50".equals(text(main, R.id.tv_sales_analysis_totale)) && "¥ 108.50".equals(text(main, R.id.tv_shop_fun)));
        assertEquals("3", text(main, R.id.tv_sales_analysis_money_totale));
        assertVoucher(main, R.drawable.duizhangdan_dakuanzhong);
        main.findViewById(R.id.tv_order_details).performClick();
        // The order list gets the picked day as an ISO yyyy-MM-dd string, not today.
        assertEquals(yesterday.toString(), assertStarted(SalesDetailActivity.class).getStringExtra(SalesDetailActivity.KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE));

        // the layout's own pull animation does not end under Robolectric: call the listener it calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so access has to be opened before it can be read.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.layout_sales_analysis))).onRefresh();
        // Refreshing drops the picked day: the totals go back to the values openAnalysis waited
        // for, and the label ends with today's day of month.
        waitFor(() -> "¥66.00".equals(text(main, R.id.tv_sales_analysis_totale)) && "¥ 71.00".equals(text(main, R.id.tv_shop_fun)));
        assertTrue(text(main, R.id.tv_sales_analysis_date).endsWith(String.format("%02d日", TODAY.getDayOfMonth())));
    }

    @Test
    public void dayWithoutTakingsShowsZerosAndNoVoucherPayout() {
        MainActivity main = openAnalysis();
        LocalDate quiet = TODAY.minusDays(5);
        SalesAnalysisDaysActivity days = openDayPicker(main);
        String thisMonth = text(days, R.id.sales_days_month);
        days.findViewById(R.id.sales_days_next).performClick();
        // On the current month the next arrow leaves the label unchanged, so the picker never
        // moves past this month.
        assertEquals(thisMonth, text(days, R.id.sales_days_month));
        // Five days back crosses into the previous month when today is between the 1st and the
        // 5th; on the 3rd, for example, the picker has to step back first.
        if (quiet.getMonthValue() != TODAY.getMonthValue()) {
            days.findViewById(R.id.sales_days_last).performClick();
        }
        // A day without takings shows an empty amount in its cell but is still enabled, and
        // picking it gives zero totals and hides the voucher block.
        assertEquals("", pickDay(days.findViewById(R.id.sales_days_calendar), quiet));
        waitFor(() -> "¥0.00".equals(text(main, R.id.tv_sales_analysis_totale)) && "¥ 0.00".equals(text(main, R.id.tv_shop_fun)));
        assertEquals("0", text(main, R.id.tv_sales_analysis_money_totale));
        assertEquals(View.GONE, main.findViewById(R.id.layout_voucher).getVisibility());
    }

    @Test
    public void pickedMonthShowsItsTotals() {
        MainActivity main = openAnalysis();
        main.findViewById(R.id.tv_sales_analysis_moths).performClick();
        main.findViewById(R.id.image_sales_analysis_date).performClick();
        // The month picker is built from the exact Intent the fragment sent.
        SalesAnalysisMothsActivity months = Robolectric.buildActivity(SalesAnalysisMothsActivity.class, assertStarted(SalesAnalysisMothsActivity.class)).setup().get();
        ListView years = months.findViewById(R.id.sales_months_list);
        waitFor(() -> years.getCount() > 0);
        // Years run newest first (row 0 is the current year, as the grid test checks), so the last
        // row holds the oldest order's year.
        View oldestYear = years.getAdapter().getView(years.getCount() - 1, null, years);
        // If OLDEST falls in October, index 9 picks tv_October_fund; the amount read here becomes
        // the expected main total after the click.
        String fund = text(oldestYear, MONTH_FUNDS[OLDEST.getMonthValue() - 1]);
        assertTrue(fund.startsWith("¥"));
        oldestYear.findViewById(MONTH_CELLS[OLDEST.getMonthValue() - 1]).performClick();
        assertTrue(months.isFinishing());
        waitFor(() -> fund.equals(text(main, R.id.tv_sales_analysis_totale)));
        assertEquals(String.format("%d年%02d月", OLDEST.getYear(), OLDEST.getMonthValue()), text(main, R.id.tv_sales_analysis_date));
    }

    @Test
    public void monthGridOffersTheMonthsFromTheFirstTakingsToThisMonth() {
        startMainWithShop(OWNER_PHONE, PASSWORD);
        Intent intent = new Intent().putExtra(SalesAnalysisFragment.analysis_selectedDateKey, String.format("%d年%02d月", TODAY.getYear(), TODAY.getMonthValue()));
        SalesAnalysisMothsActivity months = Robolectric.buildActivity(SalesAnalysisMothsActivity.class, intent).setup().get();
        ListView years = months.findViewById(R.id.sales_months_list);
        waitFor(() -> years.getCount() > 0);
        // One row for each calendar year from the oldest order's year to today's, so when 120 days
        // back crosses New Year there are two rows.
        assertEquals(TODAY.getYear() - OLDEST.getYear() + 1, years.getCount());
        for (int row = 0; row < years.getCount(); row++) {
            View year = years.getAdapter().getView(row, null, years);
            int y = Integer.parseInt(text(year, R.id.tv_title_year));
            for (int m = 1; m <= 12; m++) {
                LocalDate month = LocalDate.of(y, m, 1);
                // A month is offered when its first day is neither before the first day of
                // OLDEST's month nor after today; this includes the current month and the oldest
                // month even when OLDEST is late in that month.
                boolean offered = !month.isBefore(OLDEST.withDayOfMonth(1)) && !month.isAfter(TODAY);
                assertEquals(y + "-" + m, offered, year.findViewById(MONTH_CELLS[m - 1]).isEnabled());
                if (!offered) {
                    // Months that are not offered show an empty amount; the amounts of offered
                    // months are not checked here.
                    assertEquals("", text(year, MONTH_FUNDS[m - 1]));
                }
            }
        }
        assertEquals(TODAY.getYear(), Integer.parseInt(text(years.getAdapter().getView(0, null, years), R.id.tv_title_year)));
    }

    @Test
    public void orderListPagesByMonthWithTotalsAndOpensAnOrder() {
        MainActivity main = openAnalysis();
        main.findViewById(R.id.tv_order_details).performClick();
        Intent intent = assertStarted(SalesDetailActivity.class);
        SalesDetailActivity list = Robolectric.buildActivity(SalesDetailActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.sales_detail_list);
        // The first page holds ten orders; selecting the tenth row is expected to load a second
        // page of ten.
        waitFor(() -> rows.getCount() == 10);
        rows.setSelection(9);
        waitFor(() -> rows.getCount() == 20);
        Map<String, BigDecimal> sums = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < rows.getCount(); i++) {
            MainPageSalesItem item = (MainPageSalesItem) rows.getItemAtPosition(i);
            View row = rows.getAdapter().getView(i, null, rows);
            // Drops the first four characters of the amount text and sums the rest per yearMonth.
            // BigDecimal keeps the scale, so 40.00 plus 5.00 prints as 45.00 and matches
            // two-decimal header text.
            sums.merge(item.yearMonth, new BigDecimal(item.amount.substring(4)), BigDecimal::add);
            // Rows whose top banner is visible act as month headers, and their amount field holds
            // the month total.
            if (row.findViewById(R.id.layout_sales_detail_item_top_banner).getVisibility() == View.VISIBLE) {
                headers.put(item.yearMonth, text(row, R.id.sales_detail_item_amount));
            }
        }
        // Every month that has rows must have a header, and no header may name a month that has no
        // rows.
        assertEquals(sums.keySet(), headers.keySet());
        sums.forEach((month, sum) -> assertEquals("合计 ¥" + sum, headers.get(month)));
        assertEquals("本月", text(rows.getAdapter().getView(0, null, rows), R.id.sales_detail_item_month));

        MainPageSalesItem newest = (MainPageSalesItem) rows.getItemAtPosition(0);
        // Opening the newest row shows an order whose fields are compared with a fixed order in
        // the backend data, including a time of day on TODAY.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.layout_sales_detail_item).performClick();
        SalesDetailPageActivity page = Robolectric.buildActivity(SalesDetailPageActivity.class, assertStarted(SalesDetailPageActivity.class)).setup().get();
        waitFor(() -> "¥ 40.00".equals(text(page, R.id.sales_detail_page_amount)));
        assertEquals(newest.orderId, text(page, R.id.sales_detail_page_order_id));
        assertEquals("支付宝", text(page, R.id.sales_detail_page_pay_type));
        assertEquals("¥ 45.00", text(page, R.id.sales_detail_page_order_amount));
        assertEquals("¥ 5.00", text(page, R.id.sales_detail_page_discount));
        assertEquals("¥ 0.24", text(page, R.id.sales_detail_page_poundage));
        assertEquals(TODAY + " 10:41:37", text(page, R.id.sales_detail_page_time));
        assertEquals("趣付咖啡(人民路店)", text(page, R.id.sales_detail_page_shop));
    }

    @Test
    public void orderListStartsAtTheMonthOfTheGivenDay() {
        startMainWithShop(OWNER_PHONE, PASSWORD);
        LocalDate day = TODAY.minusDays(40);
        Intent intent = new Intent().putExtra(SalesDetailActivity.KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE, day.toString());
        ListView rows = Robolectric.buildActivity(SalesDetailActivity.class, intent).setup().get().findViewById(R.id.sales_detail_list);
        waitFor(() -> rows.getCount() > 0);
        // The first seven characters of an ISO date are yyyy-MM, the same form as yearMonth, so
        // the list must start in the month 40 days back.
        assertEquals(day.toString().substring(0, 7), ((MainPageSalesItem) rows.getItemAtPosition(0)).yearMonth);
    }

    @Test
    public void unknownOrderShowsTheServersMessage() {
        loginAs(OWNER_PHONE, PASSWORD);
        // An order number the backend does not know: the page shows the server's message as a
        // toast and leaves the amount field empty.
        Intent intent = new Intent().putExtra("key_transaction_detail_order_number", "0");
        SalesDetailPageActivity page = Robolectric.buildActivity(SalesDetailPageActivity.class, intent).setup().get();
        assertEquals("订单不存在", awaitToast());
        assertEquals("", text(page, R.id.sales_detail_page_amount));
    }

    /**
     * Clicks the second tab and returns only after today's totals have loaded, so every caller
     * starts from the same figures.
     */
    private static MainActivity openAnalysis() {
        MainActivity main = startMainWithShop(OWNER_PHONE, PASSWORD);
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        waitFor(() -> "¥66.00".equals(text(main, R.id.tv_sales_analysis_totale)) && "¥ 71.00".equals(text(main, R.id.tv_shop_fun)));
        return main;
    }

    private static SalesAnalysisDaysActivity openDayPicker(MainActivity main) {
        main.findViewById(R.id.image_sales_analysis_date).performClick();
        Intent intent = assertStarted(SalesAnalysisDaysActivity.class);
        // The picker receives the date label currently on screen as its selected-date extra.
        assertEquals(text(main, R.id.tv_sales_analysis_date), intent.getStringExtra(SalesAnalysisFragment.analysis_selectedDateKey));
        SalesAnalysisDaysActivity days = Robolectric.buildActivity(SalesAnalysisDaysActivity.class, intent).setup().get();
        GridView calendar = days.findViewById(R.id.sales_days_calendar);
        waitFor(() -> calendar.getCount() > 0);
        return days;
    }

    /** Clicks the day's cell of the calendar page shown and gives the amount the cell showed. */
    private static String pickDay(GridView calendar, LocalDate day) {
        for (int i = 0; i < calendar.getCount(); i++) {
            DateBean date = (DateBean) calendar.getAdapter().getItem(i);
            // Null items are skipped, and the year is not compared, so the calendar must already
            // show the day's month.
            if (date != null && date.getSolar()[1] == day.getMonthValue() && date.getSolar()[2] == day.getDayOfMonth()) {
                assertTrue(calendar.getAdapter().isEnabled(i));
                View cell = calendar.getAdapter().getView(i, null, calendar);
                // The position doubles as the item id; the amount is read from the same freshly
                // built cell view.
                calendar.performItemClick(cell, i, i);
                return text(cell, R.id.sales_day_amount);
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    private static void assertVoucher(MainActivity main, int icon) {
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_voucher).getVisibility());
        // Robolectric's drawable shadow reports the resource id the background came from, so the
        // icon is compared by id rather than by pixels.
        assertEquals(icon, shadowOf(main.findViewById(R.id.image_voucher).getBackground()).getCreatedFromResId());
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds views anywhere in the window, including those inside
        // fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
