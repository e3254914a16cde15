/*
 * Shows the merchant's cashiers in a ListView backed by CashierItemAdapter and links to the add
 * form. The presenter is created in onCreate but asked for data only in onResume, so the first
 * load and every return from another screen go through the same request. A code of 200 hands the
 * result list to the adapter; any other code, or a failed request, is toasted.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.cashier.CashierBean;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.cashier.CashierPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;

/**
 * 收银员列表：每次回到页面都重新获取，添加后即可看到新收银员
 */
public class CashiersListActivity extends BaseBarActivity implements ICashierView {

    private CashierItemAdapter cashierItemAdapter;
    private CashierPresenter cashierPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_list);
        setTitle(getString(R.string.cashier_list_title));
        findViewById(R.id.btn_cashier_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.jumpToAddCashierPage();
            }
        });
        cashierItemAdapter = new CashierItemAdapter(this);
        ListView listView = (ListView) findViewById(R.id.cashier_list);
        // ListView shows the empty view whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.cashier_list_empty));
        listView.setAdapter(cashierItemAdapter);
        cashierPresenter = new CashierPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is also the initial load.
        cashierPresenter.getCashiers();
    }

    @Override
    public String getMerID() {
        return StoreUtil.getStoreMerID();
    }

    @Override
    public String getCashierRealName() {
        // A name is only needed when creating a cashier, which this screen never does.
        return null;
    }

    @Override
    public void onGetCashiersListSuccess(CashiersListBean cashiersListBean) {
        // 整个返回体都会到这里，code 不是 200 时显示服务端的提示
        if ("200".equals(cashiersListBean.getCode())) {
            cashierItemAdapter.addCashiers(cashiersListBean.getResult());
        } else {
            ToastUtil.show(cashiersListBean.getMessage());
        }
    }

    @Override
    public void onGetCashiersListFailed(String showString) {
        ToastUtil.show(showString);
    }

    /**
     * Creation callbacks are required by ICashierView but unused here.
     */
    @Override
    public void onCreateCashierSuccess(CashierBean cashier) {
    }

    @Override
    public void onCreateCashierFailed(String failedMessage) {
    }
}
