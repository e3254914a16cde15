/*
 * Lists shops for switching and filters them by the name typed in the search box. Every text
 * change and the first load in onCreate call ChooseCurrentShopPresenter.getShopListData, and each
 * response replaces the list's adapter. Tapping a row stores that row's merId in a field, which
 * getMerId returns, and then calls ChangeMerchantPresenter.changeMerchant; success returns
 * RESULT_OK and closes the screen, failures are toasted.
 */
package quarito.jiayin.com.quarito.view.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;
import quarito.jiayin.com.quarito.presenter.main.ChangeMerchantPresenter;
import quarito.jiayin.com.quarito.presenter.main.ChooseCurrentShopPresenter;

/**
 * 切换门店：当前门店和其他门店，可按名称搜索；选中的门店在服务端切换后返回RESULT_OK
 */
public class ChooseCurrentShopActivity extends BaseBarActivity implements ChooseCurrentShopView, ChangeMerchantView {

    private EditText main_choose_shop_search;
    private ListView main_choose_shop_list;
    private ChooseCurrentShopPresenter chooseCurrentShopPresenter;
    private ChangeMerchantPresenter changeMerchantPresenter;
    /**
     * Set on item click before the change request; null until a row is tapped.
     */
    private String merId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_current_shop);
        setTitle(getString(R.string.main_choose_shop_title));
        main_choose_shop_search = (EditText) findViewById(R.id.main_choose_shop_search);
        main_choose_shop_list = (ListView) findViewById(R.id.main_choose_shop_list);
        chooseCurrentShopPresenter = new ChooseCurrentShopPresenter(this, this);
        changeMerchantPresenter = new ChangeMerchantPresenter(this, this);
        main_choose_shop_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, deletions included, issues a new request with the current search
                // text.
                chooseCurrentShopPresenter.getShopListData();
            }
        });
        main_choose_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored first, because getMerId returns this field.
                merId = ((ChooseCurrentShopBean.ResultItemList) parent.getItemAtPosition(position)).merId;
                changeMerchantPresenter.changeMerchant();
            }
        });
        // Initial load with an empty search, which gets the sectioned layout.
        chooseCurrentShopPresenter.getShopListData();
    }

    @Override
    public String getMerName() {
        // Trimmed search text, so spaces alone count as no search.
        return main_choose_shop_search.getText().toString().trim();
    }

    @Override
    public void onGetShopDataSuccess(ChooseCurrentShopBean chooseCurrentShopBean) {
        // 不搜索时分"当前门店"和"其他门店"两段（服务端把当前门店放在第一个），搜索结果不分段
        main_choose_shop_list.setAdapter(new ChooseCurrentShopAdapter(chooseCurrentShopBean.resultList, this,
                TextUtils.isEmpty(getMerName()) ? "1" : "2"));
    }

    @Override
    public void onGetShopDataFaile(String error) {
        ToastUtil.show(error);
    }

    @Override
    public String getMerId() {
        return merId;
    }

    @Override
    public void onChangeMerchantSuccess() {
        // No extras are attached; the caller gets only the result code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onChangeMerchantFaile(String errorMessage) {
        ToastUtil.show(errorMessage);
    }
}
