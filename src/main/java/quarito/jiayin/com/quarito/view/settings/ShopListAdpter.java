/*
 * Feeds shop rows to an Android adapter view. addShopList swaps in the data and asks for a redraw.
 * getView reuses row views through a ViewHold kept in each row's tag, loads the logo with Glide
 * and styles the status label from merStatus.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.utils.CornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdpter extends BaseAdapter{
    /**
     * Starts empty, so getCount returns 0 before the first addShopList call.
     */
    private List<ShopBean> shopBeanList = new ArrayList<ShopBean>();
    private Context context;


    public ShopListAdpter(Context context){
        this.context = context;
    }
    /**
     * A null list is ignored and the current rows stay. Otherwise the adapter keeps the caller's
     * list object itself, not a copy.
     */
    public void addShopList(List<ShopBean> shopBeanList){
        if(shopBeanList!=null){
            this.shopBeanList.clear();
            this.shopBeanList = shopBeanList;
            // notifyDataSetChanged makes the attached view call getCount and getView again for the
            // new data.
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // An empty list reports 0 rows.
        return shopBeanList!=null&&shopBeanList.size()>0?shopBeanList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list. On a non-empty list, an out-of-range position throws
        // from List.get.
        return shopBeanList!=null&&shopBeanList.size()>0?shopBeanList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids follow positions rather than shops.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // A null convertView means there is no row to reuse, so one is inflated and its children
        // are looked up once. A reused row takes the ViewHold stored in its tag instead.
        if(convertView==null){
            hold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_list,null);
            hold.image_shopLogo = (ImageView) convertView.findViewById(R.id.image_shopLogo);
            hold.tv_shopState = (TextView) convertView.findViewById(R.id.tv_shopState);
            hold.tv_shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
            hold.tv_shopAddress = (TextView) convertView.findViewById(R.id.tv_shopAddress);
            convertView.setTag(hold);
        }else{
            hold = (ViewHold) convertView.getTag();
        }
        ShopBean shopBean = shopBeanList.get(position);
        if(shopBean==null){
            convertView = null;
        }else{
            // Glide loads logoUrl into the logo view through CornersTransform with 8.0F, showing
            // store_icon until the image arrives.
            Glide.with(context)
                    .load(shopBean.logoUrl)
                    .transform(new CornersTransform(context,8.0F))
                    .placeholder(R.drawable.store_icon)
                    .into(hold.image_shopLogo);
            //审核状态 0-审核中 1-通过 2-审核失败
            if("0".equals(shopBean.merStatus)){
                // Each status branch sets the background, text colour and label together, so the
                // three match.
                hold.tv_shopState.setBackgroundResource(R.drawable.bg_shop_state_check);
                hold.tv_shopState.setTextColor(ContextCompat.getColor(context,R.color.colorBlue));
                hold.tv_shopState.setText(context.getString(R.string.add_shop_state_check));
            }else if("1".equals(shopBean.merStatus)){
                hold.tv_shopState.setBackgroundResource(R.drawable.bg_shop_state_run);
                hold.tv_shopState.setTextColor(ContextCompat.getColor(context,R.color.green));
                hold.tv_shopState.setText(context.getString(R.string.add_shop_state_run));
            }else if("2".equals(shopBean.merStatus)){
                hold.tv_shopState.setBackgroundResource(R.drawable.bg_shop_state_no_run);
                hold.tv_shopState.setTextColor(ContextCompat.getColor(context,R.color.red));
                hold.tv_shopState.setText(context.getString(R.string.add_shop_state_no_run));
            }
            // Name and address are set for every non-null entry, replacing whatever a reused row
            // showed before.
            hold.tv_shopName.setText(shopBean.merName);
            hold.tv_shopAddress.setText(shopBean.merAddress);
        }
        return convertView;
    }

    /**
     * Holds the row's four child views, so reused rows skip repeated findViewById calls.
     */
    class ViewHold {
        public ImageView image_shopLogo;
        private TextView tv_shopState;
        private TextView tv_shopName;
        private TextView tv_shopAddress;
    }
}
