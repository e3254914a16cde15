/*
 * Lists banks from BankListPresenter and returns the tapped one to the caller. The presenter
 * answers through getBankListSuccess or getBankListFaile; on failure the list stays empty and only
 * a toast appears.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankListBean;
import quarito.jiayin.com.quarito.presenter.addshop.BankListPresenter;

import java.util.List;

/**
 * 选择开户银行：标出 bankListBean_seclet 的银行，选中后以JSON返回 bankListBean
 */
public class BankListActivity extends BaseBarActivity implements BankListView {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshop_list);
        setTitle(getString(R.string.addshop_bank_title));
        listView = (ListView) findViewById(R.id.addshop_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The JSON holds whatever object the adapter returns for the tapped position; the
                // caller parses it back under the key bankListBean.
                data.putExtra("bankListBean", NBSGsonInstrumentation.toJson(new Gson(), parent.getItemAtPosition(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The request starts at once; the list fills only when getBankListSuccess is called.
        new BankListPresenter(this, this).getBankList();
    }

    @Override
    public void getBankListSuccess(List<BankListBean> bankList) {
        // The preselected value goes straight to the adapter; it is null when the caller passed no
        // bankListBean_seclet extra.
        listView.setAdapter(new BankListAdapter(bankList, this, getIntent().getStringExtra("bankListBean_seclet")));
    }

    @Override
    public void getBankListFaile(String faileMessage) {
        ToastUtil.show(faileMessage);
    }
}
