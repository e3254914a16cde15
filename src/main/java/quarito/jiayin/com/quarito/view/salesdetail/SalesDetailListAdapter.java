/*
 * Flattens sales grouped by month into one scrolling list. monthItems keeps the SalesMonthItem
 * groups, and mainPageSalesItems is the flat row list that the adapter methods read. refreshData
 * rebuilds the flat list from the groups after the constructor, setData and addData. It stamps
 * each sale's position inside its month so getView can show a month header above the first sale of
 * every month. addData merges a new page into matching months, and tapping a row opens the detail
 * page for that order id.
 */
package quarito.jiayin.com.quarito.view.salesdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.model.salesdetail.SalesMonthItem;
import quarito.jiayin.com.quarito.utils.DateUtils;

import java.util.ArrayList;

public class SalesDetailListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Grouped data. addData merges into it and every rebuild reads from it.
     */
    private ArrayList<SalesMonthItem> monthItems = new ArrayList<>();
    /**
     * Flat list of rows. getCount, getItem and isNoData read only this list.
     */
    private ArrayList<MainPageSalesItem> mainPageSalesItems = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Read in getView only. The setter does not notify, so rows already shown keep their header
     * state until they are bound again.
     */
    private boolean isHideMonthDividerItem=false;

    /**
     * Row and header strings are read from resources once in the constructor instead of on every
     * bind.
     */
    private String main_page_sales_item_order;
    private String main_page_sales_item_wechat;
    private String main_page_sales_item_alipay;

    private String salesDetailHeaderStr;

    public SalesDetailListAdapter(Context context, ArrayList<SalesMonthItem> items) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        main_page_sales_item_order = context.getString(R.string.main_page_sales_item_order);
        main_page_sales_item_wechat = context.getString(R.string.main_page_sales_item_wechat);
        main_page_sales_item_alipay = context.getString(R.string.main_page_sales_item_alipay);
        salesDetailHeaderStr=context.getString(R.string.sales_detail_header_word);

        // With null items both lists stay empty and the list shows no rows until setData or
        // addData brings data.
        if (items!=null) {
            monthItems.addAll(items);
            refreshData(items);
        }
    }

    @Override
    public int getCount() {
        return mainPageSalesItems.size();
    }

    @Override
    public MainPageSalesItem getItem(int position) {
        return mainPageSalesItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id does not follow a sale when the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View-holder pattern: a row is inflated only when no recycled view is offered, and its
        // child views are cached in the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sales_detail, null);
            SalesDetailListItemHolder salesDetailListItemHolder = new SalesDetailListItemHolder();
            salesDetailListItemHolder.layout_sales_detail_item_top_banner = (RelativeLayout) convertView.findViewById(R.id.layout_sales_detail_item_top_banner);
            salesDetailListItemHolder.sales_detail_item_month = (TextView) convertView.findViewById(R.id.sales_detail_item_month);
            salesDetailListItemHolder.sales_detail_item_amount=(TextView)convertView.findViewById(R.id.sales_detail_item_amount);

            salesDetailListItemHolder.item_main_page_sales_icon = (ImageView) convertView.findViewById(R.id.item_main_page_sales_icon);
            salesDetailListItemHolder.item_main_page_sales_title = (TextView) convertView.findViewById(R.id.item_main_page_sales_title);
            salesDetailListItemHolder.item_main_page_sales_des = (TextView) convertView.findViewById(R.id.item_main_page_sales_des);
            salesDetailListItemHolder.item_main_page_sales_date = (TextView) convertView.findViewById(R.id.item_main_page_sales_date);
            salesDetailListItemHolder.item_main_page_sales_amount = (TextView) convertView.findViewById(R.id.item_main_page_sales_amount);

            salesDetailListItemHolder.layout_sales_detail_item = (RelativeLayout) convertView.findViewById(R.id.layout_sales_detail_item);
            convertView.setTag(salesDetailListItemHolder);
        }
        SalesDetailListItemHolder salesDetailListItemHolder = (SalesDetailListItemHolder) convertView.getTag();
        final MainPageSalesItem mainPageSalesItem = getItem(position);

        // Example: months with 3 and 2 sales flatten to 5 rows with indexInOneMonth 0, 1, 2, 0, 1,
        // so headers show on rows 0 and 3 unless hiding is switched on.
        if (mainPageSalesItem.indexInOneMonth==0&&!isHideMonthDividerItem){
            salesDetailListItemHolder.layout_sales_detail_item_top_banner.setVisibility(View.VISIBLE);
        }else{
            salesDetailListItemHolder.layout_sales_detail_item_top_banner.setVisibility(View.GONE);
        }
        // Type "1" selects the WeChat icon and title and "2" selects Alipay. Any other value sets
        // neither the icon nor the title.
        if ("1".equals(mainPageSalesItem.type)) {
            salesDetailListItemHolder.item_main_page_sales_icon.setImageResource(R.drawable.icon_wechat);
            salesDetailListItemHolder.item_main_page_sales_title.setText(main_page_sales_item_wechat);
        } else if ("2".equals(mainPageSalesItem.type)) {
            salesDetailListItemHolder.item_main_page_sales_icon.setImageResource(R.drawable.icon_alipay);
            salesDetailListItemHolder.item_main_page_sales_title.setText(main_page_sales_item_alipay);
        }
        salesDetailListItemHolder.item_main_page_sales_des.setText(main_page_sales_item_order + mainPageSalesItem.orderId);
        salesDetailListItemHolder.item_main_page_sales_amount.setText(mainPageSalesItem.amount);
        salesDetailListItemHolder.item_main_page_sales_date.setText(mainPageSalesItem.date);

        // The header month and total are bound on every row, whether the header is shown or
        // hidden.
        salesDetailListItemHolder.sales_detail_item_month.setText(DateUtils.getYearMonthStrForSalesDetail(mainPageSalesItem.yearMonth));
        salesDetailListItemHolder.sales_detail_item_amount.setText(salesDetailHeaderStr+mainPageSalesItem.totalAmount);
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // always opens the order it currently shows.
        salesDetailListItemHolder.layout_sales_detail_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                RouterManager.jumpToSalesDetailPage(mainPageSalesItem.orderId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    public void setData(ArrayList<SalesMonthItem> monthItems){
        // Null or empty input is ignored and the current rows stay. clearData is the way to empty
        // the list.
        if (monthItems!=null&&monthItems.size()>0) {
            this.monthItems.clear();
            this.monthItems.addAll(monthItems);
            refreshData(this.monthItems);
        }
    }

    /**
     * Clears the flat list and refills it month by month, writing each sale's index within its
     * month onto the shared sale objects. Empty input returns early without clearing or notifying.
     */
    private void refreshData(ArrayList<SalesMonthItem> monthItems){
        if (monthItems != null && monthItems.size() > 0) {
            mainPageSalesItems.clear();
            for (SalesMonthItem monthItem : monthItems) {
                if (monthItem != null) {
                    ArrayList<MainPageSalesItem> allMonthItems = monthItem.items;
                    if (allMonthItems != null && allMonthItems.size() > 0) {
                        int size = allMonthItems.size();
                        for (int i = 0; i < size; i++) {
                            MainPageSalesItem mainPageSalesItem = allMonthItems.get(i);
                            mainPageSalesItem.indexInOneMonth = i;
                            mainPageSalesItems.add(mainPageSalesItem);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Merges a new page by month date. Example: with month A holding 3 sales, a page with 2 more
     * for A and 4 for a new month B gives A 5 sales, appends B, and yields 9 rows.
     */
    public void addData(ArrayList<SalesMonthItem> monthItems) {
        if (monthItems != null && monthItems.size() > 0) {
            for (SalesMonthItem newItem : monthItems) {
                boolean alreadyExist = false;
                for (SalesMonthItem oldItem : this.monthItems) {
                    // The inner loop does not break, so every stored group with an equal date
                    // receives the new sales.
                    if (oldItem.date.equals(newItem.date)) {
                        if (newItem.items != null && newItem.items.size() > 0) {
                            oldItem.items.addAll(newItem.items);
                        }
                        alreadyExist = true;
                    }
                }
                if (!alreadyExist) {
                    this.monthItems.add(newItem);
                }
            }
        }
        // The rebuild covers all stored months, not just the added ones, so indexes within months
        // are restamped after merging. It runs even for null or empty input.
        refreshData(this.monthItems);
    }

    /**
     * The only method that empties both lists and redraws the list as empty.
     */
    public void clearData() {
        this.mainPageSalesItems.clear();
        this.monthItems.clear();
        notifyDataSetChanged();
    }

    public boolean isNoData() {
        // Checks the flat rows, so months that hold no sales still count as no data.
        if (this.mainPageSalesItems == null || this.mainPageSalesItems.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }


    public void setHideMonthDividerItem(boolean hideMonthDividerItem) {
        isHideMonthDividerItem = hideMonthDividerItem;
    }

    /**
     * Holds a row's child views: the month header banner with its month and total, and the sale
     * row with its icon, texts and clickable layout.
     */
    class SalesDetailListItemHolder {
        RelativeLayout layout_sales_detail_item_top_banner;
        TextView sales_detail_item_month;
        TextView sales_detail_item_amount;

        ImageView item_main_page_sales_icon;
        TextView item_main_page_sales_title;
        TextView item_main_page_sales_des;
        TextView item_main_page_sales_date;
        TextView item_main_page_sales_amount;

        RelativeLayout layout_sales_detail_item;
    }
}
