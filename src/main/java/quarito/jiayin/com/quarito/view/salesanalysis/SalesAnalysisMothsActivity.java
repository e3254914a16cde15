/*
 * Builds a month picker for sales analysis. onCreate attaches the adapter and asks the presenter
 * for the report, and getType and getMid supply that request. The success callback turns the
 * returned start and end dates into one entry per year holding its months. Entries run from the
 * end year down to the start year, and each month carries its amount and whether it matches the
 * date the caller passed in. A tapped month comes back through the adapter callback, is
 * reformatted, and is handed to SalesAnalysisDaysActivity.postPicked together with the months
 * request code.
 */
package quarito.jiayin.com.quarito.view.salesanalysis;

import android.os.Bundle;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.sales.SaleReportDayOrMonthBean;
import quarito.jiayin.com.quarito.presenter.sales.SaleReportDayOrMonthPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.SalesAnalysisFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择月份：每年一行十二个月，第一个有收款的月到本月可选；选中后把"yyyy年MM月"发给统计页
 */
public class SalesAnalysisMothsActivity extends BaseBarActivity implements SaleReportDayOrMonthView, SalesAnalysisMothsAtapter.SelectedMonthCallBack {

    private SalesAnalysisMothsAtapter salesAnalysisMothsAtapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_analysis_moths);
        setTitle(getString(R.string.sales_months_title));
        // The adapter is created and set as the selection target before the request is sent, so
        // the success callback always has an adapter to fill.
        salesAnalysisMothsAtapter = new SalesAnalysisMothsAtapter(this);
        salesAnalysisMothsAtapter.setSelectedMonthCallBack(this);
        ((ListView) findViewById(R.id.sales_months_list)).setAdapter(salesAnalysisMothsAtapter);
        new SaleReportDayOrMonthPresenter(this, this).getSaleReportDayOrMonthReportList();
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }

    @Override
    public void onSaleReportDayOrMonthSuccess(SaleReportDayOrMonthBean responseBean) {
        HashMap<String, String> monthAmounts = SalesAnalysisDaysActivity.toAmounts(responseBean);
        int[] start = SalesAnalysisDaysActivity.toDate(responseBean.startDate);
        int[] end = SalesAnalysisDaysActivity.toDate(responseBean.endDate);
        // Index 0 of each array is used as the year and index 1 as the month; the selected date
        // comes from the intent extra keyed by SalesAnalysisFragment.analysis_selectedDateKey.
        int[] selected = SalesAnalysisDaysActivity.toDate(getIntent().getStringExtra(SalesAnalysisFragment.analysis_selectedDateKey));
        // 新的年份在上；每年的月份从小到大且连续，适配器按各条的月份放入对应的格子
        List<SalesAnalysisMothsBean> years = new ArrayList<>();
        for (int year = end[0]; year >= start[0]; year--) {
            SalesAnalysisMothsBean yearBean = new SalesAnalysisMothsBean();
            yearBean.year = String.valueOf(year);
            yearBean.itemBeanList = new ArrayList<>();
            // Only the start year begins at the start month and only the end year stops at the end
            // month; for example start 2017-11 and end 2018-03 give 2018 with months 1 to 3,
            // followed by 2017 with months 11 and 12.
            for (int month = year == start[0] ? start[1] : 1; month <= (year == end[0] ? end[1] : 12); month++) {
                SalesAnalysisMothsBean.SalesAnalysisMothsItemBean monthBean = yearBean.new SalesAnalysisMothsItemBean();
                monthBean.months = String.valueOf(month);
                // Amounts are keyed like "2018-07"; a month missing from the map gets null from
                // HashMap.get.
                monthBean.monthsFund = monthAmounts.get(String.format("%d-%02d", year, month));
                monthBean.isSelected = year == selected[0] && month == selected[1];
                yearBean.itemBeanList.add(monthBean);
            }
            years.add(yearBean);
        }
        // The whole list is replaced on each success, then notifyDataSetChanged redraws it.
        salesAnalysisMothsAtapter.setDataList(years);
        salesAnalysisMothsAtapter.notifyDataSetChanged();
    }

    @Override
    public void onSaleReportDayOrMonthFailure(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * yearMonth needs at least four characters; the first four become the year and everything
     * after them the month.
     */
    @Override
    public void getSelectedMonth(String yearMonth) {
        // "201807" → "2018年07月"
        SalesAnalysisDaysActivity.postPicked(this, SalesAnalysisFragment.analysis_monthsRequest, yearMonth.substring(0, 4) + "年" + yearMonth.substring(4) + "月");
    }
}
