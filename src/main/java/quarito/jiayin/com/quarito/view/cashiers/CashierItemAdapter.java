/*
 * Shows cashier accounts as list rows with the real name, the labeled user name and the labeled
 * password, and lets each row copy its account details to the system clipboard. The three label
 * strings are read from resources once in the constructor and used both for display and for the
 * copied text. Data comes in through addCashiers, which swaps in the list and refreshes the view;
 * until then the list is empty.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;

import java.util.ArrayList;
import java.util.List;

public class CashierItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty rather than null, so getCount and getItem work before any data is added.
     */
    private List<CashiersListBean.ResultBean> cashiers = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private String cashierAccountStr;
    private String cashierAccountPasswordStr;
    private String cashierCopyContent;

    /**
     * The context must resolve string resources; it is also kept for the clipboard service lookup
     * in row clicks.
     */
    public CashierItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        cashierAccountStr = context.getString(R.string.cashier_account);
        cashierAccountPasswordStr = context.getString(R.string.cashier_account_password);
        cashierCopyContent = context.getString(R.string.cashier_account_info_copy_content);
    }

    @Override
    public int getCount() {
        return cashiers.size();
    }

    @Override
    public CashiersListBean.ResultBean getItem(int position) {
        return cashiers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashierItemHolder cashierItemHolder;
        // Child views are inflated and cached only for a new row; a reused row takes its holder
        // from its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_cashier_des, null);
            cashierItemHolder = new CashierItemHolder();
            cashierItemHolder.item_cashier_avatar = (ImageView) convertView.findViewById(R.id.item_cashier_avatar);
            cashierItemHolder.cashier_cashier_name = (TextView) convertView.findViewById(R.id.cashier_cashier_name);
            cashierItemHolder.cashier_cashier_account = (TextView) convertView.findViewById(R.id.cashier_cashier_account);
            cashierItemHolder.cashier_cashier_password = (TextView) convertView.findViewById(R.id.cashier_cashier_password);
            cashierItemHolder.cashier_info_copy = (TextView) convertView.findViewById(R.id.cashier_info_copy);
            convertView.setTag(cashierItemHolder);
        } else {
            cashierItemHolder = (CashierItemHolder) convertView.getTag();
        }
        CashiersListBean.ResultBean cashierBean = getItem(position);
        cashierItemHolder.cashier_cashier_name.setText(cashierBean.getRealName());
        cashierItemHolder.cashier_cashier_account.setText(cashierAccountStr + cashierBean.getUserName());
        cashierItemHolder.cashier_cashier_password.setText(cashierAccountPasswordStr + cashierBean.getPwd());
        // A new listener is set on every bind and replaces the old one, so a reused row always
        // copies the cashier at its current position.
        cashierItemHolder.cashier_info_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The copied text is the account label plus the user name, a space, the password
                // label plus the password, then a newline and the copy-content string. For user u1
                // with password p1, the first line reads account label, u1, space, password label,
                // p1.
                String copyStr = cashierAccountStr + cashierBean.getUserName() + " " + cashierAccountPasswordStr + cashierBean.getPwd() + "\n" + cashierCopyContent;
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(copyStr);
                // The success toast text is resolved through the application object, not the
                // adapter's context.
                ToastUtil.show(QuariToApplication.quariToApplication.getString(R.string.clipboard_copy_success));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear
     * after the next refresh. A null argument is ignored and the current rows stay.
     */
    public void addCashiers(List<CashiersListBean.ResultBean> cashiers) {
        if (cashiers != null) {
            this.cashiers = cashiers;
            notifyDataSetChanged();
        }

    }

    class CashierItemHolder {
        private ImageView item_cashier_avatar;
        private TextView cashier_cashier_name;
        private TextView cashier_cashier_account;
        private TextView cashier_cashier_password;
        private TextView cashier_info_copy;
    }
}
