/*
 * Lists the branches of one bank and returns the tapped branch as JSON. The presenter pulls its
 * query from this view: getBankCode reads the BankCode extra and getUnionName reads the search
 * box. The first load and each search-button press make the same call with whatever text is
 * current, and each result replaces the adapter; failures only toast.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;
import quarito.jiayin.com.quarito.presenter.addshop.BranchBankListPresenter;

import java.util.List;

/**
 * 选择开户支行：BankCode 银行的支行，可按名称搜索，选中后以JSON返回 RBACH_BANKINFO
 */
public class BranchBankListAc extends BaseBarActivity implements BranchBankListView {

    private ListView listView;
    private EditText et_search;
    private BranchBankListPresenter branchBankListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshop_list);
        setTitle(getString(R.string.addshop_branch_title));
        // This screen turns on the search bar of the shared list layout that the bank and region
        // screens also use.
        findViewById(R.id.addshop_search_bar).setVisibility(View.VISIBLE);
        et_search = (EditText) findViewById(R.id.addshop_search_text);
        listView = (ListView) findViewById(R.id.addshop_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("RBACH_BANKINFO", NBSGsonInstrumentation.toJson(new Gson(), parent.getItemAtPosition(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        branchBankListPresenter = new BranchBankListPresenter(this, this);
        findViewById(R.id.addshop_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchBankListPresenter.getBranchBankList();
            }
        });
        // The first request goes out while the search box is still empty, so getUnionName returns
        // "".
        branchBankListPresenter.getBranchBankList();
    }

    @Override
    public void getBranchBankListSuccess(List<BankUnionListBean> bankUnionLits) {
        // A new adapter each time, so earlier results and the scroll position are dropped.
        listView.setAdapter(new BranchBankListAdapter(bankUnionLits, this));
    }

    @Override
    public void getBranchBamkListFail(String faileMsg) {
        ToastUtil.show(faileMsg);
    }

    @Override
    public String getBankCode() {
        // Null when the caller passed no BankCode extra.
        return getIntent().getStringExtra("BankCode");
    }

    @Override
    public String getUnionName() {
        // Trimmed, so input of only spaces is read as "".
        return et_search.getText().toString().trim();
    }
}
