/*
 * Supplies rows for a bank picker list. Each row shows the bank's icon loaded by Glide, its name,
 * a divider, and a tick when the bank's bankPbccode equals the selected bankCode. Rows are
 * recycled through a ViewHold tag, and setBankCode changes the selection and redraws the visible
 * rows.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.bumptech.glide.Glide;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankListBean;

import java.util.List;

public class BankListAdapter extends BaseAdapter {
    private List<BankListBean> bankBeanList;
    private Context context;
    private String bankCode;

    /**
     * bankInfos must hold BankListBean items. bankCode is the currently selected bank code.
     */
    public BankListAdapter(List bankInfos, Context context, String bankCode) {
        this.bankBeanList = bankInfos;
        this.bankCode = bankCode;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the list view asks getView for no position.
        if (bankBeanList != null && bankBeanList.size() > 0) {
            return bankBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (bankBeanList != null && bankBeanList.size() > 0) {
            return bankBeanList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        // A row is inflated only when no recycled view is offered; otherwise its cached holder is
        // reused.
        if (convertView == null) {
            holder = new ViewHold();
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.item_banklist, null);
            holder.imageView_bankUrl = (ImageView) convertView.findViewById(R.id.image_banklist);
            holder.tv_banlName = (TextView) convertView.findViewById(R.id.tv_bankName);
            holder.line_bankList = convertView.findViewById(R.id.line_banklist);
            holder.imageView_banklist_select = (ImageView) convertView.findViewById(R.id.image_banklist_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        BankListBean bankListBean = bankBeanList.get(position);
        // The icon URL is loaded into the row's ImageView; on a recycled row this replaces the
        // image bound for the earlier position.
        Glide.with(context).load(bankListBean.bankIcourl).placeholder(0)
                .into(holder.imageView_bankUrl);
        holder.tv_banlName.setText(bankListBean.bankName);
        // The divider is hidden only under the last row; with 5 banks, position 4 has none.
        if (position == bankBeanList.size() - 1) {
            holder.line_bankList.setVisibility(View.GONE);
        } else {
            holder.line_bankList.setVisibility(View.VISIBLE);
        }

        // The tick is updated only while a code is selected; then only the row whose bankPbccode
        // matches shows it.
        if (!TextUtil.isNull(bankCode)) {
            if (bankCode.equals(bankListBean.bankPbccode)) {
                holder.imageView_banklist_select.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_banklist_select.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds a row's views so that recycled rows skip findViewById.
     */
    private class ViewHold {
        public ImageView imageView_bankUrl;
        public TextView tv_banlName;
        public View line_bankList;
        public ImageView imageView_banklist_select;
    }

    /**
     * Moves the selection; notifyDataSetChanged makes the visible rows rebind and refresh their
     * ticks.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyDataSetChanged();
    }
}
