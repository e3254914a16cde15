/*
 * Collects a cashier's name and asks CashierPresenter to create the cashier. On a response with
 * code 200 it opens the success page with the returned name, account and password and closes
 * itself; otherwise the server's message is toasted.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.cashier.CashierBean;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.cashier.CashierPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;

/**
 * 添加收银员：填写姓名，成功后显示新账号和密码
 */
public class AddCashierActivity extends BaseBarActivity implements ICashierView {

    private EditText et_cashier_real_name;
    private CashierPresenter cashierPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cashier);
        setTitle(getString(R.string.cashier_add_title));
        et_cashier_real_name = (EditText) findViewById(R.id.et_cashier_real_name);
        cashierPresenter = new CashierPresenter(this, this);
        findViewById(R.id.btn_cashier_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashierPresenter.createCashier();
            }
        });
    }

    /**
     * The merchant ID comes from StoreUtil, not from the form.
     */
    @Override
    public String getMerID() {
        return StoreUtil.getStoreMerID();
    }

    @Override
    public String getCashierRealName() {
        // Trimmed, so a name of only spaces arrives as an empty string.
        return et_cashier_real_name.getText().toString().trim();
    }

    /**
     * List callbacks are required by ICashierView but unused on this screen.
     */
    @Override
    public void onGetCashiersListSuccess(CashiersListBean cashiersListBean) {
    }

    @Override
    public void onGetCashiersListFailed(String showString) {
    }

    @Override
    public void onCreateCashierSuccess(CashierBean cashier) {
        // 整个返回体都会到这里，code 不是 200 时显示服务端的提示
        if ("200".equals(cashier.getCode())) {
            // The result carries the new account's real name, user name and password for the
            // success page.
            CashiersListBean.ResultBean result = cashier.getResult();
            RouterManager.jumpToAddCashierSuccessPage(result.getRealName(), result.getUserName(), result.getPwd());
            // Closed so that leaving the success page does not return to this form.
            finish();
        } else {
            ToastUtil.show(cashier.getMessage());
        }
    }

    @Override
    public void onCreateCashierFailed(String failedMessage) {
        ToastUtil.show(failedMessage);
    }
}
