/*
 * Shows sales rows with a payment-method icon and title, an order label, an amount and a date. It
 * always reports at least one row. With no data, that single row is a placeholder whose content
 * and divider are hidden, and getItem returns a shared blank item. getItemRealSize gives the true
 * count. addData swaps in a whole list and clearAll empties the current one, and each then redraws
 * the list.
 */
package quarito.jiayin.com.quarito.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;

import java.util.ArrayList;

public class MainPageSalesListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the adapter still works when the constructor is given null.
     */
    private ArrayList<MainPageSalesItem> items = new ArrayList<>();
    /**
     * The blank item returned for the placeholder row.
     */
    private MainPageSalesItem emptyItem = new MainPageSalesItem();
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Looked up once at construction and reused for every row.
     */
    private String main_page_sales_item_order,main_page_sales_item_wechat,main_page_sales_item_alipay;

    public MainPageSalesListAdapter(Context context, ArrayList<MainPageSalesItem> salesItems) {
        if (salesItems != null) {
            items = salesItems;
        }
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        main_page_sales_item_order = context.getString(R.string.main_page_sales_item_order);
        main_page_sales_item_wechat = context.getString(R.string.main_page_sales_item_wechat);
        main_page_sales_item_alipay = context.getString(R.string.main_page_sales_item_alipay);
    }

    public void addData(ArrayList<MainPageSalesItem> salesItems) {
        // Replaces the list rather than appending to it, and the new value may be null. A null
        // list is treated as empty everywhere.
        items = salesItems;
        notifyDataSetChanged();
    }

    public boolean isEmpty(){
        return items == null || items.size() <= 0;
    }

    /**
     * Empties the list object in place. The constructor and addData keep the caller's list
     * reference, so the caller's list is cleared too.
     */
    public void clearAll(){
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 items this returns 3; with none or a null list it returns 1, the placeholder row.
        return items != null && items.size() > 0 ? items.size() : 1;
    }

    @Override
    public MainPageSalesItem getItem(int position) {
        return items != null && items.size() > 0 ? items.get(position) : emptyItem;
    }

    @Override
    public long getItemId(int position) {
        // The placeholder row always has id 0.
        return items != null && items.size() > 0 ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_main_page_sales_item, null);
            MainPageSaleItemHolder holder = new MainPageSaleItemHolder();
            holder.amount = (TextView) convertView.findViewById(R.id.item_main_page_sales_amount);
            holder.date = (TextView) convertView.findViewById(R.id.item_main_page_sales_date);
            holder.title = (TextView) convertView.findViewById(R.id.item_main_page_sales_title);
            holder.des = (TextView) convertView.findViewById(R.id.item_main_page_sales_des);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_main_page_sales_icon);
            holder.layout_main_page_sales_item = (RelativeLayout) convertView.findViewById(R.id.layout_main_page_sales_item);
            holder.divider_main_page_sales_item = convertView.findViewById(R.id.divider_main_page_sales_item);
            convertView.setTag(holder);
        }

        // The holder is read here for both fresh and recycled rows, since a fresh row was tagged
        // just above.
        MainPageSaleItemHolder holder = (MainPageSaleItemHolder) convertView.getTag();
        if (items != null && items.size() > 0) {
            holder.layout_main_page_sales_item.setVisibility(View.VISIBLE);
            holder.divider_main_page_sales_item.setVisibility(View.GONE);
            MainPageSalesItem mainPageSalesItem = getItem(position);
            // Type "1" selects the WeChat icon and title, and "2" selects the Alipay ones.
            if("1".equals(mainPageSalesItem.type)){
                holder.icon.setImageResource(R.drawable.icon_wechat);//微信
                holder.title.setText(main_page_sales_item_wechat);
            }else if("2".equals(mainPageSalesItem.type)){
                holder.icon.setImageResource(R.drawable.icon_alipay);//支付宝
                holder.title.setText(main_page_sales_item_alipay);
            }
            // The order id is appended to the label string cached at construction.
            holder.des.setText(main_page_sales_item_order + mainPageSalesItem.orderId);
            holder.amount.setText(mainPageSalesItem.amount);
            holder.date.setText(mainPageSalesItem.date);
        } else {
            // Placeholder row: both the content layout and the divider are hidden.
            holder.layout_main_page_sales_item.setVisibility(View.GONE);
            holder.divider_main_page_sales_item.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class MainPageSaleItemHolder {
        TextView amount;
        TextView title;
        TextView des;
        ImageView icon;
        TextView date;
        RelativeLayout layout_main_page_sales_item;
        View divider_main_page_sales_item;
    }

    /**
     * Unlike getCount, this returns 0 for an empty or null list, so callers can tell the
     * placeholder from real data.
     */
    public int getItemRealSize(){
        return items != null && items.size() > 0 ? items.size() : 0;
    }
}
