/*
 * Shows the merchant's payment records grouped by month and loads them page by page. onCreate sets
 * up the list and requests the first page, and reaching the end of the list requests each
 * following one. The presenter is given the month filter, page index and close-door time through
 * the view getters, and the success callback converts each month group and its orders into adapter
 * items. isLoading keeps one request in flight at a time, pageIndex advances only after a
 * non-empty page, and isLastPage stops paging once a page comes back empty.
 */
package quarito.jiayin.com.quarito.view.salesdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.sales.SalesItemList;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;
import quarito.jiayin.com.quarito.model.salesdetail.SalesMonthItem;
import quarito.jiayin.com.quarito.presenter.main.SalesItemListPresenter;
import quarito.jiayin.com.quarito.view.main.ISalesItemListView;

import java.util.ArrayList;

/**
 * 收款明细：按月分组（每月合计），滑到底部加载下一页；从统计页进入时从所选日子的月份开始
 */
public class SalesDetailActivity extends BaseBarActivity implements ISalesItemListView {

    public static final String KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE = "key_target_date_from_sales_analysis_page";

    private SalesDetailListAdapter salesDetailListAdapter;
    private SalesItemListPresenter salesItemListPresenter;
    /**
     * Stays empty unless the analysis page passed a date; otherwise it holds a value such as
     * "2018-07".
     */
    private String yearMonth = "";
    private int pageIndex = 0;
    private boolean isLoading;
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail);
        setTitle(getString(R.string.sales_detail_title));
        // "yyyy-MM-dd" → "yyyy-MM"
        String targetDate = getIntent().getStringExtra(KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE);
        if (!TextUtils.isEmpty(targetDate)) {
            // The extra needs at least seven characters; "2018-07-15" becomes "2018-07".
            yearMonth = targetDate.substring(0, 7);
        }
        salesDetailListAdapter = new SalesDetailListAdapter(this, null);
        ListView listView = (ListView) findViewById(R.id.sales_detail_list);
        listView.setEmptyView(findViewById(R.id.sales_detail_empty));
        listView.setAdapter(salesDetailListAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times per scroll, so the guards matter: totalItemCount > 0
                // skips the empty list, since the first page is requested directly, and isLoading
                // blocks a second request while one is pending. With 20 rows and rows 12 to 19
                // visible, 12 + 8 >= 20 triggers a load.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !isLoading && !isLastPage) {
                    loadPage();
                }
            }
        });
        salesItemListPresenter = new SalesItemListPresenter(this, this);
        loadPage();
    }

    /**
     * Sets isLoading before the request; both result callbacks clear it, so after a failure the
     * next scroll retries the same page.
     */
    private void loadPage() {
        isLoading = true;
        salesItemListPresenter.getSalesItemList();
    }

    @Override
    public String getYearMonth() {
        return yearMonth;
    }

    @Override
    public String getCloseDoorTime() {
        return "";
    }

    @Override
    public String getPageIndex() {
        return String.valueOf(pageIndex);
    }

    @Override
    public void onGetSalesItemListSuccess(SalesItemList bean) {
        isLoading = false;
        ArrayList<SalesMonthItem> monthItems = new ArrayList<>();
        if (bean.getResult() != null) {
            for (SalesItemList.ResultBean.ResultListBean month : bean.getResult().getResultList()) {
                SalesMonthItem monthItem = new SalesMonthItem();
                monthItem.date = month.getDate();
                monthItem.totalAmount = month.getTotalAmount();
                for (SalesItemList.ResultBean.ResultListBean.OrdersBean order : month.getOrders()) {
                    MainPageSalesItem item = new MainPageSalesItem();
                    // Amounts get a plus sign and currency prefix; id and orderId both hold the
                    // order id, and every order also carries its month's date and total.
                    item.amount = "+ ¥ " + order.getRealAmount();
                    item.type = order.getPayType();
                    item.id = order.getOrderId();
                    item.orderId = order.getOrderId();
                    item.iconURL = order.getLogoUrl();
                    item.date = order.getFinishTime();
                    item.yearMonth = month.getDate();
                    item.totalAmount = month.getTotalAmount();
                    monthItem.items.add(item);
                }
                monthItems.add(monthItem);
            }
        }
        // 没有更多订单时不再加载
        if (monthItems.isEmpty()) {
            isLastPage = true;
        } else {
            // pageIndex counts pages actually received, so the next request asks for the following
            // page; addData is given only the new groups.
            pageIndex++;
            salesDetailListAdapter.addData(monthItems);
        }
    }

    @Override
    public void onGetSalesItemListFailed(String errMsg) {
        isLoading = false;
        ToastUtil.show(errMsg);
    }
}
