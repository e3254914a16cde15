/*
 * Supplies rows for a branch bank list, each a single text showing the item's unionName. The list
 * is used as given in the constructor, and rows are recycled through a ViewHold tag.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;

import java.util.List;

public class BranchBankListAdapter extends BaseAdapter {
    private List<BankUnionListBean> bankBeanList;

    private Context context;

    public BranchBankListAdapter(List bankInfos, Context context) {
        this.bankBeanList = bankInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null or empty, otherwise one row per item, so getView only
        // sees valid positions.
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
        // A new row is inflated only when there is no recycled view. Its TextView is cached in the
        // tag, so later bindings just set the text.
        if (convertView == null) {
            holder = new ViewHold();
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.item_branch_bank_list, null);
            holder.tv_branchBankList = (TextView) convertView.findViewById(R.id.tv_branchBankList);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        BankUnionListBean bankListBean = bankBeanList.get(position);

        holder.tv_branchBankList.setText(bankListBean.unionName);
        return convertView;
    }

    private class ViewHold {
        public TextView tv_branchBankList;
    }

}
