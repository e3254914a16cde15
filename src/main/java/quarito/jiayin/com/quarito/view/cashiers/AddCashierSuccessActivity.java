/*
 * Shows the new cashier's real name, account and password from the intent extras
 * key_cashier_real_name, key_cashier_account_name and key_cashier_pwd, with the account and
 * password each prefixed by its label string.
 */
package quarito.jiayin.com.quarito.view.cashiers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

/**
 * 收银员添加成功：显示姓名、账号和密码
 */
public class AddCashierSuccessActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cashier_success);
        setTitle(getString(R.string.cashier_add_success_title));
        ((TextView) findViewById(R.id.cashier_success_name)).setText(getIntent().getStringExtra("key_cashier_real_name"));
        ((TextView) findViewById(R.id.cashier_success_account)).setText(getString(R.string.cashier_account) + getIntent().getStringExtra("key_cashier_account_name"));
        ((TextView) findViewById(R.id.cashier_success_password)).setText(getString(R.string.cashier_account_password) + getIntent().getStringExtra("key_cashier_pwd"));
        // Done only closes this page; the add form has already finished, so the user lands on the
        // screen that opened it.
        findViewById(R.id.btn_cashier_success_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
